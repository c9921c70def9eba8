/*
 * Creates or edits a smart-home scene: its name, icon, timers, notify flag and an ordered list of
 * actions (device actions, delays and linkages to other scenes), then sends it through
 * HomeDataPresenter. The intent's "type" extra picks the mode: 0 loads a saved scene, 1 starts
 * blank for an optional terminal, and 2 loads a recommended scene. All actions live in
 * mStationList, which a draggable StationListAdapter shows. Each change goes through
 * setStationData, which flags actions the chosen terminal cannot run and recounts the action total
 * against the cap. Input comes back through onActivityResult, an EventBus subscriber and
 * onSuccess. Save splits the list on a worker thread and fetches IR codes synchronously for
 * "AirMateML" devices.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.solrelin.wywl.dxy.bean.ApplicableGatewayBean;
import com.solrelin.wywl.dxy.bean.ConditionerIotkrBean;
import com.solrelin.wywl.dxy.bean.ConditionerStateBean;
import com.solrelin.wywl.dxy.bean.DelayActionsBean;
import com.solrelin.wywl.dxy.bean.DeviceActionsBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.OptionsBean;
import com.solrelin.wywl.dxy.bean.RecommondSceneDetailBean;
import com.solrelin.wywl.dxy.bean.SLActionsBean;
import com.solrelin.wywl.dxy.bean.SceneActionsBean;
import com.solrelin.wywl.dxy.bean.SceneDataBean;
import com.solrelin.wywl.dxy.bean.SceneDetailBean;
import com.solrelin.wywl.dxy.bean.SmartCenterStaff;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.bean.TimeLinkagesBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager2;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.pagehome.AddDelayActivity;
import com.solrelin.wywl.dxy.module.pagehome.AddDoDevicesActivity;
import com.solrelin.wywl.dxy.module.pagehome.AddSelectLinkActivvity;
import com.solrelin.wywl.dxy.module.pagehome.AllSceneActivity;
import com.solrelin.wywl.dxy.module.pagehome.TimesClockActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.dragview.ItemTouchHelperCallback;
import com.solrelin.wywl.dxy.view.dragview.OnStartDragListener;
import com.solrelin.wywl.dxy.view.dragview.StationListAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 功能描述：添加场景
 */

public class AddScenseActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, OnStartDragListener {

    @BindView(R.id.check_view_notify)
    CheckBox checkViewNotify;
    @BindView(R.id.et_scenename)
    EditText etScenename;
    @BindView(R.id.bt_delete)
    Button btDelete;
    /**
     * Scene id from the "sceneid" extra (default 0). It is the key for the detail request in mode
     * 0, for the recommended detail in mode 2, and, as a string, for the delete request.
     */
    private int sceneid;
    /**
     * Mode from the "type" extra, default 0. Mode 0 edits a saved scene and saves with setscenes,
     * keeping its id, uid and version. Modes 1 and 2 save with addscenes and version "2.0".
     */
    private int typeDo;
    /**
     * Timer list for the scene. It is sent to TimesClockActivity as JSON and saved as
     * timeLinkages. setSceneData and the timer result replace it, and setSceneData puts an empty
     * list in place of a null one.
     */
    private List<TimeLinkagesBean> mDatasAlltimes = new ArrayList<>();
    /**
     * Read when CODE_APPLICABLESTAFF arrives. At 0 the whole form is rebuilt from sceneDetailBean;
     * at 1 only the availability flags of the current list are refreshed. The detail responses set
     * it to 0, and picking a non-APAD terminal sets it to 1.
     */
    private int TYPE;//0,通过网络判断是否需要更换库 1智能终端更换时调用该接口
    /**
     * Request codes given to UIUtils.startActivityForResult and matched in onActivityResult. They
     * only need to differ from one another.
     */
    private static final int REQUEST_CODE_DELAY = 305;
    private static final int REQUEST_CODE_ICON = 296;
    private static final int REQUEST_CODE_DEVICE = 297;
    private static final int REQUEST_CODE_TIME = 304;
    private static final int REQUEST_CODE_LINK = 306;
    /**
     * Set to this activity in initView so that the anonymous listeners can build intents and read
     * strings through one reference.
     */
    private Context context;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Icon URL picked in AllSceneActivity or loaded with the scene. It is handed back to that
     * picker so the current choice can be shown there.
     */
    private String selecticon;
    /**
     * Category that came with the chosen icon. It is saved as the scene's sceneCategory and passed
     * back to the icon picker.
     */
    private String categoryName;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_allreadyadd)
    TextView tvNum;
    /**
     * Shown while at least one action carries the avail flag. setStationData and the removal
     * listener both decide this.
     */
    @BindView(R.id.tv_avail)//有不可添加项标识
            TextView tvAvail;
    @BindView(R.id.tv_addsport)
    TextView tvAddsport;
    @BindView(R.id.tv_lostsport)
    TextView tvLostsport;
    @BindView(R.id.tv_localcentercontent)
    TextView tvLocalcentercontent;

    @BindView(R.id.tv_addpicture)
    TextView tvAddpicture;//添加图片
    @BindView(R.id.tv_addshebei)
    TextView tvAddshebei;
    @BindView(R.id.ll_add_text)
    LinearLayout llAddText;
    @BindView(R.id.im_add)
    ImageView imAdd;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.lt_image)
    LinearLayout ltImage;
    @BindView(R.id.iv_smartcenter)
    ImageView ivSmartcenter;
    @BindView(R.id.tv_smartcenter)
    TextView tvSmartcenter;
    @BindView(R.id.lt_smartcenter)
    LinearLayout ltSmartcenter;
    @BindView(R.id.lt_time)
    LinearLayout ltTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.rl_adddevice)
    RelativeLayout rlAdddevice;
    /**
     * Menu view of the popup that was built most recently. It is read only while a popup's child
     * views are first being looked up.
     */
    private View view;
    private CommonPopupWindow paramaterPopupWindow;
    private TextView tv_cancle;
    private TextView bt_start;
    private RecyclerView recyclerview;
    /**
     * Rebuilt each time the parameter popup opens, over that device's abilities. Option clicks
     * refresh it so the selection shown matches abilityData.
     */
    CommonRecyclerViewAdapter<AbilitiesBean> adapteparams;
    private ImageView iv_close;
    /**
     * Built fresh on each save tap. The worker thread fills in its action lists before posting it
     * as JSON.
     */
    private SceneDataBean linkDataBean;
    /**
     * Device actions gathered during one save, in list order. Each save creates a new list.
     */
    private List<DeviceActionsBean> deviceActionsBeanList;
    private ListView smartlvListview;
    private CommonPopupWindow smartSelectPopupWindow;
    private TextView tvSmartCancle;
    private CommonPopupWindow selectLinkPopupWindow;
    private CommonPopupWindow selectRWPopupWindow;
    private TextView tvQiyong;
    private TextView tvJinyong;
    @BindView(R.id.my_station_list)
    RecyclerView mMyStationList;
    /**
     * True while the list is in reorder mode. Item clicks are ignored, and the back button and the
     * right title button leave reorder mode instead of finishing the screen or deleting the scene.
     */
    private boolean ISDRAG = false;
    private ItemTouchHelper mItemTouchHelper;
    private LinearLayoutManager layoutManager;
    private SignDialog signDialog;
    /**
     * Holder for the air conditioner action during a save. A new instance is made for each device
     * item before it is filled and added.
     */
    private DeviceActionsBean deviceActionsBean;
    /**
     * Where the scene runs. It is either the literal "cloud-api.vendor.example" or
     * "gatedevice-<category>-<devno>" / "propanel-<category>-<devno>". setSceneData splits it on
     * "-" to get the terminal back: "gatedevice-G4-88" gives category G4, devno 88 and a cap of
     * 16.
     */
    private String carryingMethod;
    private String carryingTitle;
    /**
     * Category of the chosen terminal. It starts from the intent and is then overwritten by
     * setSceneData or by the terminal popup. APAD lifts the cap to 100 and skips the availability
     * checks.
     */
    private String smartcategory;
    /**
     * Device number of the chosen terminal. setStationData runs its availability checks only when
     * this is non-null, comparing each device's gateway number with it.
     */
    private String smartdevno;
    private String smartname;
    /**
     * Current action total. A device action counts the size of its params list, and any other item
     * counts 1. For example, a device with 2 params plus a delay plus a linkage gives 4.
     */
    private int DOSPORTS;
    /**
     * Largest action total a save accepts: 100 for cloud or APAD scenes, 16 for the other
     * terminals.
     */
    private int ALLMOST;
    /**
     * List index of the device action whose abilities were requested. The CODE_ABILITIES response
     * reads it to know which item the popup edits.
     */
    private int clickPosition;
    private List<DeviceDateBean> launchDevicesList = new ArrayList<>();
    private View.OnClickListener smartonclicker;
    private View.OnClickListener onclicker;
    /**
     * Detail of the scene being edited, or one built from recommended data. A mode 0 save copies
     * its id, uid and version, so it must be loaded before that save.
     */
    private SceneDetailBean sceneDetailBean;
    /**
     * Staff of the chosen terminal from CODE_APPLICABLESTAFF. setStationData looks up linkage uids
     * in its linkage list.
     */
    private SmartCenterStaff smartCenterStaff;
    private TextView tvShebei;
    private TextView tvYanshi;
    private TextView tvLiandong;
    private TextView tvCancle;
    private StationListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addscense;
    }

    /**
     * Reads typeDo and the terminal extras stored by initView, so initView must already have run.
     * Mode 0 and mode 2 then ask the presenter for data; mode 1 sets the cap and carrying method
     * locally.
     */
    @Override
    protected void initData() {
        // The adapter has to exist before any response reaches setStationData, which hands the
        // list to mAdapter.
        initView2();
        // The right title button starts as delete. The drag listener switches its text between
        // "完成" and "删除".
        titleBar.titleRight.setText("删除");
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.red));
        if (typeDo == 0) {
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.editor_scene));
            titleBar.titleRight.setVisibility(View.VISIBLE);
            myPresenter.sceneDetail(sceneid, ConstantData.HOOMID);
        } else if (typeDo == 1) {
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.add_scene));
            titleBar.titleRight.setVisibility(View.GONE);
            ltSmartcenter.setVisibility(View.GONE);
            tvLocalcentercontent.setVisibility(View.GONE);
            tvAvail.setVisibility(View.GONE);
            // The carrying method follows the terminal passed in. No category means cloud with a
            // cap of 100, G1, G4 or G4S means a gatedevice prefix with a cap of 16, APAD means
            // propanel with 100, and any other category means propanel with 16. Category "G4" with
            // devno "88" gives "gatedevice-G4-88".
            if (TextUtils.isEmpty(smartcategory)) {
                carryingMethod = "cloud-api.vendor.example";
                carryingTitle = null;
                ALLMOST = 100;
            } else {
                if (smartcategory.equals("G1") || smartcategory.equals("G4") || smartcategory.equals("G4S")) {
                    carryingMethod = "gatedevice-" + smartcategory + "-" + smartdevno;
                    carryingTitle = smartname;
                    ALLMOST = 16;
                } else if (smartcategory.equals("APAD")) {
                    carryingMethod = "propanel-" + smartcategory + "-" + smartdevno;
                    carryingTitle = smartname;
                    ALLMOST = 100;
                } else {
                    carryingMethod = "propanel-" + smartcategory + "-" + smartdevno;
                    carryingTitle = smartname;
                    ALLMOST = 16;
                }
            }
            // A new scene has no actions yet, so DOSPORTS is 0 and the full cap shows as
            // remaining, for example 16.
            tvLostsport.setText("" + (ALLMOST - DOSPORTS));
        } else if (typeDo == 2) {//推荐场景进入
            titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.editor_scene));
            titleBar.titleRight.setVisibility(View.GONE);
            // Mode 2 fills the form from a recommended template. No delete button is shown,
            // because the saved result is a new scene.
            myPresenter.recommendDetail(ConstantData.HOOMID, sceneid);
        }
    }


    /**
     * Reads the intent extras and wires the basic clicks. initData relies on the fields set here.
     */
    @Override
    protected void initView() {
        // Registration lets onMessageEventAsync receive the device list picked in
        // AddDoDevicesActivity. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        context = AddScenseActivity.this;
        Intent intent = getIntent();
        typeDo = intent.getIntExtra("type", 0);
        sceneid = intent.getIntExtra("sceneid", 0);
        smartcategory = intent.getStringExtra("smartcategory");
        smartdevno = intent.getStringExtra("smartdevno");
        smartname = intent.getStringExtra("smartname");
        // The empty-state add text starts hidden. The plus icon and tvAddshebei both open the task
        // type popup.
        llAddText.setVisibility(View.GONE);
        tvAddshebei.setVisibility(View.GONE);
        imAdd.setVisibility(View.VISIBLE);
        llImage.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ltImage, tvAddshebei, ltTime, ltSmartcenter, btDelete);
        // In reorder mode, back only clears the drag handles. ISDRAG flips after the branch: it
        // goes from true to false when reorder mode is left, and otherwise the screen finishes.
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ISDRAG) {
                    mAdapter.showDrag = false;
                    mAdapter.notifyDataSetChanged();
                } else {
                    finish();
                }
                ISDRAG = !ISDRAG;
            }
        });
        imAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindRW();
            }
        });
    }

    /**
     * The keyboard is hidden first so the popups and pickers opened below are not covered by it.
     */
    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        hideSoftInput();
        switch (view.getId()) {
            case R.id.lt_image://选择图片
                Intent intent = new Intent(this, AllSceneActivity.class);
                intent.putExtra("selecticon", selecticon);
                intent.putExtra("categoryName", categoryName);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_ICON);
                break;
            case R.id.tv_addshebei://添加场景动作
                showPopupWindRW();
                break;
            case R.id.lt_time://添加定时
                intent = new Intent(this, TimesClockActivity.class);
                // The current timers are sent as JSON so TimesClockActivity starts from them. The
                // edited list returns under REQUEST_CODE_TIME.
                intent.putExtra("times", JsonUtils.parseBeantojson(mDatasAlltimes));
                UIUtils.startActivityForResult(intent, REQUEST_CODE_TIME);
                break;
            case R.id.lt_smartcenter://选择默认执行的智能终端
                // Asks for the gateways this home can use. The CODE_APPLICABLEGATEWAYS response
                // opens the terminal picker.
                myPresenter.applicablegateways(ConstantData.HOOMID);
                break;
            // In reorder mode this button means done and only clears the drag state. Otherwise a
            // confirm dialog calls deletesceneId, and CODE_DELETESCENEDID closes the screen with
            // RESULT_OK.
            case R.id.title_right:
                if (ISDRAG) {
                    mAdapter.showDrag = false;
                    ISDRAG = false;
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                signDialog = new SignDialog.Builder(this)
                        .setContentText(UIUtils.getString(context, R.string.string_confirmdeletescene))
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                signDialog.dismiss();
                            }
                        })
                        .setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                signDialog.dismiss();
                                myPresenter.deletesceneId("" + sceneid);
                            }
                        })
                        .create();
                signDialog.show();
                break;
            // These checks run on the UI thread in this order: name, cap, empty list, trailing
            // delay. Any failure shows a toast and sends nothing.
            case R.id.bt_delete://保存
                if (TextUtils.isEmpty(etScenename.getText().toString())) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_inputscenename));
                    return;
                }
                // A total equal to the cap passes: with a cap of 16, 16 actions are accepted and
                // 17 are rejected.
                if (DOSPORTS > ALLMOST) {//是否超过允许的最大动作数量
                    UIUtils.showToast("场景最多支持添加" + ALLMOST + "个动作");
                    return;
                }
                // In mode 0 the id, uid and version come from the loaded detail so the server
                // updates that scene. The other modes send version "2.0" and get a new scene.
                linkDataBean = new SceneDataBean();
                if (typeDo == 0) {
                    linkDataBean.setId(sceneDetailBean.getData().getId());
                    linkDataBean.setUid(sceneDetailBean.getData().getUid());
                    linkDataBean.setVersion(sceneDetailBean.getData().getVersion());
                    linkDataBean.setCarryingMethod(carryingMethod);
                    linkDataBean.setCarryingTitle(carryingTitle);
                } else {
                    linkDataBean.setVersion("2.0");
                    linkDataBean.setCarryingMethod(carryingMethod);
                    linkDataBean.setCarryingTitle(carryingTitle);
                }
                linkDataBean.setActionType(0);
                linkDataBean.setHomeId(ConstantData.HOOMID);
                linkDataBean.setSceneName(etScenename.getText().toString());
                linkDataBean.setSceneCategory(categoryName);
                linkDataBean.setTimeLinkages(mDatasAlltimes);
                linkDataBean.setExecManural(10);
                // A checked box sends notify type 20 and an unchecked one sends 10. setSceneData
                // reads 20 back as checked.
                if (checkViewNotify.isChecked()) {
                    linkDataBean.setNotifyType(20);
                } else {
                    linkDataBean.setNotifyType(10);
                }
                if (mStationList.size() == 0) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_adddodevice));
                    return;
                }
                // The list was checked as non-empty just above, so reading its last item is safe
                // here. A delay there stops the save.
                if (mStationList.get(mStationList.size() - 1).getType().equals("delayActions")) {
                    UIUtils.showToast("延时不能作为最后一个执行任务");
                    return;
                }
                // The counter is a one-element array because the anonymous thread cannot assign a
                // local variable. It counts delays in a row and is reset by any other item, so
                // device, delay, delay gives 1, then 2, and the save stops.
                final int[] delayCount = {0};
                deviceActionsBeanList = new ArrayList<>();
                final List<DelayActionsBean> delays = new ArrayList<>();
                final List<SceneActionsBean> sceneActions = new ArrayList<>();
                // A worker thread runs the loop because the air conditioner branch blocks on
                // call.execute(). Each built action stores its list index as its order, so the
                // three separate lists keep the sequence the user set.
                new Thread() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mStationList.size(); i++) {
                            if (mStationList.get(i).getType().equals("delayActions")) {
                                delayCount[0]++;
                            } else {
                                delayCount[0] = 0;
                            }
                            if (delayCount[0] > 1) {
                                UIUtils.showToast("不能添加两个连续的延时");
                                // Returning from run ends the save: nothing reaches the presenter
                                // and the partly built lists are dropped.
                                return;
                            }
                            switch (mStationList.get(i).getType()) {
                                case "linkage":
                                    // A linkage keeps its target scene uid, enable flag, picture
                                    // and id, and is typed "linkage" for the server.
                                    SceneActionsBean sceneActionsBean = new SceneActionsBean();
                                    sceneActionsBean.setOrder(i);
                                    sceneActionsBean.setName(mStationList.get(i).getTitle());
                                    sceneActionsBean.setSceneUid(mStationList.get(i).getDetail().getSceneUid());
                                    sceneActionsBean.setEnable(mStationList.get(i).getDetail().isEnable());
                                    sceneActionsBean.setPic(mStationList.get(i).getImage());
                                    sceneActionsBean.setId(mStationList.get(i).getDetail().getId());
                                    sceneActionsBean.setType("linkage");
                                    sceneActions.add(sceneActionsBean);
                                    break;
                                case "delayActions":
                                    DelayActionsBean actionsBean = new DelayActionsBean();
                                    actionsBean.setOrder(i);
                                    actionsBean.setSeconds(mStationList.get(i).getDetail().getSeconds());
                                    delays.add(actionsBean);
                                    break;
                                case "deviceActions":
                                    // A device item with null or empty params stops the save.
                                    // Items added from the device picker have none until the
                                    // parameter popup is confirmed.
                                    List<ActionParamsBean> paramsBeans = mStationList.get(i).getDetail().getActionParams();
                                    if (paramsBeans == null || paramsBeans.size() == 0) {
                                        UIUtils.showToast("请选择设备动作");
                                        return;
                                    }
                                    for (int j = 0; j < paramsBeans.size(); j++) {
                                        paramsBeans.get(j).setValue(paramsBeans.get(j).getValue());
                                    }
                                    deviceActionsBean = new DeviceActionsBean();
                                    // An air conditioner needs an IR code. The device with the
                                    // same devNo is found in ConstantData.myHomeDevices, and its
                                    // devParams JSON gives the remote type and kfid. If no device
                                    // matches, this item adds no device action and the save goes
                                    // on.
                                    if (mStationList.get(i).getDetail().getCategory().equals("AirMateML")) {//空调
                                        List<DeviceDateBean> devicesList = ConstantData.myHomeDevices.getData();
                                        for (int j = 0; j < devicesList.size(); j++) {//将静态资源库中的devno与当前的devno匹配则为当前设备
                                            if (mStationList.get(i).getDetail().getDevNo().equals(devicesList.get(j).getDevNo())) {
                                                String paramsbean = devicesList.get(j).getDevParams();
                                                if (paramsbean == null || paramsbean.isEmpty()) {
                                                    UIUtils.showToast("空调伴侣暂无绑定遥控器");
                                                    return;
                                                }
                                                ConditionerStateBean stateBean = JsonUtils.parseJsonToBean(paramsbean, ConditionerStateBean.class);
                                                String remoteType = stateBean.getrType();
                                                // The values start from the fallback fields and are
                                                // overridden by this action's own params, matched by
                                                // abilityIdentity. The params provide indices, not
                                                // raw values.
                                                int aOff = off, aMode = cmode, aTemp = ctemp, aSpeed = cspeed;
                                                for (ActionParamsBean param : paramsBeans) {
                                                    if ("ctemp".equals(param.getAbilityIdentity())) {
                                                        aTemp = param.getIndex();
                                                    } else if ("cmode".equals(param.getAbilityIdentity())) {
                                                        aMode = param.getIndex();
                                                    } else if ("cspeed".equals(param.getAbilityIdentity())) {
                                                        aSpeed = param.getIndex();
                                                    } else if ("turn".equals(param.getAbilityIdentity())) {
                                                        aOff = param.getIndex();
                                                    }
                                                }
                                                // aTemp holds this action's option index, or else the
                                                // one from the last parameter popup or the loaded
                                                // scene. It is lowered by one before it goes into the
                                                // IR parameter string: index 5 is sent as 4, and 0
                                                // stays 0 so it never goes negative.
                                                if (aTemp != 0) {
                                                    aTemp = aTemp - 1;//红外模块适配温度
                                                }
                                                String par = "";
                                                // The remote type picks the format. With "1", off 1,
                                                // mode 2, temp index 5 (sent as 4) and speed 0 give
                                                // "1-2-4-0-0-1". "2" ends in "X" instead of the
                                                // power value, "3" sends only the power value, and
                                                // any other type ends the save without a message.
                                                if (remoteType.equals("1")) {
                                                    par = aOff + "-" + aMode + "-" + aTemp + "-" + aSpeed + "-0-" + aOff;
                                                } else if (remoteType.equals("2")) {
                                                    par = aOff + "-" + aMode + "-" + aTemp + "-" + aSpeed + "-0-X";
                                                } else if (remoteType.equals("3")) {
                                                    par = aOff + "";
                                                } else {
                                                    return;
                                                }
                                                LogUtils.e("wwwwwwwwww par == " + par);
                                                String rid = "IR_SERVICE_APP_ID";
                                                // A synchronous request that returns the IR code for
                                                // this parameter string. Without a response body
                                                // the save stops with a message.
                                                Call<ConditionerIotkrBean> call = RetrofitManager2.getInstance().getkeyeventPhP(rid, par, stateBean.getKfid());
                                                ConditionerIotkrBean bean = null;
                                                try {
                                                    bean = call.execute().body();
                                                    if (bean == null) {
                                                        UIUtils.showToast("获取空调红外码失败");
                                                        return;
                                                    }
                                                    LogUtils.e("wwwwwwwwww" + JsonUtils.parseBeantojson(bean.getData()));
                                                    // The action is built and added only once a response
                                                    // body exists, and its IR code comes from the
                                                    // response's irdata.
                                                    deviceActionsBean.setIRCODE(bean.getData().getIrdata());
                                                    deviceActionsBean.setDevNo(mStationList.get(i).getDetail().getDevNo());
                                                    deviceActionsBean.setCategory(mStationList.get(i).getDetail().getCategory());
                                                    deviceActionsBean.setOrder(i);
                                                    deviceActionsBean.setId(mStationList.get(i).getDetail().getId());
                                                    deviceActionsBean.setActionParams(paramsBeans);
                                                    deviceActionsBeanList.add(deviceActionsBean);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    UIUtils.showToast("获取空调红外码失败");
                                                    return;
                                                }

                                            }
                                        }
                                    } else {//逻辑空调外的所有设备
                                        // Other devices need no network step and send their params
                                        // as they stand.
                                        DeviceActionsBean actionsBean1 = new DeviceActionsBean();
                                        actionsBean1.setDevNo(mStationList.get(i).getDetail().getDevNo());
                                        actionsBean1.setCategory(mStationList.get(i).getDetail().getCategory());
                                        actionsBean1.setOrder(i);
                                        actionsBean1.setId(mStationList.get(i).getDetail().getId());
                                        actionsBean1.setActionParams(paramsBeans);
                                        deviceActionsBeanList.add(actionsBean1);
                                    }
                                    break;
                            }
                        }
                        // The three lists are attached only after every item has been handled. The
                        // presenter is called from this worker thread, and CODE_SETSCENE or
                        // CODE_ADDSCENE later closes the screen.
                        linkDataBean.setDeviceActions(deviceActionsBeanList);
                        linkDataBean.setDelayActions(delays);
                        linkDataBean.setSceneActions(sceneActions);
                        if (typeDo == 0) {//修改
                            myPresenter.setscenes(JsonUtils.parseBeantojson(linkDataBean));
                        } else {//添加
                            myPresenter.addscenes(JsonUtils.parseBeantojson(linkDataBean));
                        }
                    }
                }.start();
                break;
        }
    }

    /**
     * Power, mode and speed option indices, the fallback when an air conditioner action's own
     * params lack one while its IR parameters are built on save. They are set from the last
     * confirmed parameter popup or from the first action of a loaded scene.
     */
    private int cspeed, cmode, off;
    /**
     * Temperature option index, the same kind of fallback.
     */
    private int ctemp;
    //获取不可用的项
    List<String> doDisable = new ArrayList<>();

    /**
     * Opens the parameter popup for the device action at position. Options already saved in that
     * action's params are marked first: the ability identity, the option group identity (against
     * the key) and the option index must all match. Confirming writes the selection back as new
     * params.
     */
    private void setSelectParamterPopupWindow(List<AbilitiesBean> abilityData, int position) {
        String title = mStationList.get(position).getTitle();
        List<ActionParamsBean> paramsBeans = mStationList.get(position).getDetail().getActionParams();
        if (paramsBeans != null) {
            for (int i = 0; i < abilityData.size(); i++) {
                if (abilityData.get(i).getAbilityType() == 2) {
                    for (int j = 0; j < paramsBeans.size(); j++) {
                        if (abilityData.get(i).getAbilityIdentity().equals(paramsBeans.get(j).getAbilityIdentity())) {
                            List<AbilitiesBean.OptionsBeanX> optionsBeanXList = abilityData.get(i).getOptions();
                            for (int k = 0; k < optionsBeanXList.size(); k++) {
                                if (optionsBeanXList.get(k).getAbilityIdentity().equals(paramsBeans.get(j).getKey())) {
                                    List<OptionsBean> options = optionsBeanXList.get(k).getOptions();
                                    for (int m = 0; m < options.size(); m++) {
                                        if (options.get(m).getIndex() == paramsBeans.get(j).getIndex()) {
                                            options.get(m).setSelect(true);
                                        }
                                    }
                                    optionsBeanXList.get(k).setOptions(options);
                                }
                            }
                            abilityData.get(i).setOptions(optionsBeanXList);
                        }
                    }
                }
            }
        }
        // The popup and its child views are built once and reused. Each opening replaces the
        // title, the adapter and all listeners.
        if (paramaterPopupWindow == null) {
            paramaterPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_deviceparamater);
            paramaterPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = paramaterPopupWindow.getMenuView();
            tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
            bt_start = (TextView) view.findViewById(R.id.bt_start);
            recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        }
        tv_cancle.setText(title);
        // Holds the ability identities that the latest selected option forbids. It is cleared on
        // each opening and set while rows bind or options are clicked.
        doDisable = new ArrayList<>();
        adapteparams = new CommonRecyclerViewAdapter<AbilitiesBean>(this, abilityData) {
            private GridView gridView;

            @Override
            public void convert(CommonRecyclerViewHolder holder, AbilitiesBean bean, int position) {
                final List<OptionsBean> optionsBeanList = new ArrayList<>();
                // Only the first option group of each ability is shown. The CODE_ABILITIES filter
                // ensures that group exists and has options.
                optionsBeanList.addAll(bean.getOptions().get(0).getOptions());
                holder.setText(R.id.tv_title, bean.getOptions().get(0).getAbilityName());
                gridView = (GridView) holder.getView(R.id.grid_view);
                final CommonAdapter<OptionsBean> commonAdapter = new CommonAdapter<OptionsBean>(AddScenseActivity.this, optionsBeanList, R.layout.item_textview) {

                    @Override
                    public void convert(ViewHolder holder, OptionsBean optionsBean, int position) {
                        final TextView textview = (TextView) holder.getView(R.id.textview);
                        textview.setText(optionsBean.getSpecName());
                        if (optionsBean.isSelect()) {
                            textview.setTextColor(UIUtils.getColor(R.color.themcolor));
                            textview.setBackgroundResource(R.drawable.bg_linkgrammar_select);
                        } else {
                            textview.setTextColor(UIUtils.getColor(R.color.black));
                            textview.setBackgroundResource(R.drawable.bg_linkgrammar_unselect);
                        }
                        // Binding a selected option that has a disable list makes that list
                        // current, so an option restored from saved params still blocks the
                        // abilities it conflicts with.
                        if (optionsBean.getDoDisable() != null) {
                            if (optionsBean.isSelect()) {
                                doDisable = optionsBean.getDoDisable();//不可选定的项
                            }
                        }
                    }
                };
                gridView.setAdapter(commonAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                        // A click on a row whose ability the current list forbids is refused with
                        // a toast, and no selection changes.
                        if (doDisable != null) {
                            if (doDisable.contains(bean.getAbilityIdentity())) {
                                LogUtils.d("doDisable==禁止了" + bean.getAbilityIdentity());
                                UIUtils.showToast(UIUtils.getString(context, R.string.select_no));
                                return;
                            }
                        }
                        // Each ability allows one choice: the clicked option toggles and the
                        // others clear, so clicking a selected option deselects it. The clicked
                        // option's disable list becomes current either way, and every option of
                        // each ability named in it is cleared. For example, a list of ["ctemp"]
                        // clears all temperature options.
                        for (int i = 0; i < optionsBeanList.size(); i++) {
                            if (pos == i) {
                                optionsBeanList.get(pos).setSelect(!optionsBeanList.get(pos).isSelect());
                                doDisable = optionsBeanList.get(pos).getDoDisable();//不可选定的项
                                if (doDisable != null) {
                                    LogUtils.d("doDisable==" + JsonUtils.parseBeantojson(doDisable));
                                    //对不可选定的项进行取消
                                    for (int j = 0; j < abilityData.size(); j++) {
                                        if (doDisable.contains(abilityData.get(j).getAbilityIdentity())) {
                                            for (int k = 0; k < abilityData.get(j).getOptions().size(); k++) {
                                                for (int m = 0; m < abilityData.get(j).getOptions().get(k).getOptions().size(); m++) {
                                                    abilityData.get(j).getOptions().get(k).getOptions().get(m).setSelect(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                optionsBeanList.get(i).setSelect(false);
                            }
                        }
                        // position here is the row being bound. Writing the list back into
                        // abilityData lets the confirm handler see the new selection.
                        abilityData.get(position).getOptions().get(0).setOptions(optionsBeanList);
                        commonAdapter.notifyDataSetChanged();
                        adapteparams.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_recycle_params;
            }
        };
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
        // Dismisses first, so the popup closes even when nothing is picked. Each selected option
        // becomes a param: the key is the group identity, the value is the option's max, plus its
        // index, data type and devNo. The power, temperature, mode and speed indices also go into
        // the fallback fields.
        bt_start.setOnClickListener(new View.OnClickListener() {
            private String launchContent;

            @Override
            public void onClick(View view) {
                paramaterPopupWindow.dismiss();
                List<ActionParamsBean> actionParamsBeans = new ArrayList<>();
                for (int i = 0; i < abilityData.size(); i++) {
                    if (abilityData.get(i).getOptions() != null && abilityData.get(i).getOptions().size() > 0) {
                        if (abilityData.get(i).getOptions().get(0).getOptions() != null) {
                            for (int j = 0; j < abilityData.get(i).getOptions().get(0).getOptions().size(); j++) {
                                if (abilityData.get(i).getAbilityType() == 2) {
                                    if (abilityData.get(i).getOptions().get(0).getOptions().get(j).isSelect()) {
                                        ActionParamsBean actionParamsBean = new ActionParamsBean();
                                        actionParamsBean.setKey(abilityData.get(i).getOptions().get(0).getAbilityIdentity());
                                        actionParamsBean.setValue(abilityData.get(i).getOptions().get(0).getOptions().get(j).getMax());
                                        actionParamsBean.setIndex(abilityData.get(i).getOptions().get(0).getOptions().get(j).getIndex());
                                        actionParamsBean.setType(abilityData.get(i).getOptions().get(0).getDataType());
                                        actionParamsBean.setAbilityIdentity(abilityData.get(i).getAbilityIdentity());
                                        actionParamsBean.setDevNo(mStationList.get(position).getDetail().getDevNo());
                                        switch (abilityData.get(i).getAbilityIdentity()) {
                                            case "turn":
                                                off = abilityData.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                                break;
                                            case "ctemp":
                                                ctemp = abilityData.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                                break;
                                            case "cmode":
                                                cmode = abilityData.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                                break;
                                            case "cspeed":
                                                cspeed = abilityData.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                                break;
                                        }
                                        actionParamsBeans.add(actionParamsBean);
                                        // Option names are joined with ";", so picking "On" and
                                        // then "Cool" gives "On;Cool" as the item's content.
                                        if (launchContent != null) {
                                            launchContent = launchContent + ";" + abilityData.get(i).getOptions().get(0).getOptions().get(j).getSpecName();
                                        } else {
                                            launchContent = abilityData.get(i).getOptions().get(0).getOptions().get(j).getSpecName();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(launchContent)) {
                    launchContent = UIUtils.getString(context, R.string.please_selectaction);
                }
                // With nothing selected the action keeps its old params and content.
                if (actionParamsBeans.size() == 0) {
                    UIUtils.showToast("请选择设备动作");
                    return;
                }
                // The new params replace the old ones whole. setStationData then recounts the
                // total, because it depends on the params size.
                mStationList.get(position).getDetail().setActionParams(actionParamsBeans);
                mStationList.get(position).setContent(launchContent);
                setStationData(mStationList);
            }
        });
        paramaterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        paramaterPopupWindow.showAtLocation(ltTime, Gravity.BOTTOM, 0, 0);
        //设置背景颜色变暗
        backgroundAlpha(0.6f);
    }

    /**
     * Recomputes availability only once a terminal devno is known, and then refreshes the counters
     * and the adapter. Every item is first reset to not flagged. APAD leaves them all that way. A
     * device is flagged when its gateway differs from the terminal, and a linkage is flagged
     * unless the staff's linkages contain its uid. A device not found in the home list stays
     * unflagged.
     */
    private void setStationData(final List<SLActionsBean> mStationList) {
        if (smartdevno != null) {
            boolean AVAIL = false;
            for (int i = 0; i < mStationList.size(); i++) {
                mStationList.get(i).getDetail().setAvail(AVAIL);
                if (smartcategory.equals("APAD")) {
                    continue;
                }
                if (mStationList.get(i).getDetail() != null) {
                    switch (mStationList.get(i).getType()) {
                        case "deviceActions":
                            for (int j = 0; j < ConstantData.myHomeDevices.getData().size(); j++) {
                                if (mStationList.get(i).getDetail() != null)
                                    if (ConstantData.myHomeDevices.getData().get(j).getDevNo().equals(mStationList.get(i).getDetail().getDevNo())) {
                                        if (ConstantData.myHomeDevices.getData().get(j).getGatewayNo().equals(smartdevno)) {
                                            mStationList.get(i).getDetail().setAvail(false);
                                        } else {
                                            mStationList.get(i).getDetail().setAvail(true);
                                            AVAIL = true;
                                        }
                                    }
                            }
                            break;
                        case "linkage":
                            if (smartCenterStaff != null) {
                                // Linkages are judged only when the staff has a linkage list and a
                                // non-empty scene list. Otherwise they keep the false set at the
                                // start of the loop.
                                if (smartCenterStaff.getData().getLinkages() != null && smartCenterStaff.getData().getScenes().size() > 0) {
                                    boolean isAvail = true;
                                    for (int j = 0; j < smartCenterStaff.getData().getLinkages().size(); j++) {
                                        if (mStationList.get(i).getDetail().getSceneUid().equals(smartCenterStaff.getData().getLinkages().get(j).getUid())) {
                                            isAvail = false;
                                        }
                                    }
                                    AVAIL = AVAIL || isAvail;
                                    mStationList.get(i).getDetail().setAvail(isAvail);
                                }
                            }
                            break;
                        default:
                            mStationList.get(i).getDetail().setAvail(false);
                            break;
                    }
                }
            }
            // One flagged item is enough to show the notice.
            if (AVAIL) {
                tvAvail.setVisibility(View.VISIBLE);
            } else {
                tvAvail.setVisibility(View.GONE);
            }
        }
        // List and counter updates go through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both item counters show the number of list entries, while tvAddsport and
                // tvAction below show the action total DOSPORTS.
                tvNum.setText("" + mStationList.size());
                tvTask.setText("" + mStationList.size());
                DOSPORTS = 0;
                for (int i = 0; i < AddScenseActivity.this.mStationList.size(); i++) {
                    if (AddScenseActivity.this.mStationList.get(i).getType().equals("deviceActions")) {
                        if (AddScenseActivity.this.mStationList.get(i).getDetail() != null)
                            if (AddScenseActivity.this.mStationList.get(i).getDetail().getActionParams() != null) {
                                DOSPORTS = DOSPORTS + AddScenseActivity.this.mStationList.get(i).getDetail().getActionParams().size();
                            }
                    } else {
                        DOSPORTS = DOSPORTS + 1;
                    }
                }
                tvAddsport.setText("" + DOSPORTS);
                tvAction.setText("" + DOSPORTS);
                if (DOSPORTS < ALLMOST) {
                    tvLostsport.setText("" + (ALLMOST - DOSPORTS));
                } else {
                    tvLostsport.setText("0");
                }
                mAdapter.setDataList(mStationList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Turns devices picked in the device picker into deviceActions items at the end of the list.
     * Their content lists the names of options already selected in the device's abilities, joined
     * with ";", or a prompt when there are none. No params are set, so a save fails until the
     * parameter popup is confirmed for each one.
     */
    private void setUpList(List<DeviceDateBean> launchDevicesList) {
        for (int i = 0; i < launchDevicesList.size(); i++) {
            SLActionsBean stationBean = new SLActionsBean();
            SLActionsBean.DetailBean detailBean = new SLActionsBean.DetailBean();
            detailBean.setId(launchDevicesList.get(i).getId());
            detailBean.setDevNo(launchDevicesList.get(i).getDevNo());
            detailBean.setCategory(launchDevicesList.get(i).getCategory());
            stationBean.setDetail(detailBean);
            stationBean.setType("deviceActions");
            stationBean.setTitle(launchDevicesList.get(i).getDevName());
            stationBean.setSubtitle(launchDevicesList.get(i).getRoomName());
            stationBean.setImage(launchDevicesList.get(i).getIcon());
            String launchContent = null;
            List<AbilitiesBean> abilities = launchDevicesList.get(i).getAbilities();
            for (int j = 0; j < abilities.size(); j++) {
                if (abilities.get(j).getAbilityType() == 2) {
                    if (abilities.get(j).getOptions() != null && abilities.get(j).getOptions().size() > 0) {
                        if (abilities.get(j).getOptions().get(0).getOptions() != null) {
                            for (int k = 0; k < abilities.get(j).getOptions().get(0).getOptions().size(); k++) {
                                if (abilities.get(j).getOptions().get(0).getOptions().get(k).isSelect()) {
                                    if (launchContent != null) {
                                        launchContent = launchContent + ";" + abilities.get(j).getOptions().get(0).getOptions().get(k).getSpecName();
                                    } else {
                                        launchContent = abilities.get(j).getOptions().get(0).getOptions().get(k).getSpecName();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(launchContent)) {
                launchContent = UIUtils.getString(context, R.string.please_selectaction);
            }
            stationBean.setContent(launchContent);
            mStationList.add(stationBean);
        }
        setStationData(mStationList);
    }

    /**
     * Fills the form from scene data and uses the server's action list as mStationList directly. A
     * non-cloud carrying method is split on "-", and only with more than two parts are the
     * category, devno and cap updated: "propanel-APAD-7" gives APAD and 100. With fewer parts the
     * earlier values stay.
     */
    private void setSceneData(SceneDetailBean.DataBean dataBean) {
        etScenename.setText(dataBean.getSceneName());
        mDatasAlltimes = dataBean.getTimeConditions();
        if (mDatasAlltimes != null && mDatasAlltimes.size() > 0) {
            tvTimes.setText(mDatasAlltimes.size() + UIUtils.getString(context, R.string.ge));
        } else {
            mDatasAlltimes = new ArrayList<>();
            tvTimes.setText(UIUtils.getString(context, R.string.add_timeclock));
        }
        selecticon = dataBean.getSceneIcon();
        categoryName = dataBean.getSceneCategory();
        GlideImgManager.loadRoundImage(this, selecticon, ivImage);
        // INVISIBLE keeps the label's space, so the image row keeps its size.
        tvAddpicture.setVisibility(View.INVISIBLE);
        carryingMethod = dataBean.getCarryingMethod();
        carryingTitle = dataBean.getCarryingTitle();
        if (carryingMethod != null) {
            if (carryingMethod.equals("cloud-api.vendor.example")) {
                tvAvail.setVisibility(View.GONE);
                ltSmartcenter.setVisibility(View.GONE);
                tvLocalcentercontent.setVisibility(View.GONE);
                ALLMOST = 100;
            } else {
                ltSmartcenter.setVisibility(View.VISIBLE);
                tvLocalcentercontent.setVisibility(View.VISIBLE);
                tvSmartcenter.setText(carryingTitle);

                String parts[] = carryingMethod.split("-");
                if (parts.length > 2) {
                    smartcategory = parts[1];
                    smartdevno = parts[2];
                    if (smartcategory.equals("APAD")) {
                        ALLMOST = 100;
                    } else {
                        ALLMOST = 16;
                    }
                }
            }
        } else {
            tvAvail.setVisibility(View.GONE);
            ltSmartcenter.setVisibility(View.GONE);
            tvLocalcentercontent.setVisibility(View.GONE);
            ALLMOST = 100;
        }
        // Only notify type 20 counts as checked, the same value a save writes for a checked box.
        if (dataBean.getNotifyType() == 20) {
            checkViewNotify.setChecked(true);
        } else {
            checkViewNotify.setChecked(false);
        }
        mStationList = dataBean.getActions();
        setStationData(mStationList);
    }

    /**
     * Lists the usable gateways. A pick sets the title, category and devno. APAD gets a propanel
     * carrying method and an immediate refresh. Any other category gets gatedevice, sets TYPE to 1
     * and requests its staff, and that response refreshes availability.
     */
    private void showPopupSmartSelect(final ApplicableGatewayBean applicableGatewayBean) {
        if (smartSelectPopupWindow == null) {
            smartSelectPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_smartcenter);
            smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = smartSelectPopupWindow.getMenuView();
            tvSmartCancle = (TextView) view.findViewById(R.id.tv_cancle);
            smartlvListview = (ListView) view.findViewById(R.id.lv_listview);
        }
        smartlvListview.setAdapter(new CommonAdapter<ApplicableGatewayBean.DataBean.GatewaysBean>(this, applicableGatewayBean.getData().getGateways(), R.layout.item_smartcenter_select) {
            @Override
            public void convert(ViewHolder holder, ApplicableGatewayBean.DataBean.GatewaysBean item, int i) {
                holder.setText(R.id.tv_name, item.getName());
            }
        });
        smartlvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                carryingTitle = applicableGatewayBean.getData().getGateways().get(position).getName();
                smartcategory = applicableGatewayBean.getData().getGateways().get(position).getCategory();
                smartdevno = applicableGatewayBean.getData().getGateways().get(position).getDevNo();
                if (smartcategory.equals("APAD")) {
                    carryingMethod = "propanel" + "-" + smartcategory + "-" + smartdevno;
                    setStationData(mStationList);
                } else {
                    TYPE = 1;
                    carryingMethod = "gatedevice" + "-" + smartcategory + "-" + smartdevno;
                    myPresenter.applicablestaff(ConstantData.HOOMID, smartcategory, smartdevno);
                }
                tvSmartcenter.setText(carryingTitle);
                smartSelectPopupWindow.dismiss();
            }
        });
        smartSelectPopupWindow.showAtLocation(ltTime, Gravity.BOTTOM, 0, 0);
        //设置背景颜色变暗
        backgroundAlpha(0.6f);
        // The cancel listener is made again on each opening and replaces the old one.
        smartonclicker = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        smartSelectPopupWindow.dismiss();
                        break;
                }
            }
        };
        tvSmartCancle.setOnClickListener(smartonclicker);
        smartSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Lets the user enable or disable the linkage at position. Both choices set enable and invoke
     * together and change the shown content before refreshing.
     */
    private void showPopupWindLink(final int position) {
        if (selectLinkPopupWindow == null) {
            selectLinkPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_scene_link);
            selectLinkPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = selectLinkPopupWindow.getMenuView();
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvQiyong = (TextView) view.findViewById(R.id.tv_start);
            tvJinyong = (TextView) view.findViewById(R.id.tv_stop);
        }
        selectLinkPopupWindow.showAtLocation(ltTime, Gravity.BOTTOM, 0, 0);
        //设置背景颜色变暗
        backgroundAlpha(0.6f);
        // onclicker is shared with the task popup. It is rebuilt here so the handlers act on this
        // call's position, and the buttons get it again on each opening.
        onclicker = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        selectLinkPopupWindow.dismiss();
                        break;
                    case R.id.tv_start:
                        selectLinkPopupWindow.dismiss();
                        mStationList.get(position).setContent("启用");
                        mStationList.get(position).getDetail().setEnable(true);
                        mStationList.get(position).getDetail().setInvoke(true);
                        setStationData(mStationList);
                        break;
                    case R.id.tv_stop:
                        selectLinkPopupWindow.dismiss();
                        mStationList.get(position).setContent("禁用");
                        mStationList.get(position).getDetail().setEnable(false);
                        mStationList.get(position).getDetail().setInvoke(false);
                        setStationData(mStationList);
                        break;
                }
            }
        };
        tvCancle.setOnClickListener(onclicker);
        tvQiyong.setOnClickListener(onclicker);
        tvJinyong.setOnClickListener(onclicker);
        selectLinkPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Chooses the kind of task to add: delay, linkage or device. The linkage entry's visibility is
     * set only when the popup is first built, from the carrying method at that moment.
     */
    private void showPopupWindRW() {
        if (selectRWPopupWindow == null) {
            selectRWPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_scenerenwu);
            selectRWPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = selectRWPopupWindow.getMenuView();
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvYanshi = (TextView) view.findViewById(R.id.tv_yanshi);
            tvLiandong = (TextView) view.findViewById(R.id.tv_liandong);
            tvShebei = (TextView) view.findViewById(R.id.tv_shebei);
            if ("cloud-api.vendor.example".equals(carryingMethod)) {//仅云端执行时可添加联动
                tvLiandong.setVisibility(View.VISIBLE);
            } else {
                tvLiandong.setVisibility(View.GONE);
            }
        }
        selectRWPopupWindow.showAtLocation(ltTime, Gravity.BOTTOM, 0, 0);
        //设置背景颜色变暗
        backgroundAlpha(0.6f);
        onclicker = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        selectRWPopupWindow.dismiss();
                        break;
                    case R.id.tv_yanshi:
                        selectRWPopupWindow.dismiss();
                        Intent intent = new Intent(context, AddDelayActivity.class);
                        // Type 0 tells AddDelayActivity to add a new delay. Its result is appended
                        // to the list in onActivityResult.
                        intent.putExtra("minute", "00");
                        intent.putExtra("second", "00");
                        intent.putExtra("type", 0);
                        UIUtils.startActivityForResult(intent, REQUEST_CODE_DELAY);
                        break;
                    case R.id.tv_liandong:
                        selectRWPopupWindow.dismiss();
                        Intent intent1 = new Intent(context, AddSelectLinkActivvity.class);
                        // The terminal is passed so the linkage picker can work with it. The picks
                        // come back under REQUEST_CODE_LINK.
                        intent1.putExtra("smartcategory", smartcategory);
                        intent1.putExtra("smartdevno", smartdevno);
                        UIUtils.startActivityForResult(intent1, REQUEST_CODE_LINK);
                        break;
                    case R.id.tv_shebei:
                        selectRWPopupWindow.dismiss();
                        Intent intent2 = new Intent(context, AddDoDevicesActivity.class);
                        // The chosen terminal is passed on so the device picker can work with it.
                        // The devices come back through the EventBus handler rather than
                        // through onActivityResult.
                        intent2.putExtra("type", 1);
                        intent2.putExtra("smartcategory", smartcategory);
                        intent2.putExtra("smartdevno", smartdevno);
                        UIUtils.startActivityForResult(intent2, REQUEST_CODE_DEVICE);
                        break;
                }
            }
        };
        tvCancle.setOnClickListener(onclicker);
        tvYanshi.setOnClickListener(onclicker);
        tvLiandong.setOnClickListener(onclicker);
        tvShebei.setOnClickListener(onclicker);
        selectRWPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView, so events stop reaching the closed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftInput() {
        // peekDecorView can return null before the window's decor exists. In that case nothing is
        // hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and then data is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ICON:
                    selecticon = data.getStringExtra("selecticon");
                    categoryName = data.getStringExtra("categoryName");
                    tvAddpicture.setVisibility(View.INVISIBLE);
                    GlideImgManager.loadRoundImage(this, selecticon, ivImage);
                    break;
                case REQUEST_CODE_TIME: {//定时
                    String times = data.getStringExtra("times");
                    // An empty string clears the timers. Otherwise the JSON list replaces them,
                    // and a list that comes back empty shows the add timer label again.
                    if (TextUtils.isEmpty(times)) {
                        mDatasAlltimes.clear();
                    } else {
                        Type type = new TypeToken<List<TimeLinkagesBean>>() {
                        }.getType();
                        mDatasAlltimes = (List<TimeLinkagesBean>) JsonUtils.parseJsonToList(times, type);
                        tvTimes.setText(mDatasAlltimes.size() + UIUtils.getString(context, R.string.ge));
                    }
                    if (mDatasAlltimes.size() == 0) {
                        tvTimes.setText(UIUtils.getString(context, R.string.add_timeclock));
                    }
                    LogUtils.d("添加的定时时间=" + times);
                }
                break;
                case REQUEST_CODE_DELAY: {//延时
                    // Type 0 appends a new delay, and any other type replaces the item at
                    // position, as sent by an item click. The content splits the seconds, so 125
                    // shows as "2分5秒".
                    int seconds = data.getIntExtra("seconds", 0);
                    int type1 = data.getIntExtra("type", 0);
                    int position = data.getIntExtra("position", 0);
                    SLActionsBean bean = new SLActionsBean();
                    SLActionsBean.DetailBean detailBean = new SLActionsBean.DetailBean();
                    detailBean.setSeconds(seconds);
                    bean.setType("delayActions");
                    bean.setTitle("延时");
                    bean.setImage("http://api.smarthome.example/static_files/smart/delay.png");
                    bean.setContent(seconds / 60 + "分" + seconds % 60 + "秒");
                    bean.setDetail(detailBean);
                    if (type1 == 0) {
                        mStationList.add(bean);
                    } else {
                        mStationList.set(position, bean);
                    }
                    setStationData(mStationList);
                }
                break;
                case REQUEST_CODE_LINK: {//添加设备联动
                    // Each picked scene becomes an enabled linkage item, and the list is refreshed
                    // after each one.
                    List<SmartItemDataBean> dataBeans = (List<SmartItemDataBean>) JsonUtils.parseJsonToList(data.getStringExtra("data"), new TypeToken<List<SmartItemDataBean>>() {
                    }.getType());
                    for (int i = 0; i < dataBeans.size(); i++) {
                        SLActionsBean stationBean = new SLActionsBean();
                        SLActionsBean.DetailBean detailBean = new SLActionsBean.DetailBean();
                        detailBean.setId(dataBeans.get(i).getId());
                        detailBean.setSceneUid(dataBeans.get(i).getUid());
                        detailBean.setEnable(true);
                        detailBean.setInvoke(true);
                        stationBean.setType("linkage");
                        stationBean.setTitle(dataBeans.get(i).getSceneName());
                        stationBean.setImage("http://api.smarthome.example/static_files/smart/linkage.png");
                        stationBean.setContent("启用");
                        stationBean.setDetail(detailBean);
                        mStationList.add(stationBean);
                        setStationData(mStationList);
                    }
                }
                break;
            }
        }
    }

    /**
     * Dispatches presenter responses by code. Each cast matches the bean type the presenter
     * returns for that code.
     */
    @Override
    public void onSuccess(int code, Object object) {
        switch (code) {
            case HttpConstants.CODE_ADDSCENE://添加场景
                UIUtils.showToast(UIUtils.getString(context, R.string.addsuccess));
                setResult(RESULT_OK);
                finish();
                break;
            case HttpConstants.CODE_SCENEETAIL://场景详情
                sceneDetailBean = (SceneDetailBean) object;
                TYPE = 0;
                // Without a terminal, the form is filled at once and the first action's params
                // seed the fallback indices. With a terminal, the staff is requested first, and
                // that response fills the form through TYPE 0. The seeding needs the scene to have
                // at least one action.
                if (TextUtils.isEmpty(smartdevno)) {
                    SceneDetailBean.DataBean dataBean = sceneDetailBean.getData();
                    setSceneData(dataBean);
                    List<ActionParamsBean> actionParamsBeanList = dataBean.getActions().get(0).getDetail().getActionParams();
                    if (actionParamsBeanList != null) {
                        for (int k = 0; k < actionParamsBeanList.size(); k++) {
                            switch (actionParamsBeanList.get(k).getAbilityIdentity()) {
                                case "turn":
                                    off = actionParamsBeanList.get(k).getIndex();
                                    break;
                                case "ctemp":
                                    ctemp = actionParamsBeanList.get(k).getIndex();
                                    break;
                                case "cmode":
                                    cmode = actionParamsBeanList.get(k).getIndex();
                                    break;
                                case "cspeed":
                                    cspeed = actionParamsBeanList.get(k).getIndex();
                                    break;
                            }
                        }
                    }
                } else {
                    myPresenter.applicablestaff(ConstantData.HOOMID, smartcategory, smartdevno);
                }
                break;
            case HttpConstants.CODE_SETSCENE://修改场景
                UIUtils.showToast(UIUtils.getString(context, R.string.editorsuccess));
                setResult(RESULT_OK);
                finish();
                break;
            // Keeps abilities of type 2 with config "Action" whose first option group has non-null
            // options, then opens the popup for the device at clickPosition.
            case HttpConstants.CODE_ABILITIES:
                AbilitiesData abilitiesData = (AbilitiesData) object;
                List<AbilitiesBean> abilityData = abilitiesData.getData();
                if (abilityData != null) {
                    List<AbilitiesBean> bdata2 = new ArrayList<>();
                    for (int i = 0; i < abilityData.size(); i++) {
                        if (abilityData.get(i).getAbilityType() == 2 && "Action".equals(abilityData.get(i).getConfig()))//写操作
                            if (abilityData.get(i).getOptions() != null && abilityData.get(i).getOptions().size() > 0)
                                if (abilityData.get(i).getOptions().get(0).getOptions() != null) {
                                    bdata2.add(abilityData.get(i));
                                }
                    }
                    setSelectParamterPopupWindow(bdata2, clickPosition);
                } else {
                    UIUtils.showToast("正在初始化数据,请稍后再尝试");
                }
                break;
            case HttpConstants.CODE_RECOMMENDDETAIL://推荐场景详情
                RecommondSceneDetailBean recommondSceneDetailBean = (RecommondSceneDetailBean) object;
                TYPE = 0;
                // Without a terminal, the first template fills the form at once. With one, it
                // waits for the staff response. An empty data list shows nothing.
                if (TextUtils.isEmpty(smartdevno)) {
                    if (recommondSceneDetailBean.getData() != null && recommondSceneDetailBean.getData().size() > 0) {
                        setSceneData(recommondSceneDetailBean.getData().get(0));
                    }
                } else if (recommondSceneDetailBean.getData() != null && recommondSceneDetailBean.getData().size() > 0) {
                    // Code 118 shows the scene from sceneDetailBean, as it does for a saved scene.
                    sceneDetailBean = new SceneDetailBean();
                    sceneDetailBean.setData(recommondSceneDetailBean.getData().get(0));
                    myPresenter.applicablestaff(ConstantData.HOOMID, smartcategory, smartdevno);
                }
                break;
            case HttpConstants.CODE_APPLICABLEGATEWAYS:
                ApplicableGatewayBean applicableGatewayBean = (ApplicableGatewayBean) object;
                // The picker opens only when the response has data.
                if (applicableGatewayBean.getData() != null) {
                    showPopupSmartSelect(applicableGatewayBean);
                }
                break;
            case HttpConstants.CODE_APPLICABLESTAFF:
                // The staff is stored before either branch, so setStationData sees it when it
                // checks linkages.
                smartCenterStaff = (SmartCenterStaff) object;
                if (TYPE == 0) {
                    setSceneData(sceneDetailBean.getData());
                } else {
                    setStationData(mStationList);
                }
                break;
            case HttpConstants.CODE_DELETESCENEDID:
                UIUtils.showToast(UIUtils.getString(context, R.string.string_deletecomplete));
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onfailed(int code, String message) {
        // Every failure shows the server's message and closes the loading dialog, whatever request
        // it came from.
        UIUtils.showToast(message);
        hideLoaddialog();
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter reports back through onSuccess and onfailed on this activity.
        return new HomeDataPresenter(this);
    }

    /**
     * The ordered action list that the adapter shows and the save reads. setSceneData replaces it,
     * while picker results, popups, removal and drags change it in place.
     */
    private List<SLActionsBean> mStationList = new ArrayList<>();

    /**
     * Attaches the adapter and layout manager, and lets ItemTouchHelper, through
     * ItemTouchHelperCallback, handle drags on the list.
     */
    private void initView2() {
        mAdapter = getAdapter();
        layoutManager = new LinearLayoutManager(this);
        mMyStationList.setNestedScrollingEnabled(false);
        mMyStationList.setAdapter(mAdapter);
        mMyStationList.setLayoutManager(layoutManager);
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mMyStationList);
    }

    /**
     * Makes the adapter once, but sets its listeners on each call. The activity is passed as the
     * OnStartDragListener.
     */
    private StationListAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new StationListAdapter(this, this, false);
        }
        mAdapter.setOnItemClickListener(new StationListAdapter.OnItemClickListener<SLActionsBean>() {
            @Override
            public void onItemClick(View view, int position, SLActionsBean bean) {
                Log.d("click", "click item");
                LogUtils.d("data=====================" + JsonUtils.parseBeantojson(bean));
                LogUtils.d("position=====================" + position);
                // Clicks do nothing in reorder mode. A delay reopens its editor with its position,
                // a linkage opens the enable popup, and a device stores its position and requests
                // its abilities, which CODE_ABILITIES later shows in the popup.
                if (!ISDRAG) {
                    switch (bean.getType()) {
                        case "delayActions":
                            Intent intent = new Intent(context, AddDelayActivity.class);
                            intent.putExtra("seconds", bean.getDetail().getSeconds());
                            intent.putExtra("type", 1);
                            intent.putExtra("position", position);
                            UIUtils.startActivityForResult(intent, REQUEST_CODE_DELAY);
                            break;
                        case "linkage":
                            showPopupWindLink(position);
                            break;
                        case "deviceActions":
                            clickPosition = position;
                            myPresenter.specifications(bean.getDetail().getCategory(), bean.getDetail().getDevNo());
                            break;
                    }
                }
            }
        });
        mAdapter.setOnDragListener(new StationListAdapter.OnDragListener() {
            @Override
            public void mOnDrag(boolean isDrag) {
                // Keeps ISDRAG in step with the adapter. While dragging, the back arrow becomes a
                // cancel label and the save button is hidden; leaving restores the arrow at its
                // natural size.
                ISDRAG = isDrag;
                if (isDrag) {
                    titleBar.titleBack.setText("取消");
                    titleBar.titleRight.setText("完成");
                    titleBar.titleBack.setCompoundDrawables(null, null, null, null);
                    btDelete.setVisibility(View.GONE);
                } else {
                    Drawable left = getResources().getDrawable(R.mipmap.image_back);//获取Drawable资源
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());//使Drawable资源显示原始大小
                    titleBar.titleBack.setCompoundDrawables(left, null, null, null);
                    titleBar.titleBack.setText("");
                    titleBar.titleRight.setText("删除");
                    btDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mAdapter.setOnItemRemoveListener(new StationListAdapter.OnItemRemoveListener<SLActionsBean>() {
            @Override
            public void mOnItemRemove(View view, int position, SLActionsBean bean) {
                // The count is worked out the same way as in setStationData. The notice shows if
                // any remaining item is flagged; with an empty list the loop does not run and the
                // notice keeps its state.
                mStationList.remove(position);
                tvNum.setText("" + mStationList.size());
                tvTask.setText("" + mStationList.size());
                DOSPORTS = 0;
                for (int i = 0; i < mStationList.size(); i++) {
                    if (mStationList.get(i).getType().equals("deviceActions")) {
                        if (mStationList.get(i).getDetail() != null)
                            if (mStationList.get(i).getDetail().getActionParams() != null) {
                                DOSPORTS = DOSPORTS + mStationList.get(i).getDetail().getActionParams().size();
                            }
                    } else {
                        DOSPORTS = DOSPORTS + 1;
                    }
                }
                tvAddsport.setText("" + DOSPORTS);
                if (DOSPORTS < ALLMOST) {
                    tvLostsport.setText("" + (ALLMOST - DOSPORTS));
                } else {
                    tvLostsport.setText("0");
                }
                for (int i = 0; i < mStationList.size(); i++) {
                    if (mStationList.get(i).getDetail().isAvail()) {
                        tvAvail.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        tvAvail.setVisibility(View.GONE);
                    }
                }
            }
        });
        // For example, moving from 0 to 2 in [A, B, C] removes A to leave [B, C] and then inserts
        // it at 2, giving [B, C, A].
        mAdapter.setOnNotifyItemMoved(new StationListAdapter.OnItemMovedListener() {
            @Override
            public void mOnNotifyItemMoved(int form, int to) {
                // Moving the entry in mStationList as the adapter does keeps the saved order the
                // same as what the user sees after a drag.
                mStationList.add(to, mStationList.remove(form));
            }
        });
        return mAdapter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back press is handled here. In reorder mode it clears the drag
                // handles and returns false without finishing; otherwise the normal back handling
                // runs.
                if (event.getRepeatCount() == 0) {
                    if (mAdapter.showDrag) {
                        mAdapter.showDrag = false;
                        mAdapter.notifyDataSetChanged();
                        LogUtils.d("mStationList==" + mAdapter.mDatas.size());
                        return false;
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //本地分发
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(List<DeviceDateBean> dataBeans) {
        // Runs on the main thread, so setUpList can update views right away.
        LogUtils.d("===========================" + dataBeans.size());
        if (dataBeans != null) {
            setUpList(dataBeans);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder baseViewHolder) {
        // The adapter calls this through OnStartDragListener when a handle is touched, passing the
        // row for ItemTouchHelper to drag.
        mItemTouchHelper.startDrag(baseViewHolder);
    }
}
