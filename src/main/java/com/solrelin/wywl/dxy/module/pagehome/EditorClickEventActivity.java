/*
 * Edits the ordered list of actions (device actions, delays, scenes and linkages) bound to one key
 * event of a device, then saves it or deletes it through HomeDataPresenter. Initial actions arrive
 * as JSON in the launching intent and are held in mStationList, which every edit path changes
 * before calling setStationData to redraw the RecyclerView and switch between the empty and data
 * views. New actions come back from picker activities through onActivityResult, or as a device
 * list over EventBus. Tapping a device row asks the presenter for the device's abilities, and the
 * CODE_ABILITIES reply opens a popup for choosing parameters. Saving groups the rows by type into
 * one SceneDataBean, and each action's order is its index in the full list.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.AbilitiesData;
import com.solrelin.wywl.dxy.bean.ActionParamsBean;
import com.solrelin.wywl.dxy.bean.DelayActionsBean;
import com.solrelin.wywl.dxy.bean.DeviceActionsBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.OptionsBean;
import com.solrelin.wywl.dxy.bean.SLActionsBean;
import com.solrelin.wywl.dxy.bean.SceneActionsBean;
import com.solrelin.wywl.dxy.bean.SceneDataBean;
import com.solrelin.wywl.dxy.bean.SceneDetailBean;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SpaceItemDecoration;
import com.solrelin.wywl.dxy.view.dragview.ItemTouchHelperCallback;
import com.solrelin.wywl.dxy.view.dragview.OnStartDragListener;
import com.solrelin.wywl.dxy.view.dragview.StationListKeyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑按键触发
 */
public class EditorClickEventActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, OnStartDragListener {

    /**
     * The visible action list; its adapter, built in getAdapter, handles taps, drag reordering and
     * removal, and each of these feeds back into mStationList.
     */
    @BindView(R.id.my_station_list)
    RecyclerView mMyStationList;
    @BindView(R.id.bt_add)
    Button btAdd;
    private SceneDataBean linkDataBean;
    private View view;
    private CommonPopupWindow paramaterPopupWindow;
    private VaryViewHelper varyViewHelper;
    private StationListKeyAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;

    private LinearLayoutManager layoutManager;
    /**
     * True while the adapter reports that drag mode is on; while it is set, row taps are ignored,
     * the title's right button ends drag instead of saving, and the back key ends drag instead of
     * leaving the screen.
     */
    private boolean ISDRAG;

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to decide how
     * the returned data becomes new or replaced rows.
     */
    private static final int REQUEST_CODE_DEVICE = 297;
    private static final int REQUEST_CODE_DELAY = 305;
    private static final int REQUEST_CODE_LINK = 306;
    private static final int REQUEST_CODE_SCENE = 307;
    /**
     * Ordered working list of actions; its indices are the adapter positions used by the popups
     * and the delay editor, and at save time they become each action's order.
     */
    private List<SLActionsBean> mStationList = new ArrayList<>();
    private Context context;
    private CommonPopupWindow selectLinkPopupWindow;
    private TextView tvCancle;
    private TextView tvQiyong;
    private TextView tvJinyong;
    private CommonPopupWindow selectRWPopupWindow;
    private TextView tvYanshi;
    private TextView tvLiandong;
    private TextView tvShebei;
    private TextView tvScene;
    /**
     * These five intent extras are read once in initData; the first four identify the key event on
     * every save or delete request, and producer decides which entries the add-task popup shows.
     */
    private String category;
    private String devno;
    private String keyType;
    private String eventType;
    private String producer;

    private TextView tv_cancle;
    private ImageView iv_close;
    private TextView bt_start;
    private RecyclerView recyclerview;
    CommonRecyclerViewAdapter<AbilitiesBean> adapteparams;
    /**
     * Row index of the device action whose abilities were requested; it is stored because the
     * CODE_ABILITIES reply arrives later in onSuccess, which needs to know which row to edit.
     */
    private int clickPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_editorevent;
    }

    @Override
    protected void initView() {
        // Registration is needed for onMessageEventAsync to receive device lists; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        context = this;
        titleBar.titleRight.setText(UIUtils.getString(this, R.string.save));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleMiddle.setText("编辑智能");
        ViewUtils.setOnClickListeners(this, btAdd);
        // Wraps the action list so setStationData and the remove listener can switch between the
        // empty placeholder set up below and the list itself.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, mMyStationList, null);
        //设置空布局的文字
        varyViewHelper.setUpText("快去添加任务吧!");
        varyViewHelper.setUpImage(R.mipmap.add_renwu);

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    /**
     * 添加adapter
     */
    private StationListKeyAdapter getAdapter() {
        // The adapter is made only once, but the listeners below are attached on every call;
        // initAdapter is the only caller.
        if (mAdapter == null) {
            mAdapter = new StationListKeyAdapter(this, this, false);
        }

        // Row taps dispatch on the action type: a delay opens the delay editor for that row, a
        // device action fetches abilities for the parameter popup, and a linkage opens the enable
        // or disable popup; scene rows do nothing on tap.
        mAdapter.setOnItemClickListener((v, position, bean) -> {
            Log.d("click", "click item");
            LogUtils.d("data=====================" + JsonUtils.parseBeantojson(bean));
            LogUtils.d("position=====================" + position);
            // Taps made during drag mode are dropped so that a drag gesture never opens an editor.
            if (!ISDRAG) {
                switch (bean.getType()) {
                    case "delayActions":
                        Intent delayintent = new Intent(context, AddDelayActivity.class);
                        // Type 1 together with the row position tells onActivityResult to replace
                        // this row instead of appending a new delay.
                        delayintent.putExtra("seconds", bean.getDetail().getSeconds());
                        delayintent.putExtra("type", 1);
                        delayintent.putExtra("position", position);
                        UIUtils.startActivityForResult(delayintent, REQUEST_CODE_DELAY);
                        break;
                    case "deviceActions":
                        // The position is remembered here because the specifications request
                        // answers asynchronously in onSuccess under CODE_ABILITIES.
                        clickPosition = position;
                        myPresenter.specifications(bean.getDetail().getCategory(), bean.getDetail().getDevNo());
                        break;

                    case "linkage":
                        showPopupWindLink(position);
                        break;
                }
            }
        });
        // Keeps ISDRAG in step with the adapter's drag mode; while dragging, the right title
        // button reads "完成", and when drag ends the back icon is restored and the button goes back
        // to "保存".
        mAdapter.setOnDragListener(isBegin -> {
            Log.d("拖拽回调", isBegin + "");
            ISDRAG = isBegin;
            if (isBegin) {
                titleBar.titleRight.setText("完成");
            } else {
                Drawable drawableleft = getResources().getDrawable(R.mipmap.image_back);
                drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
                titleBar.titleBack.setCompoundDrawables(drawableleft, null, null, null);
                titleBar.titleBack.setText("");
                titleBar.titleRight.setText("保存");
            }
        });
        // Drops the removed row from the working list and shows the empty view once no rows
        // remain.
        mAdapter.setOnItemRemoveListener((v, position, bean) -> {
            mStationList.remove(position);
            if (mStationList.size() == 0) varyViewHelper.showEmptyView();
            else varyViewHelper.showDataView();
        });

        // Mirrors a drag move into mStationList so that save order follows screen order; for
        // example, moving from 0 to 2 in [A,B,C] removes A to give [B,C] and inserts it at 2 to
        // give [B,C,A].
        mAdapter.setOnNotifyItemMoved((fromPos, toPos) -> mStationList.add(toPos, mStationList.remove(fromPos)));

        return mAdapter;
    }

    /**
     * Connects the adapter, a vertical layout with spacing of 10 dp between rows, and an
     * ItemTouchHelper, so that rows can be dragged through onStartDrag.
     */
    private void initAdapter() {
        mAdapter = getAdapter();
        layoutManager = new LinearLayoutManager(this);
        mMyStationList.setNestedScrollingEnabled(false);
        mMyStationList.setAdapter(mAdapter);
        mMyStationList.setLayoutManager(layoutManager);
        mMyStationList.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2px(10)));
        // The callback is given the adapter so that drag and swipe gestures reach it; the adapter
        // in turn reports moves and removals through the listeners set in getAdapter.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mMyStationList);
    }


    @Override
    protected void initData() {
        // The key-event identifiers and producer come from the launching intent; if any is
        // missing, it is passed on as null.
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        keyType = getIntent().getStringExtra("keyType");
        eventType = getIntent().getStringExtra("eventType");
        producer = getIntent().getStringExtra("producer");

        String data = getIntent().getStringExtra("data");
        LogUtils.d("data==========" + data);
        // The adapter must exist before setSceneData, because setStationData calls methods on
        // mAdapter.
        initAdapter();
        if (data != null) {
            setSceneData(JsonUtils.parseJsonToBean(data, SceneDetailBean.DataBean.class));
        } else {
            varyViewHelper.showEmptyView();
        }
    }


    /**
     * Replaces the working list with the actions of the loaded detail, so later edits change that
     * list directly.
     */
    private void setSceneData(SceneDetailBean.DataBean data) {
        mStationList   = data.getActions();
        setStationData(mStationList);
    }


    /**
     * 选择 执行 设备弹出框
     */
    private void setSelectParamterPopupWindow(List<AbilitiesBean> abilities,int position) {
        // Builds and shows the parameter popup for the device row at position, with abilities
        // being the filtered list from onSuccess. It first marks options that the row already has
        // as selected, then shows one grid of options per ability, then on confirm turns the
        // selected options back into ActionParamsBean entries on the row.
        List<ActionParamsBean> actionParams;
        // The popup and its views are created once and reused; the adapter and click listeners
        // below are rebuilt on every call so that they capture the current abilities and position.
        if (paramaterPopupWindow == null) {
            paramaterPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_deviceparamater);
            //设置弹出框的动画
            paramaterPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = paramaterPopupWindow.getMenuView();
            tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
            bt_start = (TextView) view.findViewById(R.id.bt_start);
            recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        }
        // The popup header shows the title of the tapped row.
        tv_cancle.setText(mAdapter.getItem(position).getTitle());
        actionParams = mStationList.get(position).getDetail().getActionParams();
        // Pre-selection matches three levels: the ability identity against the param's
        // abilityIdentity, then the option group's identity against the param's key, then the
        // option index against the param's index; only abilities of type 2 are checked.
        if (actionParams != null) {
            for (int i = 0; i < abilities.size(); i++) {
                if (abilities.get(i).getAbilityType() == 2) {
                    for (int j = 0; j < actionParams.size(); j++) {
                        if (abilities.get(i).getAbilityIdentity().equals(actionParams.get(j).getAbilityIdentity())) {
                            List<AbilitiesBean.OptionsBeanX> optionsBeanXES = abilities.get(i).getOptions();
                            for (int k = 0; k < optionsBeanXES.size(); k++) {
                                if (optionsBeanXES.get(k).getAbilityIdentity().equals(actionParams.get(j).getKey())) {
                                    List<OptionsBean> optionsBeans = optionsBeanXES.get(k).getOptions();
                                    for (int l = 0; l < optionsBeans.size(); l++) {
                                        // For example, a saved param with index 1 marks as
                                        // selected only the option whose getIndex() is 1 in the
                                        // matching group.
                                        if (optionsBeans.get(l).getIndex() == actionParams.get(j).getIndex()) {
                                            optionsBeans.get(l).setSelect(true);
                                        }
                                    }
                                    optionsBeanXES.get(k).setOptions(optionsBeans);
                                }
                            }
                            abilities.get(i).setOptions(optionsBeanXES);
                        }
                    }
                }
            }
        }
        // doDisable holds the ability identities blocked by the currently selected option; it is
        // reset for each popup and filled while the grids bind and when options are clicked.
        doDisable = new ArrayList<>();
        // One row per ability, and each row uses only its first option group, which onSuccess has
        // already checked to exist with non-null options.
        adapteparams = new CommonRecyclerViewAdapter<AbilitiesBean>(context, abilities) {
            private GridView gridView;

            @Override
            public void convert(CommonRecyclerViewHolder holder, AbilitiesBean bean, int position) {
                // The grid works on its own list holding the group's option objects, and the click
                // handler writes this list back into the group.
                List<OptionsBean> optionslist = new ArrayList<>();
                optionslist.addAll(bean.getOptions().get(0).getOptions());
                holder.setText(R.id.tv_title, bean.getOptions().get(0).getAbilityName());
                gridView = holder.getView(R.id.grid_view);
                LogUtils.d("optionslist==" + JsonUtils.parseBeantojson(optionslist));
                CommonAdapter<OptionsBean> adapter= new CommonAdapter<OptionsBean>(context, optionslist, R.layout.item_textview) {
                    @Override
                    public void convert(ViewHolder holder, OptionsBean optionsBean, int postion) {
                        TextView textView = holder.getView(R.id.textview);
                        textView.setText(optionsBean.getSpecName());
                        if (optionsBean.isSelect()) {
                            textView.setTextColor(UIUtils.getColor(R.color.themcolor));
                            textView.setBackgroundResource(R.drawable.bg_linkgrammar_select);
                        } else {
                            textView.setTextColor(UIUtils.getColor(R.color.black));
                            textView.setBackgroundResource(R.drawable.bg_linkgrammar_unselect);
                        }
                        // While a selected option binds, its disable list becomes the current
                        // doDisable, so earlier selections block other abilities from the moment
                        // the popup opens.
                        if (optionsBean.getDoDisable()!=null){
                            if (optionsBean.isSelect()){
                                doDisable = optionsBean.getDoDisable();
                            }
                        }
                    }
                };

                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        // A click on an ability whose identity is in doDisable is rejected with a
                        // toast, and nothing changes.
                        if (doDisable!=null){
                            if (doDisable.contains(bean.getAbilityIdentity())){
                                LogUtils.d("doDisable=="+"禁止了"+bean.getAbilityIdentity());
                                UIUtils.showToast(UIUtils.getString(context, R.string.select_no));
                                return;
                            }
                        }
                        // Single choice within one ability: the clicked option toggles and every
                        // other option in this row is cleared, so a second click on the same
                        // option clears it.
                        for (int i = 0; i < optionslist.size(); i++) {
                            if (position1 == i) {
                                optionslist.get(position1).setSelect(!optionslist.get(position1).isSelect());
                                // The clicked option's disable list becomes current and clears
                                // every selection in the abilities it names, so those cannot stay
                                // selected next to it.
                                doDisable = optionslist.get(position1).getDoDisable();
                                if (doDisable!=null){
                                    LogUtils.d("doDisable=="+ JsonUtils.parseBeantojson(doDisable));
                                    for (int j = 0; j < abilities.size(); j++) {
                                        if (doDisable.contains(abilities.get(j).getAbilityIdentity())){
                                            for (int k = 0; k < abilities.get(j).getOptions().size(); k++) {
                                                for (int l = 0; l < abilities.get(j).getOptions().get(k).getOptions().size(); l++) {
                                                    abilities.get(j).getOptions().get(k).getOptions().get(l).setSelect(false);
                                                }
                                            }
                                        }
                                    }

                                }

                            } else {
                                optionslist.get(i).setSelect(false);
                            }
                        }
                        // Here position is the row index of convert, which hides the method's
                        // station position; the edited options are stored back on this ability's
                        // first group.
                        abilities.get(position).getOptions().get(0).setOptions(optionslist);
                        adapter.notifyDataSetChanged();
                        adapteparams.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_recycle_params;
            }
        };
        // A vertical list of ability rows inside the popup.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapteparams);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paramaterPopupWindow.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paramaterPopupWindow.dismiss();
            }
        });
        // On confirm, each selected option of each ability becomes one action param, and their
        // display names joined together become the row's content.
        bt_start.setOnClickListener(new View.OnClickListener() {
            private String launchContent;

            @Override
            public void onClick(View view) {
                // The popup is dismissed before validation, so an empty selection closes it and
                // shows only a toast.
                paramaterPopupWindow.dismiss();
                List<ActionParamsBean> actionParams = new ArrayList<>();
                for (int i = 0; i < abilities.size(); i++) {
                    if (abilities.get(i).getOptions() != null) {
                        if (abilities.get(i).getOptions().size() > 0 &&
                                abilities.get(i).getOptions().get(0).getOptions() != null) {
                            for (int j = 0; j < abilities.get(i).getOptions().get(0).getOptions().size(); j++) {
                                // Only abilities of type 2 produce params, which matches the
                                // filter applied in onSuccess.
                                if (abilities.get(i).getAbilityType() == 2) {
                                    if (abilities.get(i).getOptions().get(0).getOptions().get(j).isSelect()) {
                                        ActionParamsBean actionParamsBean = new ActionParamsBean();
                                        actionParamsBean.setKey(abilities.get(i).getOptions().get(0).getAbilityIdentity());
                                        // The value sent is the option's max as a string, while
                                        // index and key identify which option of which group was
                                        // chosen.
                                        actionParamsBean.setValue(abilities.get(i).getOptions().get(0).getOptions().get(j).getMax() + "");
                                        actionParamsBean.setIndex(abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex());
                                        actionParamsBean.setType(abilities.get(i).getOptions().get(0).getDataType());
                                        actionParamsBean.setAbilityIdentity(abilities.get(i).getAbilityIdentity());
                                        actionParams.add(actionParamsBean);
                                        // Names are joined with ";"; for example, selecting
                                        // options named On and Low gives the content "On;Low".
                                        if (launchContent != null) {
                                            launchContent += ";" + abilities.get(i).getOptions().get(0).getOptions().get(j).getSpecName();
                                        } else {
                                            launchContent = abilities.get(i).getOptions().get(0).getOptions().get(j).getSpecName();
                                        }

                                    }
                                }


                            }

                        }
                    }
                }
                // When nothing was selected, the content falls back to the "please select an
                // action" prompt, although with no params the row is left unchanged below.
                if (TextUtils.isEmpty(launchContent)) {
                    launchContent = UIUtils.getString(context, R.string.please_selectaction);
                }
                // Here position is the method's station index; the row's params and content are
                // replaced only when at least one option was selected.
                if (actionParams.size() != 0) {
                    mStationList.get(position).getDetail().setActionParams(actionParams);
                    mStationList.get(position).setContent(launchContent);
                    setStationData(mStationList);
                } else {
                    UIUtils.showToast("请选择设备动作");
                }
            }
        });
        //弹出框消失时恢复背景的透明度
        paramaterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        //在主布局文件的父布局显示
        paramaterPopupWindow.showAtLocation(btAdd, Gravity.BOTTOM, 0, 0);
        //弹出框出现时背景半透明
        backgroundAlpha(0.6f);

    }

    /**
     * Every change to the list ends here: the adapter gets the list and redraws, then the empty
     * view or the data view is shown based on the item count.
     */
    private void setStationData(List<SLActionsBean> data) {
        mAdapter.setDataList(data);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getItemCount() == 0) varyViewHelper.showEmptyView();
        else varyViewHelper.showDataView();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // The add button opens the task type popup; the right title button either ends drag mode
        // or validates and saves the list.
        switch (v.getId()) {
            case R.id.bt_add:
                showPopupWindRW();
                break;
            case R.id.title_right:
                // In drag mode the right button means "done": it restores the back icon and "保存",
                // hides the drag handles, and returns without saving.
                if (ISDRAG) {
                    Drawable drawableleft = getResources().getDrawable(R.mipmap.image_back);
                    drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
                    titleBar.titleBack.setCompoundDrawables(drawableleft, null, null, null);
                    titleBar.titleBack.setText("");
                    titleBar.titleRight.setText("保存");
                    mAdapter.showDrag = false;
                    ISDRAG = false;
                    mAdapter.notifyDataSetChanged();
                } else {
                    List<DeviceActionsBean> deviceActions = new ArrayList<>();
                    List<DelayActionsBean> delayActions = new ArrayList<>();
                    List<SceneActionsBean> sceneActions = new ArrayList<>();
                    // delays counts consecutive delay rows; for [delay, delay, device] it reaches
                    // 2 at index 1, so saving stops with a toast.
                    int delays = 0;
                    for (int i = 0; i < mStationList.size(); i++) {
                        if (mStationList.get(i).getType().equals("delayActions")) {
                            delays++;
                        } else {
                            delays = 0;
                        }
                        if (delays > 1) {
                            UIUtils.showToast("不能添加两个连续的延时");
                            return;
                        }
                        // A list whose final row is a delay is rejected on the first pass of the
                        // loop, before any bean is built.
                        if (mStationList.get(mStationList.size() - 1).getType().equals("delayActions")) {
                            UIUtils.showToast("延时不能作为最后一个执行任务");
                            return;
                        }
                        switch (mStationList.get(i).getType()) {
                            case "scene": {
                                SceneActionsBean sceneActionsBean = new SceneActionsBean();
                                // Order is the index in the full mixed list, so the orders across
                                // the three separate lists together show where each action sits.
                                sceneActionsBean.setOrder(i);
                                sceneActionsBean.setName(mStationList.get(i).getTitle());
                                sceneActionsBean.setSceneUid(mStationList.get(i).getDetail().getSceneUid());
                                sceneActionsBean.setEnable(mStationList.get(i).getDetail().isEnable());
                                sceneActionsBean.setPic(mStationList.get(i).getImage());
                                sceneActionsBean.setId(mStationList.get(i).getDetail().getId());
                                sceneActionsBean.setType("scene");
                                sceneActions.add(sceneActionsBean);
                            }
                            break;
                            case "deviceActions": {
                                List<ActionParamsBean> actionParams = mStationList.get(i).getDetail().getActionParams();
                                // A device row without chosen params stops the whole save with the
                                // same prompt shown in the parameter popup.
                                if (actionParams == null) {
                                    UIUtils.showToast("请选择设备动作");
                                    return;
                                } else {
                                    if (actionParams.size() == 0) {
                                        UIUtils.showToast("请选择设备动作");
                                        return;
                                    } else {
                                        for (int j = 0; j < actionParams.size(); j++) {
                                            actionParams.get(j).setValue(actionParams.get(j).getValue());
                                        }
                                        DeviceActionsBean deviceActionsBean = new DeviceActionsBean();
                                        deviceActionsBean.setDevNo(mStationList.get(i).getDetail().getDevNo());
                                        deviceActionsBean.setCategory(mStationList.get(i).getDetail().getCategory());
                                        deviceActionsBean.setOrder(i);
                                        deviceActionsBean.setId(mStationList.get(i).getDetail().getId());
                                        deviceActionsBean.setActionParams(actionParams);
                                        deviceActions.add(deviceActionsBean);
                                    }
                                }
                            }
                            break;
                            case "delayActions": {
                                DelayActionsBean delayActionsBean = new DelayActionsBean();
                                delayActionsBean.setOrder(i);
                                delayActionsBean.setSeconds(mStationList.get(i).getDetail().getSeconds());
                                delayActions.add(delayActionsBean);
                            }
                            break;
                            case "linkage": {
                                SceneActionsBean sceneActionsBean = new SceneActionsBean();
                                sceneActionsBean.setOrder(i);
                                sceneActionsBean.setName(mStationList.get(i).getTitle());
                                sceneActionsBean.setSceneUid(mStationList.get(i).getDetail().getSceneUid());
                                sceneActionsBean.setEnable(mStationList.get(i).getDetail().isEnable());
                                sceneActionsBean.setPic(mStationList.get(i).getImage());
                                sceneActionsBean.setId(mStationList.get(i).getDetail().getId());
                                sceneActionsBean.setType("linkage");
                                sceneActions.add(sceneActionsBean);
                            }
                            break;
                            default:
                                break;
                        }
                    }
                    // The three action lists are wrapped in one SceneDataBean whose other fields
                    // are fixed values set here, not values taken from the screen.
                    linkDataBean = new SceneDataBean();
                    linkDataBean.setOnRunning(true);
                    linkDataBean.setVersion("2.0");
                    linkDataBean.setCarryingMethod("cloud-api.vendor.example");
                    linkDataBean.setCarryingTitle("");
                    linkDataBean.setHomeId(ConstantData.HOOMID);
                    linkDataBean.setActionType(10);
                    linkDataBean.setSceneName("名称");
                    linkDataBean.setSceneIcon("icon");
                    linkDataBean.setExecManural(10);
                    linkDataBean.setNotifyType(20);
                    linkDataBean.setDeviceActions(deviceActions);
                    linkDataBean.setDelayActions(delayActions);
                    linkDataBean.setSceneActions(sceneActions);
                    //保存数据
                    if (deviceActions.size() == 0 && delayActions.size() == 0 && sceneActions.size() == 0) {
                        // An empty action list clears the key event on the server instead of
                        // saving an empty scene; CODE_DELETEPADKEYEVENT then closes the screen.
                        myPresenter.deletepadkey(category, devno, keyType, eventType);
                    } else {
                        // The bean is sent as JSON; a CODE_PADKEYEVENT success shows a toast and
                        // closes the screen.
                        myPresenter.padkeyEvent(category, devno, keyType, eventType, JsonUtils.parseBeantojson(linkDataBean));
                    }
                }
                break;
        }
    }

    /**
     * Lets the user enable or disable the linkage at position; the popup is built once and shared
     * across rows.
     */
    private void showPopupWindLink(int position) {
        if (selectLinkPopupWindow == null) {
            selectLinkPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_scene_link);
            //设置弹出框的动画
            selectLinkPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = selectLinkPopupWindow.getMenuView();
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvQiyong = (TextView) view.findViewById(R.id.tv_start);
            tvJinyong = (TextView) view.findViewById(R.id.tv_stop);
        }
        //在主布局文件的父布局显示
        selectLinkPopupWindow.showAtLocation(btAdd, Gravity.BOTTOM, 0, 0);
        //弹出框出现时背景半透明
        backgroundAlpha(0.6f);
        // The listener is rebuilt on each call so that it captures the current position; choosing
        // an option sets both the shown content and the detail's enable flag, then redraws.
        View.OnClickListener mListeners = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        selectLinkPopupWindow.dismiss();
                        break;
                    case R.id.tv_start:
                        selectLinkPopupWindow.dismiss();
                        // The content text and the enable flag are changed together, so the row
                        // shows the state that will be saved.
                        mStationList.get(position).setContent("启用");
                        mStationList.get(position).getDetail().setEnable(true);
                        setStationData(mStationList);
                        break;
                    case R.id.tv_stop:
                        selectLinkPopupWindow.dismiss();
                        mStationList.get(position).setContent("禁用");
                        mStationList.get(position).getDetail().setEnable(false);
                        setStationData(mStationList);
                        break;
                }
            }
        };
        tvCancle.setOnClickListener(mListeners);
        tvQiyong.setOnClickListener(mListeners);
        tvJinyong.setOnClickListener(mListeners);
        //弹出框消失时恢复背景的透明度
        selectLinkPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 执行任务选项弹出框
     */
    private void showPopupWindRW() {
        // The popup for choosing which kind of task to add; each entry opens a picker whose result
        // is appended in onActivityResult.
        if (selectRWPopupWindow == null) {
            selectRWPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_scenerenwu);
            //设置弹出框的动画
            selectRWPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = selectRWPopupWindow.getMenuView();
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvScene = (TextView) view.findViewById(R.id.tv_scene);
            view.findViewById(R.id.view1).setVisibility(View.VISIBLE);
            tvScene.setVisibility(View.VISIBLE);
            tvYanshi = (TextView) view.findViewById(R.id.tv_yanshi);
            tvLiandong = (TextView) view.findViewById(R.id.tv_liandong);
            tvShebei = (TextView) view.findViewById(R.id.tv_shebei);
            View viewline1 = view.findViewById(R.id.line_1);
            View viewline2 = view.findViewById(R.id.line_2);
            View viewline3 = view.findViewById(R.id.line_3);
            // For producer "etor", only the scene entry stays visible; this runs only when the
            // popup is first created.
            if (producer.equals("etor")) {
                tvYanshi.setVisibility(View.GONE);
                tvLiandong.setVisibility(View.GONE);
                tvShebei.setVisibility(View.GONE);
                viewline1.setVisibility(View.GONE);
                viewline2.setVisibility(View.GONE);
                viewline3.setVisibility(View.GONE);
            }
        }
        //在主布局文件的父布局显示
        selectRWPopupWindow.showAtLocation(btAdd, Gravity.BOTTOM, 0, 0);
        //弹出框出现时背景半透明
        backgroundAlpha(0.6f);
        View.OnClickListener mListeners = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        selectRWPopupWindow.dismiss();
                        break;

                    case R.id.tv_yanshi:
                        selectRWPopupWindow.dismiss();
                        Intent delayintent = new Intent(EditorClickEventActivity.this, AddDelayActivity.class);
                        // Type 0 makes onActivityResult append a new delay; no position is sent.
                        delayintent.putExtra("minute", "00");
                        delayintent.putExtra("second", "00");
                        delayintent.putExtra("type", 0);
                        UIUtils.startActivityForResult(delayintent, REQUEST_CODE_DELAY);
                        break;
                    case R.id.tv_shebei:
                        selectRWPopupWindow.dismiss();
                        Intent deviceintent = new Intent(EditorClickEventActivity.this, AddDoDevicesActivity.class);
                        // Chosen devices are appended by onMessageEventAsync over EventBus;
                        // REQUEST_CODE_DEVICE has no case in onActivityResult.
                        deviceintent.putExtra("type", 1);
                        UIUtils.startActivityForResult(deviceintent, REQUEST_CODE_DEVICE);
                        break;
                    case R.id.tv_scene:
                        selectRWPopupWindow.dismiss();
                        UIUtils.startActivityForResult(new Intent(EditorClickEventActivity.this, MyScenesActivity.class), REQUEST_CODE_SCENE);
                        break;
                    case R.id.tv_liandong:
                        selectRWPopupWindow.dismiss();
                        UIUtils.startActivityForResult(new Intent(EditorClickEventActivity.this, AddSelectLinkActivvity.class), REQUEST_CODE_LINK);
                        break;
                }
            }
        };
        tvCancle.setOnClickListener(mListeners);
        tvYanshi.setOnClickListener(mListeners);
        tvScene.setOnClickListener(mListeners);
        tvLiandong.setOnClickListener(mListeners);
        tvShebei.setOnClickListener(mListeners);
        //弹出框消失时恢复背景的透明度
        selectRWPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }


    /**
     * Runs on the main thread, so setUpList can touch the adapter directly; a null list is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(List<DeviceDateBean> event) {
        if (event != null) {
            setUpList(event);
        }
    }

    /**
     * Appends each device as a device action without params; it must later be tapped and given
     * params, or saving is refused.
     */
    private void setUpList(List<DeviceDateBean> deviceDateBeans) {
        for (int i = 0; i < deviceDateBeans.size(); i++) {
            SLActionsBean slActionsBean = new SLActionsBean();
            SLActionsBean.DetailBean bean = new SLActionsBean.DetailBean();
            bean.setId(deviceDateBeans.get(i).getId());
            bean.setDevNo(deviceDateBeans.get(i).getDevNo());
            bean.setCategory(deviceDateBeans.get(i).getCategory());
            slActionsBean.setDetail(bean);
            slActionsBean.setType("deviceActions");
            slActionsBean.setTitle(deviceDateBeans.get(i).getDevName());
            slActionsBean.setSubtitle(deviceDateBeans.get(i).getRoomName());
            slActionsBean.setImage(deviceDateBeans.get(i).getIcon());
            // The content stays the "please select an action" prompt until params are confirmed in
            // the parameter popup.
            slActionsBean.setContent(UIUtils.getString(context, R.string.please_selectaction));
            mStationList.add(slActionsBean);
        }
        setStationData(mStationList);
    }

    // 页面处理结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DELAY:
                    // For a delay, type 0 appends a new row, and any other type replaces the row
                    // at position, which the tap path supplied.
                    int seconds = data.getIntExtra("seconds", 0);
                    int type = data.getIntExtra("type", 0);
                    int position = data.getIntExtra("position", 0);
                    SLActionsBean bean1 = new SLActionsBean();
                    bean1.setType("delayActions");
                    bean1.setTitle("延时");
                    bean1.setImage("http://api.example/static_files/smart/delay.png");
                    // Whole minutes and remaining seconds; for example, 125 seconds shows as
                    // "2分5秒".
                    bean1.setContent(seconds / 60 + "分" + seconds % 60 + "秒");
                    SLActionsBean.DetailBean bean2 = new SLActionsBean.DetailBean();
                    bean2.setSeconds(seconds);
                    bean1.setDetail(bean2);
                    if (type == 0) {
                        mStationList.add(bean1);
                    } else {
                        mStationList.set(position, bean1);
                    }
                    setStationData(mStationList);
                    break;
                case REQUEST_CODE_LINK:
                    // Each selected linkage is appended as enabled with content "启用";
                    // setStationData runs after each append.
                    List<SmartItemDataBean> linklists = JsonUtils.parseJsonToList(data.getStringExtra("data"), new TypeToken<List<SmartItemDataBean>>() {
                    }.getType());

                    for (int i = 0; i < linklists.size(); i++) {
                        SLActionsBean bean = new SLActionsBean();
                        SLActionsBean.DetailBean detailBean = new SLActionsBean.DetailBean();
                        detailBean.setId(linklists.get(i).getId());
                        detailBean.setSceneUid(linklists.get(i).getUid());
                        // A new linkage starts enabled, so enable and content agree with what the
                        // link popup would set.
                        detailBean.setEnable(true);
                        detailBean.setInvoke(true);
                        bean.setType("linkage");
                        bean.setTitle(linklists.get(i).getSceneName());
                        bean.setImage("http://api.example/static_files/smart/linkage.png");
                        bean.setContent("启用");
                        bean.setDetail(detailBean);
                        mStationList.add(bean);
                        setStationData(mStationList);
                    }
                    break;
                case REQUEST_CODE_SCENE:
                    List<SmartItemDataBean> scenelists = JsonUtils.parseJsonToList(data.getStringExtra("data"), new TypeToken<List<SmartItemDataBean>>() {
                    }.getType());

                    // Each selected scene is appended with content "执行"; unlike linkages, enable
                    // is left unset here.
                    for (int i = 0; i < scenelists.size(); i++) {
                        SLActionsBean bean = new SLActionsBean();
                        SLActionsBean.DetailBean detailBean = new SLActionsBean.DetailBean();
                        detailBean.setId(scenelists.get(i).getId());
                        detailBean.setSceneUid(scenelists.get(i).getUid());
                        bean.setType("scene");
                        bean.setTitle(scenelists.get(i).getSceneName());
                        bean.setImage("http://api.example/static_files/smart/scene.png");
                        bean.setContent("执行");
                        bean.setDetail(detailBean);
                        mStationList.add(bean);
                        setStationData(mStationList);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    /**
     * 关闭设备拖拽
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled specially; repeats and other keys go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (ISDRAG) {
                ISDRAG = false;
                mAdapter.showDrag = false;
                titleBar.titleRight.setText("保存");
                mAdapter.notifyDataSetChanged();
                // The press is not passed to super, so it only leaves drag mode and keeps the
                // screen open.
                return false;
            } else
                return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }

    // 拖拽回调
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The adapter calls this when a drag handle is touched, which starts an ItemTouchHelper
        // drag on that row.
        mItemTouchHelper.startDrag(viewHolder);
    }

    //额外的数组,禁止操作的
    List<String> doDisable = new ArrayList<>();
    @Override
    public void onSuccess(int requestCode, Object data) {
        // Replies are told apart by request code: abilities open the parameter popup, and save or
        // delete closes the screen.
        switch (requestCode) {
            case HttpConstants.CODE_ABILITIES:
                AbilitiesData abilitiesData = (AbilitiesData) data;
                if (abilitiesData.getData() != null) {
                    // Only abilities of type 2 whose first option group exists with non-null
                    // options are kept, which is the shape the parameter popup expects.
                    List<AbilitiesBean> filterData = new ArrayList<>();
                    for (int i = 0; i < abilitiesData.getData().size(); i++) {
                        if (abilitiesData.getData().get(i).getAbilityType() == 2) {
                            if (abilitiesData.getData().get(i).getOptions() != null) {
                                if (abilitiesData.getData().get(i).getOptions().size() > 0 &&
                                        abilitiesData.getData().get(i).getOptions().get(0).getOptions() != null) {
                                    filterData.add(abilitiesData.getData().get(i));
                                }
                            }
                        }
                    }
                    // clickPosition links this reply to the device row that was tapped.
                    setSelectParamterPopupWindow(filterData, clickPosition);
                } else {
                    UIUtils.showToast("正在初始化数据,请稍后再尝试");
                }
                break;
            case HttpConstants.CODE_PADKEYEVENT:
                UIUtils.showToast("保存成功");
                finish();
                break;
            case HttpConstants.CODE_DELETEPADKEYEVENT:
                finish();
                break;

        }
    }

    @Override
    public void onfailed(int requestCode, String msg) {

    }
}
