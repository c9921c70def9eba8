/*
 * Lets the user rename and tag a batch of devices, then saves all names in one request. The device
 * rows arrive as JSON in the launching intent and are shown in a RecyclerView. Each row's name
 * field and tag label write straight back into the row objects. The title bar's save button turns
 * those rows into BatvhUpdataDataBean entries and sends them through the presenter's SetDevNames
 * call. A template picker, opened from tv_mould once getTemplates succeeds, can overwrite names
 * and tags by matching bus ids. Device status pushes over EventBus redraw the switch icons, and
 * tapping a switch sends a turn command, first asking for confirmation for the eight listed
 * breaker categories.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.BatvhUpdataDataBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.DirDevBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.bean.TemplatesListBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.AddSceneNameDialog;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;
import com.solrelin.wywl.dxy.view.SignDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own MVP view, so every presenter result comes back here through onSuccess or
 * onfailed. The row objects in dataList are shared by the name editors, the tag dialog, the
 * template picker, the push handler and the save step.
 */
public class BatchUpdataNameActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_mould)
    TextView tvMould;
    @BindView(R.id.image_right)
    ImageView imageRight;

    /**
     * Rows parsed from the intent in initData. The name field, tag dialog, template picker and
     * device pushes all change these objects, and the save button reads them back.
     */
    private List<DirDevBean.DataBean> dataList;
    private CommonRecyclerViewAdapter<DirDevBean.DataBean> adapter;
    /**
     * Device number and category from the launching intent; they are used only to reload direct
     * devices after a type 23 result.
     */
    private String gdevno;
    private String gcategory;
    private SignDialog signDialog;
    /**
     * Target switch state, set on each switch tap: 0 when the row's state is 1, otherwise 1.
     */
    private int STATE = 0;
    /**
     * Reused request body. It is cleared before each command, so it holds only the state entry.
     */
    private Map<String, Integer> map = new HashMap<>();
    private int isSelect = 0;
    private static final int REQUEST_CODE_ROOM = 306;
    private int roomId = ConstantData.DefaultRoomid;
    private ArrayList<BatvhUpdataDataBean> data = new ArrayList<>();
    /**
     * Filled from the getTemplates response just before the picker sheet is built; the picker
     * adapter reads it by position.
     */
    private List<TemplatesListBean.DataDTO> templatesList;
    public Dialog mShareDialog;
    /**
     * Id of the template applied last. The picker highlights and preselects that template the next
     * time it is built. It stays null until a template is chosen.
     */
    private Integer moudleId;

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the one after a successful save, so each exit uses
        // the bottom slide-out animation.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void initData() {
        String roomjson = getIntent().getStringExtra("dataBeanList");
        gdevno = getIntent().getStringExtra("devno");
        gcategory = getIntent().getStringExtra("category");

        // The rows travel as a JSON string under dataBeanList. They are parsed back into
        // DirDevBean.DataBean objects, with a Gson TypeToken carrying the generic list type.
        dataList = (List<DirDevBean.DataBean>) JsonUtils.parseJsonToList(roomjson, new TypeToken<List<DirDevBean.DataBean>>() {
        }.getType());

        LogUtils.e("wwwwwwwwwwwwww" + roomjson);
        ViewUtils.setOnClickListeners(this, tvMould);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds 10 dp of spacing between rows.
        recyclerview.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), RecyclerView.VERTICAL, true));
        recyclerview.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Must come after dataList is parsed and the layout manager is set, because the adapter is
        // built on that list and attached at once.
        initAdapter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_updata_name;
    }

    @Override
    protected void initView() {
        // The guard stops a second registration, because EventBus throws when the same subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar.titleMiddle.setVisibility(View.VISIBLE);
        titleBar.titleMiddle.setText("批量修改名称");
        // The right title action is the save button; its handler below builds the batch.
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.themcolor));
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first, so tapping save again does not resend the entries of the previous
                // attempt.
                data.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    BatvhUpdataDataBean mdatadict = new BatvhUpdataDataBean();
                    // A row is skipped only when it has neither a new name nor an old name.
                    if (dataList.get(i).getDeviceNameNew() != null || dataList.get(i).getDevName() != null) {
                        mdatadict.setDevno(dataList.get(i).getDevNo());
                        // The placeholder text and the literal "null" both mean no tag, so tags is
                        // left unset for them.
                        if (dataList.get(i).getDevTag() != null && !dataList.get(i).getDevTag().isEmpty() && !dataList.get(i).getDevTag().equals("+标签") && !dataList.get(i).getDevTag().equals("null")) {
                            mdatadict.setTags(dataList.get(i).getDevTag());
                        }
                        // An empty edit falls back to the old name. A row with devName A and an
                        // empty new name is saved as A; a new name B is saved as B.
                        if (dataList.get(i).getDeviceNameNew() != null && !dataList.get(i).getDeviceNameNew().isEmpty()) {
                            mdatadict.setDevName(dataList.get(i).getDeviceNameNew());
                        } else {
                            mdatadict.setDevName(dataList.get(i).getDevName());
                        }
                        data.add(mdatadict);
                    }
                }
                String datas = JsonUtils.parseListtojson(data);
                showLoading();
                LogUtils.e("wwwwwwwwwwwwwww" + JsonUtils.parseListtojson(data));

                // The presenter answers through onSuccess with type SetDevNames, which shows a
                // toast and closes the screen, or through onfailed.
                myPresenter.SetDevNames(datas);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 306 updates roomId; a missing extra gives 0.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ROOM) {
            roomId = data.getIntExtra("roomId", 0);
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.tv_mould})
    public void onClick(View view) {
        // Only tv_mould has a branch. It starts the template request, and its success builds and
        // shows the picker in onSuccess.
        switch (view.getId()) {
            case R.id.tv_mould:
                showLoading();
                myPresenter.getTemplates(ConstantData.AREAID, ConstantData.HOOMID);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Asks for confirmation before sending a turn command. State 0 asks 确定要断开吗? with a 分闸 button;
     * any other state asks 确定要闭合吗? with a 合闸 button. The state is passed in as a parameter, so a
     * later tap that changes the STATE field does not alter a dialog already showing.
     */
    private void controlDevice(int state, String devno) {
        String content = "确定要断开吗?";
        String dialog = "分闸";
        if (state != 0) {
            content = "确定要闭合吗?";
            dialog = "合闸";
        }
        // Kept in a field so both button handlers can dismiss it.
        signDialog = new SignDialog.Builder(this)
                .setContentText(content)
                .setRightText(dialog)
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        // Only the right button sends a command; the left button just closes the
                        // dialog.
                        map.clear();
                        map.put("state", state);
                        myPresenter.control(devno, "turn", JsonUtils.parseBeantojson(map));
                    }
                })
                .create();
        signDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("设备状态接收===" + JsonUtils.parseBeantojson(deviceObject));
        // The row lookup and state update run on the main thread. Each matching index emits once, and
        // every emission triggers a full list refresh on the main thread. All rows with the
        // matching device number are updated, not just the first.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // A push that arrives while dataList is still null is ignored.
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getDevNo().equals(deviceObject.getDevno())) {
                            dataList.get(i).getStates().setConnected(deviceObject.getConnected());
                            // The connected flag is always copied. State is overwritten only when
                            // the push carries one, so a push with only connection data keeps the
                            // last known switch state.
                            if (deviceObject.getState() != null) {
                                dataList.get(i).getStates().setState(deviceObject.getState());
                            }
                            emitter.onNext(i);
                        }
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        LogUtils.d("更新数据===========================================");
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the row adapter over dataList with the item_batch_add_device layout. Each bind wires
     * the name editor, tag label, selection icon and switch icon to the row at that position.
     */
    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<DirDevBean.DataBean>(this, dataList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, DirDevBean.DataBean dataBean, int position) {
                ImageView image_select = (ImageView) holder.getView(R.id.image_select);
                ImageView image_off = (ImageView) holder.getView(R.id.image_off);
                EditText ed_device_name = (EditText) holder.getView(R.id.ed_device_name);
                TextView tv_add_label = (TextView) holder.getView(R.id.tv_add_label);
                TextView tv_bussid = (TextView) holder.getView(R.id.tv_bussid);
                // The current name is shown as the hint, so the field looks empty until a new name
                // is typed.
                ed_device_name.setHint(dataBean.getDevName());
                tv_bussid.setText("BUSID：" + dataBean.getBussid());
                // A null, empty or literal "null" tag shows the +标签 placeholder, and the save step
                // leaves that placeholder out.
                if (dataBean.getDevTag() == null || dataBean.getDevTag().isEmpty() || dataBean.getDevTag().equals("null")) {
                    tv_add_label.setText("+标签");
                } else {
                    tv_add_label.setText(dataBean.getDevTag());
                }

                image_select.setVisibility(View.GONE);
                if (dataBean.isSelect()) {
                    image_select.setBackgroundResource(R.mipmap.image_select_ok);
                } else {
                    image_select.setBackgroundResource(R.mipmap.image_select);
                }
                image_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.isSelect()) {
                            dataList.get(position).setSelect(false);
                        } else {
                            dataList.get(position).setSelect(true);
                        }
                    }
                });
                tv_add_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Screen size is measured on each tap and passed to the dialog for sizing.
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int heightPixels = dm.heightPixels;
                        int widthPixels = dm.widthPixels;
                        AddSceneNameDialog.showDeviceNameDialog(BatchUpdataNameActivity.this, "", heightPixels, widthPixels, tv_add_label, new AddSceneNameDialog.NameEditeDialogInterface() {
                            @Override
                            public void update(String name) {
                                UIUtils.showToast(name);
                                tv_add_label.setText(name);
                                // Stored on the row so the save step sends it as tags.
                                dataList.get(position).setDevTag(name);
                            }
                        });
                    }
                });

/**文本修改事件监听 */
                Object oldWatcher = ed_device_name.getTag(R.id.ed_device_name);
                // A recycled view still has the watcher of the row it showed before. That watcher
                // is read from the view tag and removed before setText; otherwise, setting this
                // row's text would write it into the old row's deviceNameNew.
                if (oldWatcher instanceof TextWatcher) {
                    ed_device_name.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // Runs with no watcher attached, so binding the row does not count as an edit.
                ed_device_name.setText(dataBean.getDeviceNameNew());
                TextWatcher watcher = new TextWatcher() {
                    //文本输入开始前执行该方法
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        Log.e("输入前确认执行该方法", "开始输入");
                    }

                    //文本输入过程中执行该方法
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        Log.e("输入过程中执行该方法", "文字变化");
                    }

                    //文本输入结束后执行该方法
                    @Override
                    public void afterTextChanged(Editable editable) {
                        Log.e("输入结束执行该方法", "输入结束");
                        // Each change stores the full text, so the row keeps the latest edit even
                        // after the view is recycled.
                        dataList.get(position).setDeviceNameNew(editable.toString());
                    }
                };
                ed_device_name.addTextChangedListener(watcher);
                // Stored so the next bind of this view can find the watcher and remove it.
                ed_device_name.setTag(R.id.ed_device_name, watcher);

                // The switch icon shows only for rows with a control definition and remote control
                // enabled. Rows whose states are null get no image set here and no click handler.
                if (dataBean.getControl() != null && dataBean.isEnableRemoteControl()) {
                    image_off.setVisibility(View.VISIBLE);
                    // Clears any handler left over from a recycled view; a new one is set below
                    // only when the row has states.
                    image_off.setOnClickListener(null);
                    if (dataBean.getStates() != null) {
                        // Shows the open icon only when connected and state both equal 1. A
                        // disconnected device with state 1 shows as closed.
                        if (dataBean.getStates().getConnected() == 1 && dataBean.getStates().getState() == 1) {
                            image_off.setImageResource(R.mipmap.switch_open);
                        } else {
                            image_off.setImageResource(R.mipmap.switch_close);
                        }
                        image_off.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts at -1, so a category outside the eight listed names
                                // reaches the default branch and sends the command with no
                                // confirmation. For example, a row in state 1 with category QF1
                                // gives STATE 0 and category 0, so controlDevice shows the 分闸
                                // prompt.
                                int category = -1;
                                int i = dataBean.getStates().getState();
                                if (i == 1) {
                                    STATE = 0;
                                } else {
                                    STATE = 1;
                                }

                                switch (dataBean.getCategory()) {
                                    case "RCB1":
                                        category = 2;
                                        break;
                                    case "RCB3":
                                        category = 3;
                                        break;
                                    case "QF1":
                                        category = 0;
                                        break;
                                    case "QF3":
                                        category = 1;
                                        break;
                                    case "W3RCB3":
                                        category = 7;
                                        break;
                                    case "W3RCB1":
                                        category = 6;
                                        break;
                                    case "W3QF1":
                                        category = 4;
                                        break;
                                    case "W3QF3":
                                        category = 5;
                                        break;
                                }
                                switch (category) {
                                    case 0: // QF1
                                    case 1: // QF3
                                    case 2: // RCB1
                                    case 3: // RCB3
                                    case 4: // W3QF1
                                    case 5: // W3QF3
                                    case 6: // W3RCB1
                                    case 7: // W3RCB3
                                        // 这些类型先弹窗确认再控制
                                        controlDevice(STATE, dataBean.getDevNo());
                                        break;
                                    default:
                                        map.clear();
                                        map.put("state", STATE);
                                        myPresenter.control(dataBean.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                        break;
                                }
                            }
                        });
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the row layout.
                    image_off.setVisibility(View.INVISIBLE);
                }

            }


            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_batch_add_device;
            }
        };
        recyclerview.setAdapter(adapter);
    }


    /**
     * Builds a new bottom sheet over templatesList. Each template row lists its device names in a
     * four-column grid. Tapping a row applies that template's names and tags to dataList.
     */
    private void initDialog() {
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);//外部可以点击消失
        mShareDialog.setCancelable(true);//返回键能关闭
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View mView = View.inflate(this, R.layout.item_device_moudle, null);
        RecyclerView recyclerview = mView.findViewById(R.id.recyclerview);
        TextView tv_manage = mView.findViewById(R.id.tv_manage);
        tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manage link passes the current rows, as JSON, to MoudleDeviceActivity and
                // closes the sheet.
                Intent intent = new Intent(BatchUpdataNameActivity.this, MoudleDeviceActivity.class);
                intent.putExtra("dataList", JsonUtils.parseListtojsonss((ArrayList<DirDevBean.DataBean>) dataList));
                startActivity(intent);
                mShareDialog.dismiss();
            }
        });
        window.setContentView(mView);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightPixels = dm.heightPixels;
        // The sheet fills the screen width and 90% of its height; a 2000 px tall screen gives 1800
        // px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (heightPixels * 0.9));

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(new CommonRecyclerViewAdapter<TemplatesListBean.DataDTO>(this, templatesList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, TemplatesListBean.DataDTO dataBean, int position) {
                TemplatesListBean.DataDTO datum = templatesList.get(position);
                TextView title_tv = (TextView) holder.getView(R.id.tv_title);
                ImageView image_select = (ImageView) holder.getView(R.id.image_select);
                LinearLayout bg_ll = (LinearLayout) holder.getView(R.id.bg_ll);

                title_tv.setText(datum.getTmpName());
                RecyclerView recyclerview2 = (RecyclerView) holder.getView(R.id.recyclerview2);
                recyclerview2.setLayoutManager(new GridLayoutManager(mContext, 4));
                // The template applied last time gets a grey background and is marked selected, so
                // its check icon shows when the sheet reopens.
                if (moudleId != null && moudleId != 0) {
                    if (datum.getId() == moudleId) {
                        bg_ll.setBackgroundResource(R.drawable.bg_four_shape_grey);
                        datum.setSelected(true);
                    }
                }
                if (datum.isSelected()) {
                    image_select.setBackgroundResource(R.mipmap.image_select_ok);
                } else {
                    image_select.setBackgroundResource(R.mipmap.image_select);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (datum.isSelected()) {
                            datum.setSelected(false);
                        } else {
                            datum.setSelected(true);
                        }
                        notifyDataSetChanged();
                        // Rows are matched to template entries by comparing the row's bussid with
                        // the entry's busId as text. A matching row gets a new name only when the
                        // template gives a non-empty one, but its tag and bussid are always
                        // replaced. A missing tag turns into the text "null", which the display
                        // and the save step treat as no tag.
                        List<TemplatesListBean.DataDTO.DevNamesDTO> devNames = datum.getDevNames();
                        for (int i = 0; i < dataList.size(); i++) {
                            for (int j = 0; j < devNames.size(); j++) {
                                if (dataList.get(i).getBussid().equals("" + devNames.get(j).getBusId())) {
                                    if (devNames.get(j).getName() != null && !devNames.get(j).getName().isEmpty()) {
                                        dataList.get(i).setDevName("" + devNames.get(j).getName());
                                    }
                                    dataList.get(i).setDevTag("" + devNames.get(j).getTags());
                                    dataList.get(i).setBussid("" + devNames.get(j).getBusId());

                                }
                            }

                        }
                        // Remembered so the sheet marks this template the next time it opens. The
                        // main list and the label then refresh, and the sheet closes.
                        moudleId = datum.getId();
                        adapter.notifyDataSetChanged();
                        tvMould.setText("" + datum.getTmpName());
                        mShareDialog.dismiss();
                    }
                });


                // The inner grid adapter reads names by position from datum and shows 未设置 where a
                // name is null or empty.
                recyclerview2.setAdapter(new CommonRecyclerViewAdapter(BatchUpdataNameActivity.this, datum.getDevNames()) {
                    @Override
                    public void convert(CommonRecyclerViewHolder holder, Object dataBean, int positions) {
                        if (datum.getDevNames().get(positions).getName() == null ||
                                datum.getDevNames().get(positions).getName().isEmpty()) {
                            holder.setText(R.id.tip_tv, "未设置");
                        } else {
                            holder.setText(R.id.tip_tv, datum.getDevNames().get(positions).getName());
                        }

                    }

                    @Override
                    public int getLayoutViewId(int viewType) {
                        return R.layout.item_edite_scence_name_tips_item;
                    }
                });
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_device_moudle2;
            }
        });
        mShareDialog.dismiss();
    }

    /**
     * One callback for all presenter results, switched on the request type constant.
     */
    @Override
    public void onSuccess(int type, Object content) {
        switch (type) {
            case HttpConstants.getTemplates://获取模板列表
                hideLoaddialog();
                // Each load builds a new sheet from the fresh list before showing it.
                templatesList = ((TemplatesListBean) content).getData();
                initDialog();
                mShareDialog.show();
                break;
            case HttpConstants.SetDevNames://批量修改设备名称
                hideLoaddialog();
                UIUtils.showToast("修改成功");
                // Closing right after the toast ends the screen with the exit animation from
                // finish.
                finish();
                break;

            // Type 23 shows a success toast, posts a sticky GatewayDetailEvent, sets the refresh
            // flag in SPutils and reloads direct devices for the intent's device number and
            // category.
            case 23:
                hideLoaddialog();
                UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
                // Posted sticky, so a subscriber that registers later still receives it.
                EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
                SPutils.put("refresh", "refresh");
                myPresenter.directdevs(gcategory, gdevno);
                break;
        }

    }

    @Override
    public void onfailed(int code, String error) {
        // Every failure hides the loader and shows the error text as a toast.
        hideLoaddialog();
        UIUtils.showToast(error);
    }

    /**
     * Both view hooks are empty here, so the showLoading calls in this class display nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        // Creates the presenter with this activity as its view.
        return new HomeDataPresenter(this);

    }
}
