package com.solrelin.wywl.dxy.module.pagesmart;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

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
import com.solrelin.wywl.dxy.bean.AtttibuteConditionsBean;
import com.solrelin.wywl.dxy.bean.ConditionerIotkrBean;
import com.solrelin.wywl.dxy.bean.ConditionerStateBean;
import com.solrelin.wywl.dxy.bean.ConditionsBean;
import com.solrelin.wywl.dxy.bean.ContaionDetailBean;
import com.solrelin.wywl.dxy.bean.CotegaryEventBean;
import com.solrelin.wywl.dxy.bean.DelayActionsBean;
import com.solrelin.wywl.dxy.bean.DeviceActionsBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceLinkages;
import com.solrelin.wywl.dxy.bean.Eventlinkages;
import com.solrelin.wywl.dxy.bean.OptionsBean;
import com.solrelin.wywl.dxy.bean.OutsideLinkage;
import com.solrelin.wywl.dxy.bean.RecommondSceneDetailBean;
import com.solrelin.wywl.dxy.bean.SLActionsBean;
import com.solrelin.wywl.dxy.bean.SLNotificationAction;
import com.solrelin.wywl.dxy.bean.SceneActionsBean;
import com.solrelin.wywl.dxy.bean.SceneDataBean;
import com.solrelin.wywl.dxy.bean.SceneDetailBean;
import com.solrelin.wywl.dxy.bean.SmartCenterStaff;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.bean.TimeLinkagesBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager2;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.pagehome.AddDelayActivity;
import com.solrelin.wywl.dxy.module.pagehome.AddDoDevicesActivity;
import com.solrelin.wywl.dxy.module.pagehome.AddLaunchDevicesActivity;
import com.solrelin.wywl.dxy.module.pagehome.AddLinkWorkTimeActivity;
import com.solrelin.wywl.dxy.module.pagehome.AddSelectLinkActivvity;
import com.solrelin.wywl.dxy.module.pagehome.MyScenesActivity;
import com.solrelin.wywl.dxy.module.pagehome.OutconditionActivity;
import com.solrelin.wywl.dxy.module.pagemine.HomeLocationActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.PermissionUtil;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.dragview.ItemTouchHelperCallback;
import com.solrelin.wywl.dxy.view.dragview.OnStartDragListener;
import com.solrelin.wywl.dxy.view.dragview.StationListAdapter;
import com.solrelin.wywl.dxy.view.dragview.StationListAdapter1;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Acts as the presenter's view, so every request result comes back through onSuccess or onfailed
 * keyed by an HttpConstants code. It is also the OnStartDragListener handed to both list adapters,
 * so a drag handle in either list reaches onStartDrag, which picks the matching ItemTouchHelper.
 * Most state lives in fields shared between the click handlers, the popups and the presenter
 * callbacks, so an edit started in one place is often finished in another.
 */
public class AddLinkActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, OnStartDragListener {
    /**
     * Request codes passed to UIUtils.startActivityForResult and matched in onActivityResult. They
     * must stay distinct: REQUEST_CODE_EVENT and REQUEST_CODE_IFDEVICE share one branch that
     * appends condition rows, while REQUEST_CODE_Config_EVENT rewrites the event row at
     * clickPosition0 instead of appending.
     */
    private static final int REQUEST_CODE_Config_EVENT = 294;//网关事件
    private static final int REQUEST_CODE_EVENT = 295;//网关事件
    private static final int REQUEST_CODE_IFDEVICE = 296;//智能设备条件
    private static final int REQUEST_CODE_ALARM = 297;//输入报警推送内容
    private static final int REQUEST_CODE_TIME = 304;
    private static final int REQUEST_CODE_DELAY = 305;
    private static final int REQUEST_CODE_LINK = 306;
    private static final int REQUEST_CODE_SCENE = 307;
    private static final int REQUEST_CODE_OUTSIDE = 308;
    /**
     * Only matched in onRequestPermissionsResult, where a grant of both location permissions opens
     * HomeLocationActivity.
     */
    private static final int REQUEST_LOCATION_CODE = 309;
    @BindView(R.id.et_linkname)
    EditText etLinkname;
    @BindView(R.id.tv_selectif)
    TextView tvSelectif;
    @BindView(R.id.tv_addout)
    TextView tvAddout;
    @BindView(R.id.tv_smartcenter)
    TextView tvSmartcenter;
    @BindView(R.id.tv_localcentercontent)
    TextView tvLocalcentercontent;
    @BindView(R.id.iv_smartcenter)
    ImageView ivSmartcenter;
    @BindView(R.id.lt_smartcenter)
    LinearLayout ltSmartcenter;
    @BindView(R.id.tv_addsmartdevice)
    TextView tvAddsmartdevice;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.tv_adddo)
    TextView tvAdddo;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.line_view1)
    View lineView1;
    @BindView(R.id.check_view_notify)
    CheckBox checkViewNotify;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_allreadyadd)
    TextView tvAllreadyadd;
    @BindView(R.id.tv_addsport)
    TextView tvAddsport;
    @BindView(R.id.tv_lostsport)
    TextView tvLostsport;
    @BindView(R.id.tv_addsmartdeviceevent)
    TextView tv_addsmartdeviceevent;
    private PermissionUtil permissionUtil;
    @BindView(R.id.lt_worktime)
    LinearLayout ltWorktime;
    @BindView(R.id.my_station_list0)
    RecyclerView mMyStationList0;
    @BindView(R.id.my_station_list)
    RecyclerView mMyStationList;
    @BindView(R.id.view_wbline)
    View viewWbline;
    @BindView(R.id.tv_avail)
    TextView tvAvail;
    /**
     * Which list the pending parameter popup serves: 0 for a condition row at clickPosition0, 1
     * for an action row at clickPosition. It is set just before myPresenter.specifications and
     * read again when the CODE_ABILITIES result arrives, so a second tap on another row before
     * that result changes which list and row the popup edits.
     */
    int CLICKTYPE;
    /**
     * Working-time window shown as start-stop. The defaults cover the whole day on all seven days,
     * as a comma list of day indexes 0 to 6. They are replaced by the first loaded time condition
     * in setSceneData or by the AddLinkWorkTimeActivity result, and they are also the values that
     * picker opens with.
     */
    private String starttime = "00:00", stoptime = "23:59", execdays = "0,1,2,3,4,5,6";
    private Context context;
    private SignDialog signDialog;
    private TextView tvCancle, tvCancle1;
    private TextView tvQiyong, tvQiyong1;
    private TextView tv_cancle;
    private TextView tvJinyong, tvJinyong1;
    private TextView tvYanshi;
    private TextView tvScene;
    private TextView tvLiandong;
    private TextView tvShebei;
    private TextView tvTitle1;
    private ImageView iv_close;
    private TextView bt_start;
    private TextView tvAlarm;
    private View view;
    /**
     * linkid comes from the intent and is only used to request the detail. linkId is the id of the
     * rule actually loaded by setSceneData; deletion uses it and it is handed to the linkage
     * picker, so it stays 0 on a new rule.
     */
    private int linkid;
    private int linkId;
    /**
     * Category and device number of the carrying gateway, null or empty when there is none. They
     * come from the intent, from splitting carryingMethod in setSceneData, or from the gateway
     * popup. A non-null smartdevno switches on the availability flagging in setStationData and
     * setStationData0.
     */
    private String smartcategory;
    private String smartdevno;
    private String smartname;
    /**
     * Screen mode from the intent: 0 edits an existing linkage, 2 edits a recommended one, any
     * other value creates a new one. Saving calls setlinkages only for 0 and addlinkages
     * otherwise, and only type 1 builds the save bean without copying fields from sceneDataBean.
     */
    private int type;
    private CommonPopupWindow timePopupWindow, paramaterPopupWindow, smartSelectPopupWindow, selectLinkPopupWindow, selectLinkPopupWindowIf;
    private CommonPopupWindow selectRWPopupWindow;
    private RecyclerView recyclerview;
    private NumberPickerView picker_hour;
    /**
     * Row index of the action (clickPosition) or condition (clickPosition0) being edited. The
     * parameter popup and the event-configuration result write back to that index, so if rows are
     * removed or moved between the tap and the result, a different row is written.
     */
    private int clickPosition;
    private int clickPosition0;
    private int ispass;
    /**
     * Tells the CODE_APPLICABLESTAFF branch what to do with the gateway's staff list: 0 after a
     * detail load, to fill the whole form through setSceneData; 1 after a gateway was picked in
     * the popup, to re-flag the existing lists only.
     */
    private int TYPE;
    /**
     * Time conditions sent on save. A new rule and the time picker keep exactly one entry with
     * ExecEnabled 10 and ExecPeriod 40; a loaded rule keeps the server's list as is, but only its
     * first entry drives the displayed window.
     */
    private List<TimeLinkagesBean> mDatasAlltimes = new ArrayList<>();
    /**
     * Outside-environment condition values. dipatchData fills it from a loaded rule, the
     * OutconditionActivity result replaces it, and removing the outside row resets it to an empty
     * bean. It is sent on save as it stands, so it is null when none of these ran.
     */
    private OutsideLinkage outsideLinkage = null;
    private List<Eventlinkages> eventlinkages = null;
    private List<ContaionDetailBean> contaionDetailBeanList;
    /**
     * Adapter of the parameter popup's list. It is rebuilt on every open; for condition rows it is
     * then replaced by an AbilityParamsAdapter before being attached.
     */
    CommonRecyclerViewAdapter<AbilitiesBean> adapteparams;
    private View.OnClickListener smartonclicker;
    /**
     * Condition mode sent on save: 10 when any condition suffices, 20 when all must hold, 0 while
     * nothing is chosen. Saving is refused while it is still 0.
     */
    private int ActionType = 0;
    /**
     * The loaded rule. Whenever type is not 1, its id, uid, running flag and version are copied
     * into the save bean, so an edit must not be saved before the detail has arrived.
     */
    private SceneDetailBean.DataBean sceneDataBean;
    private SceneDataBean linkDataBean;
    /**
     * Who carries the rule: the default value when no gateway is set, otherwise "propanel-" or
     * "gatedevice-" followed by category and device number joined by '-'. setSceneData splits it
     * on '-' to recover both parts; for example "gatedevice-G4-123" yields smartcategory G4 and
     * smartdevno 123.
     */
    private String carryingMethod;
    private String carryingTitle;
    List<String> doDisable = new ArrayList<>();
    /**
     * Action rows in execution order. A row's index becomes its order on save, drag moves reorder
     * this list in place, and the edit pickers replace rows by index.
     */
    private List<SLActionsBean> mStationList = new ArrayList<>();
    /**
     * Drag mode of the action list (ISDRAG) and the condition list (ISDRAG0). While either is
     * true, row taps are ignored, and back, the title back button and the right title leave drag
     * mode on both lists instead of closing the screen or deleting.
     */
    private boolean ISDRAG = false;
    private boolean ISDRAG0 = false;
    private List<ConditionsBean> mStationList0 = new ArrayList<>();
    private StationListAdapter mAdapter;
    private StationListAdapter1 mAdapter0;
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelper mItemTouchHelper0;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager0;
    /**
     * Working bean for an AirMateML action during save; each such action gets a fresh instance
     * before its fields are set and it is added to the list.
     */
    private DeviceActionsBean deviceActionsBean;
    /**
     * Image list returned by the outside-environment picker and stored on the outside row at index
     * 0.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Slots used by conditions: 1 when tvAddout is hidden (an outside row sits at index 0), plus
     * one per attribute condition in each deviceLinkages row. For example, an outside row and one
     * device condition with two attributes give 3.
     */
    private int LANCHSPORTS;
    /**
     * Slots used by actions: the number of chosen params of each deviceActions row, and one for
     * every other row. For example, a device row with two params plus a delay and a notification
     * gives 4; a device row with no params yet counts 0.
     */
    private int DOSPORTS;
    /**
     * Slot limit: 16 for a gatedevice carrier, 100 otherwise. Remaining slots are ALLMOST -
     * DOSPORTS - LANCHSPORTS, shown clamped at 0, and a negative remainder blocks saving; for
     * example 16 - 12 - 5 = -1 shows 0 and refuses the save.
     */
    private int ALLMOST;
    /**
     * Whether any condition row (avail0) or action row (avail1) is currently flagged as not
     * carried by the chosen gateway. tvAvail is shown while either is true and hidden when both
     * are false.
     */
    private boolean avail0 = false;
    private boolean avail1 = false;
    /**
     * Scenes and linkages known to the chosen gateway, from CODE_APPLICABLESTAFF. Scene and
     * linkage action rows whose uid is not in its lists get flagged. It is set to null when an
     * APAD is picked, which skips those checks.
     */
    private SmartCenterStaff smartCenterStaff;
    private ListView smartlvListview;
    private TextView tvSmartCancle;
    /**
     * Lux range of an EXISTB lightDegree condition. setSelectParamterPopupWindow loads it from the
     * row's saved condition, the lux picker sets it, and the picker refuses a MAX that is not
     * above MIN.
     */
    int MIN;
    int MAX;
    /**
     * Option indexes of the turn, cmode, cspeed and ctemp abilities. They are the fallback when an
     * AirMateML action's own params lack one while its key-event method string is built on save.
     */
    private int off;
    private int cspeed;
    private int cmode;
    private int ctemp;
    /**
     * Entries shown by the lux picker, 0 to 1300 in steps of 100. The picker is positioned at
     * index MIN / 100 or MAX / 100, so 450 lands on index 4, "400".
     */
    private String[] hours = {"0", "100", "200", "300", "400", "500", "600", "700", "800", "900", "1000", "1100",
            "1200", "1300"};

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep this finished
        // screen as a subscriber and keep delivering device lists to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addlink;
    }

    @Override
    protected void initData() {
        // The right title is delete outside drag mode and done inside it; the title_right branch
        // of onViewClick tells the two apart by ISDRAG and ISDRAG0.
        titleBar.titleRight.setText("删除");
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.red));
        // setStationData and setStationData0 call mAdapter and mAdapter0 without a null check, so
        // both lists must be set up before either refresh runs.
        initView1();
        initView2();
    }

    @Override
    protected void initView() {
        // Device lists posted on the bus while this screen is registered are turned into action
        // rows by onMessageEventAsync.
        EventBus.getDefault().register(this);
        context = this;
        // Missing extras fall back to 0 or null, so an intent without a type is treated as editing
        // linkage linkid, and one without linkid asks for id 0.
        type = getIntent().getIntExtra("type", 0);
        ispass = getIntent().getIntExtra("ispass", 0);
        linkid = getIntent().getIntExtra("linkid", 0);
        smartcategory = getIntent().getStringExtra("smartcategory");
        smartdevno = getIntent().getStringExtra("smartdevno");
        smartname = getIntent().getStringExtra("smartname");
        // Types 0 and 2 only start a request here; the form is filled later from onSuccess, either
        // directly or after the gateway's staff list has been fetched.
        if (type == 0) {
            titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.editor_link));
            myPresenter.linkageDetail(linkid, ConstantData.HOOMID);
            titleBar.titleRight.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.editor_link));
            myPresenter.recommendDetail(ConstantData.HOOMID, linkid);
            titleBar.titleRight.setVisibility(View.VISIBLE);
        } else {
            // For a new rule, ispass decides whether the outside-environment entry is offered: 0
            // hides it, 1 shows it, and any other value leaves the layout's own visibility.
            if (ispass == 0) {
                tvAddout.setVisibility(View.GONE);
            } else if (ispass == 1) {
                tvAddout.setVisibility(View.VISIBLE);
            }
            titleBar.titleRight.setVisibility(View.GONE);
            titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.add_linktitle));
            tvWorktime.setText(starttime + "-" + stoptime);
            // A new rule starts with one all-day, all-week time condition, so a save carries a
            // window even if the time picker is never opened.
            TimeLinkagesBean mTimeListDatas = new TimeLinkagesBean();
            mTimeListDatas.setExecEnabled(10);
            mTimeListDatas.setExecPeriod(40);
            mTimeListDatas.setExecTime(starttime);
            mTimeListDatas.setExpiredTime(stoptime);
            mTimeListDatas.setExecDays(execdays);
            mDatasAlltimes.add(mTimeListDatas);
            ltSmartcenter.setVisibility(View.GONE);
            tvLocalcentercontent.setVisibility(View.GONE);
            tvAvail.setVisibility(View.GONE);
            viewWbline.setVisibility(View.VISIBLE);
            // With no gateway category the rule uses the default carrying method and 100 slots; an
            // APAD category is carried as "propanel" with 100 slots, any other as "gatedevice"
            // with 16. For example, category G4 and number 55 give "gatedevice-G4-55" and ALLMOST
            // 16.
            if(TextUtils.isEmpty(smartcategory)){
                carryingMethod = "cloud-api.vendor.example";
                carryingTitle = null;
                ALLMOST = 100;
            }else {
                if (smartcategory.equals("APAD")) {
                    carryingMethod = "propanel" + "-" + smartcategory + "-" + smartdevno;
                    carryingTitle = smartname;
                    ALLMOST = 100;
                } else {
                    carryingMethod = "gatedevice" + "-" + smartcategory + "-" + smartdevno;
                    carryingTitle = smartname;
                    ALLMOST = 16;
                }
            }
            // Both counters are still 0 here, so a new screen shows the whole ALLMOST as remaining
            // slots.
            if (ALLMOST - DOSPORTS - LANCHSPORTS >= 0) {
                tvLostsport.setText(ALLMOST - DOSPORTS - LANCHSPORTS + "");
            } else {
                tvLostsport.setText("0");
            }
        }
        // Leaves drag mode on both lists when either is active, restoring the back arrow and the
        // delete text and hiding the drag handles; only outside drag mode does the button close
        // the screen.
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ISDRAG || ISDRAG0) {
                    Drawable dl = getResources().getDrawable(R.mipmap.image_back);
                    dl.setBounds(0, 0, dl.getMinimumWidth(), dl.getMinimumHeight());
                    titleBar.titleBack.setCompoundDrawables(dl, null, null, null);
                    titleBar.titleBack.setText("");
                    titleBar.titleRight.setText("删除");
                    mAdapter.showDrag = false;
                    ISDRAG = false;
                    mAdapter.notifyDataSetChanged();
                    mAdapter0.showDrag = false;
                    ISDRAG0 = false;
                    mAdapter0.notifyDataSetChanged();
                } else {
                    finish();
                }
            }
        });
        // Taps on these views are routed to onViewClick, which switches on the view id.
        ViewUtils.setOnClickListeners(this, tvSelectif, tvAddout, tvAddsmartdevice, tvWorktime, tvAdddo, ltSmartcenter, btDelete, tv_addsmartdeviceevent);
    }

    /**
     * Fills the form from a loaded rule: name, id, condition mode, time window, carrier, notify
     * flag and both lists. The lists are drawn once at once, then dipatchData runs on an io thread
     * to mark saved options as selected and resolve device ids, and both lists are drawn again on
     * the main thread. Called from the detail results, or from CODE_APPLICABLESTAFF when a gateway
     * is involved, so smartCenterStaff is already set by then.
     */
    private void setSceneData(SceneDetailBean.DataBean data) {
        etLinkname.setText(data.getSceneName());
        linkId = data.getId();
        ActionType = data.getActionType();
        // Only 10 and 20 set the label; any other value leaves the text as it was while ActionType
        // keeps that value.
        if (ActionType == 10) {
            tvSelectif.setText(UIUtils.getString(context, R.string.anyequipment_conditionsmet));
        } else if (ActionType == 20) {
            tvSelectif.setText(UIUtils.getString(context, R.string.allequipment_conditionsmet));
        }
        // The rule's time conditions replace the local list; its first entry sets the displayed
        // window and the values the time picker opens with, and a missing or empty list falls back
        // to one default entry built from the current fields.
        mDatasAlltimes = data.getTimeConditions();
        if (mDatasAlltimes != null && mDatasAlltimes.size() > 0) {
            starttime = mDatasAlltimes.get(0).getExecTime();
            stoptime = mDatasAlltimes.get(0).getExpiredTime();
            execdays = mDatasAlltimes.get(0).getExecDays();

        } else {
            mDatasAlltimes = new ArrayList<>();
            TimeLinkagesBean mTimeListDatas = new TimeLinkagesBean();
            mTimeListDatas.setExecEnabled(10);
            mTimeListDatas.setExecPeriod(40);
            mTimeListDatas.setExecTime(starttime);
            mTimeListDatas.setExpiredTime(stoptime);
            mTimeListDatas.setExecDays(execdays);
            mDatasAlltimes.add(mTimeListDatas);
        }
        tvWorktime.setText(starttime + "-" + stoptime);
        carryingMethod = data.getCarryingMethod();
        carryingTitle = data.getCarryingTitle();
        tvAddout.setVisibility(View.VISIBLE);
        viewWbline.setVisibility(View.VISIBLE);
        // Any carrier other than the default shows the gateway row; category and number are taken
        // back from the '-' separated method, and a value with fewer than three parts keeps the
        // previous smartcategory and smartdevno. Category APAD gives 100 slots, any other 16.
        if (carryingMethod != null && !carryingMethod.equals("cloud-api.vendor.example")) {
            ltSmartcenter.setVisibility(View.VISIBLE);
            tvLocalcentercontent.setVisibility(View.VISIBLE);
            tvSmartcenter.setText(carryingTitle + "");
            String[] split = carryingMethod.split("-");
            if (split.length > 2) {
                smartcategory = split[1];
                smartdevno = split[2];
                if (smartcategory.equals("APAD")) {
                    ALLMOST = 100;
                } else {
                    ALLMOST = 16;
                }
            }
        } else {
            ltSmartcenter.setVisibility(View.GONE);
            tvLocalcentercontent.setVisibility(View.GONE);
            tvAvail.setVisibility(View.GONE);
            ALLMOST = 100;
        }
        // Notify type 20 checks the box and anything else clears it; the save writes back 20 or
        // 10.
        if (data.getNotifyType() == 20) {
            checkViewNotify.setChecked(true);
        } else {
            checkViewNotify.setChecked(false);
        }
        // The lists become the detail bean's own list objects, so later edits to the rows also
        // change sceneDataBean's data.
        mStationList = data.getActions();
        mStationList0 = data.getConditions();
        setStationData(mStationList);
        setStationData0(mStationList0);
        // The emitted string is only a signal: dipatchData mutates the rows in place on the io
        // thread, and onNext then redraws them on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                dipatchData(mStationList, mStationList0);
                e.onNext("aaa");
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())//请求数据在IO线程
                .observeOn(AndroidSchedulers.mainThread())//更新数据在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        LogUtils.d("在此处主线程中进行UI的更新");
                        setStationData(mStationList);
                        setStationData0(mStationList0);
                        LogUtils.d("mStationList0=============" + JsonUtils.parseBeantojson(mStationList0));
                    }

                    // Both end callbacks close the loading dialog; onComplete follows onNext, so a
                    // normal run redraws the lists before the dialog closes.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("在此处主线程中进行UI的更新onError");
                        hideLoaddialog();
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("在此处主线程中进行UI的更新onComplete");
                        hideLoaddialog();
                    }
                });

    }

    /**
     * Runs on an io thread. For every action it sets order to the row index; for deviceActions it
     * marks the saved param indexes as selected in the matching home device's abilities and copies
     * that device's id into the row. For every condition it sets order; deviceLinkages rows get
     * category, devno, device id and the device's abilities with saved conditions selected, and an
     * outside row's typed entries are folded into outsideLinkage.
     */
    private void dipatchData(List<SLActionsBean> list, List<ConditionsBean> list0) {
        // Works on the cached home device list; a device number absent from it leaves the
        // abilities empty and the row id unchanged.
        List<DeviceDateBean> devices = ConstantData.myHomeDevices.getData();
        for (int i = 0; i < list.size(); i++) {
            SLActionsBean bean = list.get(i);
            bean.setOrder(i);
            String type = bean.getType();
            switch (type) {
                case "deviceActions":
                    // Action abilities (type 2) nest twice: ability, then the OptionsBeanX whose
                    // identity equals the param's key, then the OptionsBean whose index equals the
                    // param's index. A param with abilityIdentity ctemp, key k and index 3 selects
                    // option 3 under ctemp's group k.
                    List<ActionParamsBean> actionParams = list.get(i).getDetail().getActionParams();
                    String devno = list.get(i).getDetail().getDevNo();
                    List<AbilitiesBean> abilities = new ArrayList<>();

                    // The loop does not stop at a match, so when several devices share the number
                    // the last one's abilities and id are used.
                    for (int k = 0; k < devices.size(); k++) {
                        DeviceDateBean deviceDateBean = devices.get(k);
                        if (devno.equals(deviceDateBean.getDevNo())) {
                            abilities = deviceDateBean.getAbilities();
                            bean.getDetail().setId(deviceDateBean.getId());
                        }
                    }
                    for (int p = 0; p < abilities.size(); p++) {
                        if (abilities.get(p).getAbilityType() == 2) {
                            for (int j = 0; j < actionParams.size(); j++) {
                                if (abilities.get(p).getAbilityIdentity().equals(actionParams.get(j).getAbilityIdentity())) {
                                    List<AbilitiesBean.OptionsBeanX> options = abilities.get(p).getOptions();

                                    for (int q = 0; q < options.size(); q++) {
                                        if (options.get(q).getAbilityIdentity().equals(actionParams.get(j).getKey())) {
                                            List<OptionsBean> optionsBeans = options.get(q).getOptions();
                                            for (int k = 0; k < optionsBeans.size(); k++) {
                                                if (optionsBeans.get(k).getIndex() == actionParams.get(j).getIndex()) {
                                                    optionsBeans.get(k).setSelect(true);
                                                }
                                            }
                                            options.get(q).setOptions(optionsBeans);
                                        }
                                    }
                                    abilities.get(p).setOptions(options);
                                }
                            }
                        }
                    }
                    list.set(i, bean);
                    break;
            }
        }

        for (int i = 0; i < list0.size(); i++) {
            ConditionsBean conditionsBean = list0.get(i);
            conditionsBean.setOrder(i);
            String type = conditionsBean.getType();
            switch (type) {
                case "deviceLinkages":
                    //设备联动
                    ContaionDetailBean contaionDetailBean = JsonUtils.parseJsonToBean
                            (JsonUtils.parseBeantojson(list0.get(i).getDetail()), ContaionDetailBean.class);
                    List<AtttibuteConditionsBean> atttibuteConditions = contaionDetailBean.getAtttibuteConditions();
                    String category = contaionDetailBean.getCategory();
                    String devno1 = contaionDetailBean.getDevNo();
                    // Category and devno are copied onto the row itself, which is where
                    // onItemClickListener0 and the save look for devno first.
                    list0.get(i).setCategory(category);
                    list0.get(i).setDevno(devno1);
                    List<AbilitiesBean> abilities1 = new ArrayList<>();
                    for (int k = 0; k < devices.size(); k++) {
                        DeviceDateBean mdataBean = devices.get(k);
                        if (devno1.equals(mdataBean.getDevNo())) {
                            abilities1 = mdataBean.getAbilities();
                            LogUtils.d("mdataBean===" + mdataBean.getId());
                            contaionDetailBean.setId(mdataBean.getId());
                            list0.get(i).setId(mdataBean.getId());
                        }
                    }
                    //遍历所有属性
                    for (int j = 0; j < abilities1.size(); j++) {
                        if (abilities1.get(j).getAbilityType() == 1) {
                            for (int k = 0; k < atttibuteConditions.size(); k++) {
                                if (atttibuteConditions.get(k).getAbilityIdentity().equals(abilities1.get(j).getAbilityIdentity())) {
                                    List<AbilitiesBean.OptionsBeanX> options = abilities1.get(j).getOptions();
                                    for (int m = 0; m < options.size(); m++) {
                                        if (options.get(m).getIndex() == atttibuteConditions.get(k).getIndex()) {
                                            options.get(m).setSelect(true);
                                        }
                                    }
                                    abilities1.get(j).setOptions(options);
                                }
                            }
                        }
                    }
                    LogUtils.d("abilities======" + JsonUtils.parseBeantojson(abilities1));
                    list0.get(i).setAbilities(abilities1);
                    list0.set(i, list0.get(i));
                    break;
                case "outside":
                    // The outside detail is a list of typed entries kept in
                    // contaionDetailBeanList; each entry's detail index becomes the string value
                    // of the matching outsideLinkage field, so a temperature entry with index 4
                    // sets temperature to "4". Unknown types are skipped.
                    contaionDetailBeanList = JsonUtils.parseJsonToList(JsonUtils.parseBeantojson(list0.get(i).getDetail()), new TypeToken<List<ContaionDetailBean>>() {
                    }.getType());
                    outsideLinkage = new OutsideLinkage();
                    for (int j = 0; j < contaionDetailBeanList.size(); j++) {
                        if (contaionDetailBeanList.get(j).getType().equals("sunUpOrDown")) {
                            outsideLinkage.setSunUpOrDown(contaionDetailBeanList.get(j).getDetail().getIndex() + "");
                        } else if (contaionDetailBeanList.get(j).getType().equals("airQuality")) {
                            outsideLinkage.setAirQuality(contaionDetailBeanList.get(j).getDetail().getIndex() + "");
                        } else if (contaionDetailBeanList.get(j).getType().equals("weatherCondition")) {
                            outsideLinkage.setWeatherCondition(contaionDetailBeanList.get(j).getDetail().getIndex() + "");
                        } else if (contaionDetailBeanList.get(j).getType().equals("temperature")) {
                            outsideLinkage.setTemperature(contaionDetailBeanList.get(j).getDetail().getIndex() + "");
                        } else if (contaionDetailBeanList.get(j).getType().equals("humidity")) {
                            outsideLinkage.setHumidity(contaionDetailBeanList.get(j).getDetail().getIndex() + "");
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Opens the editor for a tapped action row by its type and is ignored during drag mode. Edits
     * carry the row position so the result replaces that row; deviceActions first fetches the
     * device's abilities, and the popup opens only when CODE_ABILITIES arrives.
     */
    private StationListAdapter.OnItemClickListener onItemClickListener = new StationListAdapter.OnItemClickListener<SLActionsBean>() {
        @Override
        public void onItemClick(View view, int position, SLActionsBean data) {
            Log.d("click", "click item");
            LogUtils.d("data=====================" + JsonUtils.parseBeantojson(data));
            LogUtils.d("position=====================" + position);
            if (!ISDRAG) {
                String type = data.getType();
                switch (type) {
                    case "linkage"://联动
                        showPopupWindLink(position);
                        break;
                    case "deviceActions"://智能设备动作
                        CLICKTYPE = 1;
                        clickPosition = position;
                        // CLICKTYPE and clickPosition are set before the request because the
                        // CODE_ABILITIES branch reads them when the answer comes back.
                        myPresenter.specifications(data.getDetail().getCategory(), data.getDetail().getDevNo());
                        break;
                    case "delayActions"://延时
                        Intent intent0 = new Intent(context, AddDelayActivity.class);
                        intent0.putExtra("seconds", data.getDetail().getSeconds());
                        // type 1 with a position asks AddDelayActivity for an edit, which
                        // onActivityResult applies with set(position) instead of add.
                        intent0.putExtra("type", 1);
                        intent0.putExtra("position", position);
                        UIUtils.startActivityForResult(intent0, REQUEST_CODE_DELAY);
                        break;
                    case "notificationAction"://报警通知
                        Intent intent2_0 = new Intent(context, AlarmPushActivity.class);
                        intent2_0.putExtra("content", data.getDetail().getNotifyContent());
                        intent2_0.putExtra("type", 1);
                        intent2_0.putExtra("position", position);
                        UIUtils.startActivityForResult(intent2_0, AddLinkActivity.REQUEST_CODE_ALARM);
                        break;
                    // No position is passed here, so the result is handled by the shared
                    // REQUEST_CODE_EVENT branch, which appends new condition rows.
                    case "eventLinkages"://智能网关事件
                        Intent intent2 = new Intent();
                        intent2.setClass(context, AddEventDeviceActivity.class);
                        UIUtils.startActivityForResult(intent2, AddLinkActivity.REQUEST_CODE_EVENT);
                        break;
                }
            }
        }
    };

    /**
     * Opens the editor for a tapped condition row, ignored during drag mode: outside reopens its
     * picker with the current values, deviceLinkages fetches the device's abilities for the
     * condition popup, and eventLinkages opens event selection for that row's device.
     */
    private StationListAdapter1.OnItemClickListener onItemClickListener0 = new StationListAdapter1.OnItemClickListener<ConditionsBean>() {

        @Override
        public void onItemClick(View view, int position, ConditionsBean data) {
            Log.d("click", "click item");
            LogUtils.d("data=====================" + JsonUtils.parseBeantojson(data));
            LogUtils.d("position=====================" + position);
            if (!ISDRAG0) {
                String type = data.getType();
                switch (type) {
                    case "outside":
                        Intent mIntent = new Intent(context, OutconditionActivity.class);
                        mIntent.putExtra("data", JsonUtils.parseBeantojson(outsideLinkage));
                        UIUtils.startActivityForResult(mIntent, AddLinkActivity.REQUEST_CODE_OUTSIDE);
                        break;
                    case "deviceLinkages"://智能设备条件
                        ContaionDetailBean contaionDetailBean = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(data.getDetail()), ContaionDetailBean.class);
                        CLICKTYPE = 0;
                        clickPosition0 = position;
                        myPresenter.specifications(contaionDetailBean.getCategory(), contaionDetailBean.getDevNo());
                        break;
                    case "eventLinkages"://智能网关事件
                        clickPosition0 = position;
                        // A row added in this session carries devno on the bean; a loaded row has
                        // it only inside its detail, which is parsed as the fallback.
                        String devno = data.getDevno();
                        if (TextUtils.isEmpty(devno)) {
                            Eventlinkages eventlinkages = GsonUtil.getBean(GsonUtil.getString(data.getDetail()), Eventlinkages.class);
                            String devNo = eventlinkages.getDevNo();
                            devno = devNo;
                        }
                        Intent intent = new Intent(AddLinkActivity.this, SelectDeviceEventAcitivity.class);
                        intent.putExtra("devno", devno);
                        UIUtils.startActivityForResult(intent, AddLinkActivity.REQUEST_CODE_Config_EVENT);


                        break;

                }
            }
        }


    };

    /**
     * Creates the action adapter once and attaches its listeners each call. Entering drag mode
     * turns the title into cancel and done and hides the save button; removal recounts slots and
     * availability; moves reorder mStationList to match the screen.
     */
    private StationListAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new StationListAdapter(this, this, false);
        }
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setOnDragListener(new StationListAdapter.OnDragListener() {
            @Override
            public void mOnDrag(boolean isdrag) {
                Log.d("拖拽回调", "" + isdrag);
                ISDRAG = isdrag;
                if (isdrag) {
                    titleBar.titleBack.setText("取消");
                    titleBar.titleRight.setText("完成");
                    titleBar.titleBack.setCompoundDrawables(null, null, null, null);
                    btDelete.setVisibility(View.GONE);
                } else {
                    Drawable dl = getResources().getDrawable(R.mipmap.image_back);
                    dl.setBounds(0, 0, dl.getMinimumWidth(), dl.getMinimumHeight());
                    titleBar.titleBack.setCompoundDrawables(dl, null, null, null);
                    titleBar.titleBack.setText("");
                    titleBar.titleRight.setText("删除");
                    btDelete.setVisibility(View.VISIBLE);
                }


            }
        });
        mAdapter.setOnItemRemoveListener(new StationListAdapter.OnItemRemoveListener<SLActionsBean>() {
            @Override
            public void mOnItemRemove(View v, int position, SLActionsBean data) {
                // Removal recomputes the counts that setStationData would, but keeps each
                // remaining row's flag as last set; the availability summary is then rebuilt from
                // those flags.
                avail0 = false;
                avail1 = false;
                mStationList.remove(position);
                tvAllreadyadd.setText(mStationList.size() + "");
                DOSPORTS = 0;
                for (int i = 0; i < mStationList.size(); i++) {
                    if (mStationList.get(i).getType().equals("deviceActions")) {
                        if (mStationList.get(i).getDetail() != null && mStationList.get(i).getDetail().getActionParams() != null) {
                            DOSPORTS += mStationList.get(i).getDetail().getActionParams().size();
                        }
                    } else {
                        DOSPORTS += 1;
                    }
                }
                tvAddsport.setText(DOSPORTS + LANCHSPORTS + "");

                if (ALLMOST - DOSPORTS - LANCHSPORTS >= 0) {
                    tvLostsport.setText(ALLMOST - DOSPORTS - LANCHSPORTS + "");
                } else {
                    tvLostsport.setText("0");
                }

                // Each list stops at its first flagged row; tvAvail follows whether either list
                // has one.
                for (int i = 0; i < mStationList.size(); i++) {
                    if (mStationList.get(i).getDetail().isAvail()) {
                        avail1 = true;
                        break;
                    }
                }
                for (int i = 0; i < mStationList0.size(); i++) {
                    if (mStationList0.get(i).isAvail()) {
                        avail0 = true;
                        break;
                    }
                }
                if (avail0 || avail1) {
                    tvAvail.setVisibility(View.VISIBLE);
                } else {
                    tvAvail.setVisibility(View.GONE);
                }
            }
        });
        mAdapter.setOnNotifyItemMoved(new StationListAdapter.OnItemMovedListener() {
            @Override
            public void mOnNotifyItemMoved(int position_from, int position_to) {
                // The backing list is moved in step with the adapter, so the saved order follows
                // the visible order; moving from 0 to 2 in [A, B, C] gives [B, C, A].
                mStationList.add(position_to, mStationList.remove(position_from));

            }
        });
        return mAdapter;
    }

    /**
     * Same wiring as getAdapter for the condition list, except that entering drag mode leaves the
     * save button visible.
     */
    private StationListAdapter1 getAdapter0() {
        if (mAdapter0 == null) {
            mAdapter0 = new StationListAdapter1(this, this, false);
        }
        mAdapter0.setOnItemClickListener(onItemClickListener0);
        mAdapter0.setOnDragListener(new StationListAdapter1.OnDragListener() {
            @Override
            public void mOnDrag(boolean isdrag) {
                Log.d("拖拽回调0", "" + isdrag);
                ISDRAG0 = isdrag;
                if (isdrag) {
                    titleBar.titleBack.setText("取消");
                    titleBar.titleRight.setText("完成");
                    titleBar.titleBack.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable dl = getResources().getDrawable(R.mipmap.image_back);
                    dl.setBounds(0, 0, dl.getMinimumWidth(), dl.getMinimumHeight());
                    titleBar.titleBack.setCompoundDrawables(dl, null, null, null);
                    titleBar.titleBack.setText("");
                    titleBar.titleRight.setText("删除");
                }


            }
        });
        mAdapter0.setOnItemRemoveListener(new StationListAdapter1.OnItemRemoveListener<ConditionsBean>() {
            @Override
            public void mOnItemRemove(View v, int position, ConditionsBean data) {
                avail0 = false;
                avail1 = false;
                // Removing the outside row resets its values and shows the entry to add it again;
                // that visibility then sets the LANCHSPORTS base below.
                if (data.getType().equals("outside")) {
                    outsideLinkage = new OutsideLinkage();
                    tvAddout.setVisibility(View.VISIBLE);
                    viewWbline.setVisibility(View.VISIBLE);
                }
                mStationList0.remove(position);
                tvAvail.setVisibility(View.GONE);
                // The outside row counts one slot while tvAddout is hidden; an outside row plus a
                // device condition with two attributes gives 3.
                if (tvAddout.getVisibility() == View.VISIBLE) {
                    LANCHSPORTS = 0;
                } else {
                    LANCHSPORTS = 1;
                }
                for (int i = 0; i < mStationList0.size(); i++) {
                    if (mStationList0.get(i).getType().equals("deviceLinkages") && mStationList0.get(i).getDetail() != null) {
                        ContaionDetailBean contaionDetailBean = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(mStationList0.get(i).getDetail()), ContaionDetailBean.class);
                        if (contaionDetailBean.getAtttibuteConditions() != null) {
                            LANCHSPORTS += contaionDetailBean.getAtttibuteConditions().size();
                        }
                    }
                }
                if (ALLMOST - DOSPORTS - LANCHSPORTS >= 0) {
                    tvLostsport.setText(ALLMOST - DOSPORTS - LANCHSPORTS + "");
                } else {
                    tvLostsport.setText("0");
                }
                for (int i = 0; i < mStationList.size(); i++) {
                    if (mStationList.get(i).getDetail().isAvail()) {
                        avail1 = true;
                        break;
                    }
                }
                for (int i = 0; i < mStationList0.size(); i++) {
                    if (mStationList0.get(i).isAvail()) {
                        avail0 = true;
                        break;
                    }
                }
                if (avail0 || avail1) {
                    tvAvail.setVisibility(View.VISIBLE);
                } else {
                    tvAvail.setVisibility(View.GONE);
                }
            }
        });
        mAdapter0.setOnNotifyItemMoved(new StationListAdapter1.OnItemMovedListener() {
            @Override
            public void mOnNotifyItemMoved(int position_from, int position_to) {
                mStationList0.add(position_to, mStationList0.remove(position_from));

            }
        });
        return mAdapter0;
    }

    /**
     * Sets up the condition list: nested scrolling is turned off so it scrolls with the outer
     * ScrollView, and its drag helper is kept in mItemTouchHelper0 so onStartDrag can reach it.
     */
    private void initView1() {
        mAdapter0 = getAdapter0();
        layoutManager0 = new LinearLayoutManager(this);
        mMyStationList0.setNestedScrollingEnabled(false);
        mMyStationList0.setAdapter(mAdapter0);
        mMyStationList0.setLayoutManager(layoutManager0);
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAdapter0);
        mItemTouchHelper0 = new ItemTouchHelper(callback);
        mItemTouchHelper0.attachToRecyclerView(mMyStationList0);

    }

    /**
     * The action list keeps its own drag helper in mItemTouchHelper.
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
     * Handles taps on the form rows, the save button and the right title. Each picker branch names
     * its target class on the shared Intent and starts it for a result that onActivityResult
     * matches by request code.
     */
    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_selectif:
                hideKeyboard();
                showPopupWindIF();
                break;
            case R.id.tv_worktime:
                intent.setClass(context, AddLinkWorkTimeActivity.class);
                // The time picker opens with the current window and days.
                intent.putExtra("start", starttime);
                intent.putExtra("stop", stoptime);
                intent.putExtra("execdays", execdays);
                UIUtils.startActivityForResult(intent, AddLinkActivity.REQUEST_CODE_TIME);
                break;
            case R.id.tv_addsmartdevice:
                intent.setClass(context, AddLaunchDevicesActivity.class);
                // type 0 plus the carrier's category and number are handed to the condition device
                // picker.
                intent.putExtra("type", 0);
                intent.putExtra("smartcategory", smartcategory);
                intent.putExtra("smartdevno", smartdevno);
                UIUtils.startActivityForResult(intent, AddLinkActivity.REQUEST_CODE_IFDEVICE);
                break;
            case R.id.tv_addsmartdeviceevent:
                intent.setClass(context, AddEventDeviceActivity.class);
                UIUtils.startActivityForResult(intent, AddLinkActivity.REQUEST_CODE_EVENT);
                break;
            case R.id.tv_addout:

                intent.setClass(this, OutconditionActivity.class);
                UIUtils.startActivityForResult(intent, AddLinkActivity.REQUEST_CODE_OUTSIDE);
                break;
            case R.id.lt_smartcenter:
                // The gateway list comes back as CODE_APPLICABLEGATEWAYS, which opens
                // showPopupSmartSelect.
                myPresenter.applicablegateways(ConstantData.HOOMID);
                break;
            case R.id.tv_adddo:
                showPopupWindRW();
                break;
            // Save runs its checks in order: name, condition mode, slot limit, a condition while
            // the outside entry is still offered, at least one action, and no trailing delay. Each
            // failure shows a toast and stops before anything is sent.
            case R.id.bt_delete:
                if (TextUtils.isEmpty(etLinkname.getText().toString())) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_inputlinkname));
                    return;
                }
                if (ActionType == 0) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_selectifclass));
                    return;
                }
                //判断联动数量是否已达到配置，动作条件相加
                if (ALLMOST - DOSPORTS - LANCHSPORTS < 0) {
                    UIUtils.showToast("联动最多支持添加" + ALLMOST + "个动作");
                    return;
                }
                // Only enforced while tvAddout is visible; with the entry hidden an empty
                // condition list passes this check.
                if (tvAddout.getVisibility() == View.VISIBLE && mStationList0.size() == 0) {
                    UIUtils.showToast("请添加启动条件");
                    return;
                }

                // Type 1 starts a fresh rule that is running at version 2.0; other types copy id,
                // uid, running flag and version from sceneDataBean, which must have been loaded by
                // now.
                linkDataBean = new SceneDataBean();
                if (type == 1) {
                    linkDataBean.setOnRunning(true);
                    linkDataBean.setVersion("2.0");
                    linkDataBean.setCarryingMethod(carryingMethod);
                    linkDataBean.setCarryingTitle(carryingTitle);
                } else {
                    linkDataBean.setId(sceneDataBean.getId());
                    linkDataBean.setUid(sceneDataBean.getUid());
                    linkDataBean.setOnRunning(sceneDataBean.isOnRunning());
                    linkDataBean.setVersion(sceneDataBean.getVersion());
                    linkDataBean.setCarryingMethod(carryingMethod);
                    linkDataBean.setCarryingTitle(carryingTitle);
                }
                linkDataBean.setHomeId(ConstantData.HOOMID);
                linkDataBean.setActionType(ActionType);
                linkDataBean.setSceneName(etLinkname.getText().toString());
                linkDataBean.setSceneIcon("icon");
                linkDataBean.setSceneCategory("联动");
                linkDataBean.setExecManural(10);
                // A checked notify box saves 20, otherwise 10, matching how setSceneData reads the
                // value back.
                if (checkViewNotify.isChecked()) {
                    linkDataBean.setNotifyType(20);
                } else {
                    linkDataBean.setNotifyType(10);
                }
                if (mStationList.size() == 0) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_adddodevice));
                    return;
                }
                // A delay needs a later action to delay: [device, delay] is refused while [delay,
                // device] passes.
                if (mStationList.get(mStationList.size() - 1).getType().equals("delayActions")) {
                    UIUtils.showToast("延时不能作为最后一个执行任务");
                    return;
                }


                // A one-element array lets the worker thread's anonymous class update the
                // consecutive-delay counter.
                final int[] num = {0};
                final List<DeviceLinkages> deviceLinkages = new ArrayList<>();
                final List<DeviceActionsBean> deviceActions = new ArrayList<>();
                final List<DelayActionsBean> delayActions = new ArrayList<>();
                final List<SLNotificationAction> notificationActions = new ArrayList<>();
                final List<SceneActionsBean> sceneActions = new ArrayList<>();
                final List<Eventlinkages> eventlinkages = new ArrayList<>();
                // Conditions are converted here on the main thread; outside rows are not listed,
                // because outsideLinkage is sent as a whole.
                for (int i = 0; i < mStationList0.size(); i++) {
                    String type = mStationList0.get(i).getType();
                    switch (type) {
                        case "deviceLinkages"://智能设备条件
                            ContaionDetailBean condition = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(mStationList0.get(i).getDetail()), ContaionDetailBean.class);
                            List<AtttibuteConditionsBean> atttibuteConditions = condition.getAtttibuteConditions();
                            DeviceLinkages mDeviceLinkages = new DeviceLinkages();
                            mDeviceLinkages.setDevNo(condition.getDevNo());
                            mDeviceLinkages.setCategory(condition.getCategory());
                            // A device condition without attribute conditions stops the whole save
                            // with a toast.
                            if (atttibuteConditions != null && atttibuteConditions.size() != 0) {
                                for (int j = 0; j < atttibuteConditions.size(); j++) {
                                    atttibuteConditions.get(j).setMin(atttibuteConditions.get(j).getMin());
                                    atttibuteConditions.get(j).setMax(atttibuteConditions.get(j).getMax());
                                }
                                mDeviceLinkages.setAtttibuteConditions(atttibuteConditions);
                                deviceLinkages.add(mDeviceLinkages);
                            } else {
                                UIUtils.showToast("请设置设备动作");
                                return;
                            }
                            break;
                        case "eventLinkages"://网关事件
                            ConditionsBean conditionsBean = mStationList0.get(i);
                            Object detail = conditionsBean.getDetail();
                            if (detail == null) {
                                UIUtils.showToast("请设置设备事件");
                                return;
                            }
                            // The detail is read through toString() as JSON, which matches the
                            // JSON string stored by the REQUEST_CODE_Config_EVENT branch.
                            CotegaryEventBean.CategoryEvent eventBean = JsonUtils.parseJsonToBean(detail.toString(), CotegaryEventBean.CategoryEvent.class);
                            Eventlinkages eventlinkages1 = new Eventlinkages();
                            // The row's devno wins; otherwise the event detail's number is used,
                            // and with neither the save stops.
                            String devno = conditionsBean.getDevno();
                            if (TextUtils.isEmpty(devno)) {
                                if (TextUtils.isEmpty(eventBean.getDevNo())) {
                                    devno = null;
                                } else {
                                    devno = eventBean.getDevNo();
                                }
                            }
                            if (devno == null) {
                                ToastUtils.showShort("设备编号");
                                return;
                            }
                            eventlinkages1.setDevNo(devno);
                            eventlinkages1.setEventCode(eventBean.getEventCode());
                            eventlinkages1.setEventLevel(eventBean.getEventLevel());
                            eventlinkages1.setEventType(eventBean.getEventType());
                            eventlinkages1.setId(eventBean.getId());
                            eventlinkages.add(eventlinkages1);
                            break;

                    }
                }
                //执行动作
                new Thread() {
                    @Override
                    public void run() {
                        // num[0] counts delay rows in a run and resets on any other row, so a
                        // second delay in a row stops the save: [delay, device, delay] peaks at 1
                        // and passes, [device, delay, delay] reaches 2 at index 2.
                        for (int q = 0; q < mStationList.size(); q++) {
                            if (mStationList.get(q).getType().equals("delayActions")) {
                                num[0]++;
                            } else {
                                num[0] = 0;
                            }
                            if (num[0] > 1) {
                                UIUtils.showToast("不能添加两个连续的延时");
                                return;
                            }
                            String type = mStationList.get(q).getType();
                            switch (type) {
                                case "deviceActions"://智能设备动作
                                    List<ActionParamsBean> actionParams = mStationList.get(q).getDetail().getActionParams();
                                    //判断是否选择参数
                                    if (actionParams == null || actionParams.size() == 0) {
                                        UIUtils.showToast("请选择设备动作");
                                        return;
                                    }
                                    for (int j = 0; j < actionParams.size(); j++) {
                                        actionParams.get(j).setValue(actionParams.get(j).getValue());
                                    }
                                    deviceActionsBean = new DeviceActionsBean();
                                    // AirMateML devices need an IR code fetched for the selected state
                                    if (mStationList.get(q).getDetail().getCategory().equals("AirMateML")) {
                                        // Only the home device with the row's number is used; if
                                        // none matches, no action is added for this row and the
                                        // save goes on.
                                        List<DeviceDateBean> data = ConstantData.myHomeDevices.getData();
                                        for (int p = 0; p < data.size(); p++) {
                                            if (mStationList.get(q).getDetail().getDevNo().equals(data.get(p).getDevNo())) {
                                                String devParams = data.get(p).getDevParams();
                                                if (devParams == null || devParams.isEmpty()) {
                                                    UIUtils.showToast("空调伴侣暂无绑定遥控器");
                                                    return;
                                                }
                                                ConditionerStateBean bean = JsonUtils.parseJsonToBean(devParams, ConditionerStateBean.class);
                                                String type1 = bean.getrType();
                                                // Params are applied in list order and unknown
                                                // identities are ignored, so a later param for the
                                                // same identity wins.
                                                int aOff = off, aMode = cmode, aTemp = ctemp, aSpeed = cspeed;
                                                for (ActionParamsBean param : actionParams) {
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
                                                // The temperature index is sent one lower, floored
                                                // at 0: indexes 0 and 1 both give 0, index 5 gives
                                                // 4.
                                                int ctemp1 = 0;
                                                if (aTemp == 0) {
                                                    ctemp1 = 0;
                                                } else {
                                                    ctemp1 = aTemp - 1;
                                                }
                                                Call<ConditionerIotkrBean> call;
                                                String method = null;
                                                // rType 1 builds turn-mode-temp-speed-0-turn, rType
                                                // 2 ends with X instead of the turn index, and rType
                                                // 3 sends the turn index alone; any other type ends
                                                // the save. Turn 1, mode 2, temp index 5 and speed 0
                                                // with rType 1 give "1-2-4-0-0-1".
                                                if (type1.equals("1")) {//传统遥控器
                                                    method = aOff + "-" + aMode + "-" + ctemp1 + "-" + aSpeed + "-0-" + aOff;
                                                } else if (type1.equals("2")) {
                                                    method = aOff + "-" + aMode + "-" + ctemp1 + "-" + aSpeed + "-0-" + "X";
                                                } else if (type1.equals("3")) {
                                                    method = aOff + "";
                                                } else {
                                                    return;
                                                }
                                                // Synchronous Retrofit call on this worker thread
                                                // with a fixed key, the method string and the kfid
                                                // from devParams; a null body or an IOException
                                                // stops the save with a toast.
                                                call = RetrofitManager2.getInstance().getkeyeventPhP("YOUR_APP_KEY", method, bean.getKfid());
                                                try {
                                                    ConditionerIotkrBean executeiotbean = call.execute().body();
                                                    if (executeiotbean == null) {
                                                        UIUtils.showToast("获取空调红外码失败");
                                                        return;
                                                    }
                                                    LogUtils.e("wwwwwwwwww" + JsonUtils.parseBeantojson(executeiotbean.getData()));
                                                    // The fetched IR data is sent with the action
                                                    // alongside its params, number, category, order and
                                                    // id.
                                                    deviceActionsBean.setIRCODE(executeiotbean.getData().getIrdata());
                                                    deviceActionsBean.setDevNo(mStationList.get(q).getDetail().getDevNo());
                                                    deviceActionsBean.setCategory(mStationList.get(q).getDetail().getCategory());
                                                    deviceActionsBean.setOrder(q);
                                                    deviceActionsBean.setId(mStationList.get(q).getDetail().getId());
                                                    deviceActionsBean.setActionParams(actionParams);
                                                    deviceActions.add(deviceActionsBean);
                                                } catch (IOException ex) {
                                                    ex.printStackTrace();
                                                    UIUtils.showToast("获取空调红外码失败");
                                                    return;
                                                }
                                            }
                                        }

                                    } else {
                                        // Other devices are sent with their params only, their row
                                        // index as order and the id resolved by dipatchData.
                                        DeviceActionsBean mDeviceActionsBean = new DeviceActionsBean();
                                        mDeviceActionsBean.setDevNo(mStationList.get(q).getDetail().getDevNo());
                                        mDeviceActionsBean.setCategory(mStationList.get(q).getDetail().getCategory());
                                        mDeviceActionsBean.setOrder(q);
                                        mDeviceActionsBean.setId(mStationList.get(q).getDetail().getId());
                                        mDeviceActionsBean.setActionParams(actionParams);
                                        deviceActions.add(mDeviceActionsBean);
                                    }
                                    break;
                                case "delayActions"://延时
                                    DelayActionsBean mDelayActions = new DelayActionsBean();
                                    // Each action kind goes to its own list; the row index q as
                                    // order keeps each entry's position in the combined sequence.
                                    mDelayActions.setOrder(q);
                                    mDelayActions.setSeconds(mStationList.get(q).getDetail().getSeconds());
                                    delayActions.add(mDelayActions);
                                    break;
                                case "notificationAction"://报警通知
                                    SLNotificationAction mSLNotificationAction = new SLNotificationAction();
                                    mSLNotificationAction.setOrder(q);
                                    // The notifying user is the stored userid preference, which
                                    // must parse as an int.
                                    mSLNotificationAction.setUserId(Integer.parseInt(SPutils.get("userid")));
                                    mSLNotificationAction.setNotifyTitle("报警通知");
                                    mSLNotificationAction.setNotifyContent(mStationList.get(q).getDetail().getNotifyContent());
                                    notificationActions.add(mSLNotificationAction);
                                    break;
                                // Linkage and scene rows become the same bean kind, told apart
                                // only by the type string and taken from the row's title, image,
                                // uid, enable flag and id.
                                case "linkage"://联动
                                    SceneActionsBean sceneActions1 = new SceneActionsBean();
                                    sceneActions1.setOrder(q);
                                    sceneActions1.setName(mStationList.get(q).getTitle());
                                    sceneActions1.setSceneUid(mStationList.get(q).getDetail().getSceneUid());
                                    sceneActions1.setEnable(mStationList.get(q).getDetail().isEnable());
                                    sceneActions1.setPic(mStationList.get(q).getImage());
                                    sceneActions1.setId(mStationList.get(q).getDetail().getId());
                                    sceneActions1.setType("linkage");
                                    sceneActions.add(sceneActions1);
                                    break;
                                case "scene"://场景
                                    SceneActionsBean mSceneActions = new SceneActionsBean();
                                    mSceneActions.setOrder(q);
                                    mSceneActions.setName(mStationList.get(q).getTitle());
                                    mSceneActions.setSceneUid(mStationList.get(q).getDetail().getSceneUid());
                                    mSceneActions.setEnable(mStationList.get(q).getDetail().isEnable());
                                    mSceneActions.setPic(mStationList.get(q).getImage());
                                    mSceneActions.setId(mStationList.get(q).getDetail().getId());
                                    mSceneActions.setType("scene");
                                    sceneActions.add(mSceneActions);
                                    break;

                            }
                        }
                        // All lists are attached even when empty; the time list, outsideLinkage
                        // and the lists built above make up the body.
                        linkDataBean.setOutsideLinkage(outsideLinkage);
                        linkDataBean.setTimeLinkages(mDatasAlltimes);
                        linkDataBean.setDeviceLinkages(deviceLinkages);
                        linkDataBean.setDeviceActions(deviceActions);
                        linkDataBean.setDelayActions(delayActions);
                        linkDataBean.setSceneActions(sceneActions);
                        linkDataBean.setNotificationActions(notificationActions);
                        linkDataBean.setEventLinkages(eventlinkages);
                        // An existing linkage (type 0) is updated with the bean; every other type,
                        // including a recommended one, is posted as JSON to addlinkages.
                        if (type == 0) {
                            LogUtils.d("======请求体=====" + JsonUtils.parseBeantojson(linkDataBean));
                            myPresenter.setlinkages(linkDataBean);
                        } else {
                            LogUtils.d("======请求体=====" + JsonUtils.parseBeantojson(linkDataBean));
                            myPresenter.addlinkages(JsonUtils.parseBeantojson(linkDataBean));
                        }
                    }
                }.start();

                break;
            // The right title ends drag mode on both lists when either is active; otherwise it
            // asks for confirmation and deletes the loaded rule by linkId.
            case R.id.title_right:
                if (ISDRAG || ISDRAG0) {
                    Drawable dl = getResources().getDrawable(R.mipmap.image_back);
                    dl.setBounds(0, 0, dl.getMinimumWidth(), dl.getMinimumHeight());
                    titleBar.titleBack.setCompoundDrawables(dl, null, null, null);
                    titleBar.titleBack.setText("");
                    titleBar.titleRight.setText("删除");
                    mAdapter.showDrag = false;
                    ISDRAG = false;
                    mAdapter.notifyDataSetChanged();
                    mAdapter0.showDrag = false;
                    ISDRAG0 = false;
                    mAdapter0.notifyDataSetChanged();
                } else {
                    signDialog = new SignDialog.Builder(this).setContentText(UIUtils.getString(context, R.string.deletelink_confirm)).setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            signDialog.dismiss();
                        }
                    }).setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            signDialog.dismiss();
                            myPresenter.deletelinkageId(linkId + "");
                        }
                    }).create();
                    signDialog.show();
                }
                break;
        }
    }


    /**
     * Cancelled pickers change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Seconds become the row text as minutes and seconds, 125 giving 2 and 5; type 0
                // appends a new row, any other type replaces the row at the returned position.
                case REQUEST_CODE_DELAY:
                    int seconds = data.getIntExtra("seconds", 0);
                    int types = data.getIntExtra("type", 0);
                    int position = data.getIntExtra("position", 0);
                    SLActionsBean mSLActionsBean = new SLActionsBean();
                    mSLActionsBean.setType("delayActions");
                    mSLActionsBean.setTitle("延时");
                    mSLActionsBean.setImage("http://api.vendor.example/static_files/smart/delay.png");
                    mSLActionsBean.setContent(seconds / 60 + "分" + seconds % 60 + "秒");
                    SLActionsBean.DetailBean mDetailBean = new SLActionsBean.DetailBean();
                    mDetailBean.setSeconds(seconds);
                    mSLActionsBean.setDetail(mDetailBean);
                    if (types == 0) {
                        mStationList.add(mSLActionsBean);
                    } else {
                        mStationList.set(position, mSLActionsBean);
                    }
                    setStationData(mStationList);
                    break;
                // The picker's window replaces the time list with a single new entry, dropping any
                // extra conditions a loaded rule had.
                case REQUEST_CODE_TIME:
                    starttime = data.getStringExtra("start");
                    stoptime = data.getStringExtra("stop");
                    execdays = data.getStringExtra("execdays");
                    String time = starttime + "-" + stoptime;
                    tvWorktime.setText(time);
                    TimeLinkagesBean mTimeListDatas = new TimeLinkagesBean();
                    mTimeListDatas.setExecEnabled(10);
                    mTimeListDatas.setExecPeriod(40);
                    mTimeListDatas.setExecTime(starttime);
                    mTimeListDatas.setExpiredTime(stoptime);
                    mTimeListDatas.setExecDays(execdays);
                    mDatasAlltimes.clear();
                    mDatasAlltimes.add(mTimeListDatas);
                    break;
                // Each picked linkage becomes an enabled linkage row; the list is redrawn after
                // every add.
                case REQUEST_CODE_LINK:
                    List<SmartItemDataBean> beans_link = JsonUtils.parseJsonToList(data.getStringExtra("data"), new TypeToken<List<SmartItemDataBean>>() {
                    }.getType());
                    for (int i = 0; i < beans_link.size(); i++) {
                        SLActionsBean slActionsBean_link = new SLActionsBean();
                        SLActionsBean.DetailBean detailBean_link = new SLActionsBean.DetailBean();
                        detailBean_link.setId(beans_link.get(i).getId());
                        detailBean_link.setSceneUid(beans_link.get(i).getUid());
                        detailBean_link.setEnable(true);
                        detailBean_link.setInvoke(true);
                        slActionsBean_link.setType("linkage");
                        slActionsBean_link.setTitle(beans_link.get(i).getSceneName());
                        slActionsBean_link.setImage("http://api.vendor.example/static_files/smart/linkage.png");
                        slActionsBean_link.setContent("启用");
                        slActionsBean_link.setDetail(detailBean_link);
                        mStationList.add(slActionsBean_link);
                        setStationData(mStationList);
                    }
                    break;
                // Same add-or-replace rule as the delay branch, keyed on the returned type and
                // position.
                case REQUEST_CODE_ALARM:
                    String alarmcontent = data.getStringExtra("alarm");
                    int alarmType = data.getIntExtra("type", 0);
                    int alarmPosition = data.getIntExtra("position", 0);
                    SLActionsBean mSLActionsBean1 = new SLActionsBean();
                    mSLActionsBean1.setType("notificationAction");
                    mSLActionsBean1.setTitle("报警通知");
                    mSLActionsBean1.setImage("http://api.vendor.example/static_files/smart/warnnotify.png");
                    mSLActionsBean1.setContent("");
                    SLActionsBean.DetailBean mDetailBean1 = new SLActionsBean.DetailBean();
                    mDetailBean1.setNotifyTitle("报警通知");
                    mDetailBean1.setNotifyContent(alarmcontent);
                    mSLActionsBean1.setDetail(mDetailBean1);
                    if (alarmType == 0) {
                        mStationList.add(mSLActionsBean1);
                    } else {
                        mStationList.set(alarmPosition, mSLActionsBean1);
                    }
                    setStationData(mStationList);
                    break;

                // Scene rows are added the same way as linkage rows, but their detail gets no
                // enable or invoke flags set here.
                case REQUEST_CODE_SCENE:
                    List<SmartItemDataBean> beans_scene = JsonUtils.parseJsonToList(data.getStringExtra("data"), new TypeToken<List<SmartItemDataBean>>() {
                    }.getType());
                    for (int i = 0; i < beans_scene.size(); i++) {
                        SLActionsBean slActionsBean_scene = new SLActionsBean();
                        SLActionsBean.DetailBean detailBean_scene = new SLActionsBean.DetailBean();
                        detailBean_scene.setId(beans_scene.get(i).getId());
                        detailBean_scene.setSceneUid(beans_scene.get(i).getUid());
                        slActionsBean_scene.setType("scene");
                        slActionsBean_scene.setTitle(beans_scene.get(i).getSceneName());
                        slActionsBean_scene.setImage("http://api.vendor.example/static_files/smart/scene.png");
                        slActionsBean_scene.setContent("执行");
                        slActionsBean_scene.setDetail(detailBean_scene);
                        mStationList.add(slActionsBean_scene);
                        setStationData(mStationList);
                    }
                    break;
                // An empty result resets outsideLinkage; a sun code of 69 or 70 is turned into
                // display text and any other value is shown unchanged. A non-empty image list
                // keeps or creates the outside row at index 0.
                case AddLinkActivity.REQUEST_CODE_OUTSIDE:
                    String outsidedata = data.getStringExtra("outsideLinkage");
                    String listImg= data.getStringExtra("images");
                    if (!TextUtils.isEmpty(outsidedata)) {
                        outsideLinkage = JsonUtils.parseJsonToBean(outsidedata, OutsideLinkage.class);
                        String sunUpOrDown = outsideLinkage.getSunUpOrDown();
                        if (sunUpOrDown.equals("69")) {
                            sunUpOrDown = "日落";
                        } else if (sunUpOrDown.equals("70")) {
                            sunUpOrDown = "日出";
                        }
                        mAdapter0.setCityNmae(sunUpOrDown, outsideLinkage.getSunUpOrDownCity(),"1");
                        mAdapter0.notifyDataSetChanged();
                    } else {
                        outsideLinkage = new OutsideLinkage();
                    }
                    if (!TextUtils.isEmpty(listImg)){
                        images=JsonUtils.parseJsonToList(listImg,new TypeToken<List<String>>(){}.getType());
                        setOutData(images);
                    }
                    break;
                // Writes into the row tapped in onItemClickListener0; if that index no longer
                // holds an event row, the result is dropped. The raw JSON becomes the detail,
                // which the save later parses.
                case REQUEST_CODE_Config_EVENT:
                    //通过智能设备配置事件
                    ConditionsBean conditionsBean = mStationList0.get(clickPosition0);
                    String type = conditionsBean.getType();
                    if (!type.equals("eventLinkages")) {
                        return;
                    }
                    String json = data.getStringExtra("json");
                    String devno = data.getStringExtra("devno");
                    CotegaryEventBean.CategoryEvent eventBean = JsonUtils.parseJsonToBean(json, CotegaryEventBean.CategoryEvent.class);
                    conditionsBean.setDetail(json);
                    conditionsBean.setContent(eventBean.getEventName());
                    conditionsBean.setDevno(devno);
                    mStationList0.set(clickPosition0, conditionsBean);
                    mAdapter0.notifyDataSetChanged();
                    break;
                //智能界面添加设备事件
                case REQUEST_CODE_EVENT:
                case REQUEST_CODE_IFDEVICE://智能设备条件

                    String eventDeviceJson = data.getStringExtra("json");
                    List<ConditionsBean> list = JsonUtils.parseJsonToList(eventDeviceJson, new TypeToken<List<ConditionsBean>>() {
                    }.getType());
                    mStationList0.addAll(list);
                    LogUtils.d("设备数据===========" + JsonUtils.parseBeantojson(mStationList0));
                    setStationData0(mStationList0);
                    break;
            }


        }
    }

    /**
     * A first back press (repeat count 0) during drag mode leaves drag mode on both lists and
     * skips the default handling, so the screen stays open; outside drag mode, and for other keys,
     * the default runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!ISDRAG && !ISDRAG0) {
                return super.onKeyDown(keyCode, event);
            }
            ISDRAG = false;
            ISDRAG0 = false;
            mAdapter.showDrag = false;
            mAdapter.notifyDataSetChanged();
            mAdapter0.showDrag = false;
            mAdapter0.notifyDataSetChanged();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * MAIN delivers on the main thread. Each posted device becomes a deviceActions row still
     * waiting for a parameter choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(List<DeviceDateBean> data) {
        if (data != null) {
            setUpList(data);
        }
    }

    /**
     * Reads the current permission state instead of grantResults; with both location permissions
     * granted it opens HomeLocationActivity with the home name, otherwise it shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_CODE) {
            if (ContextCompat.checkSelfPermission(this
                    , Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this
                    , Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Intent intent1 = new Intent(this, HomeLocationActivity.class);
                intent1.putExtra("homeName", ConstantData.HOOMENAME);
                UIUtils.startActivity(intent1);
            } else {
                UIUtils.showToast("请打开位置权限");
            }
        }
    }

    /**
     * Appends one deviceActions row per posted device, copying id, number, category, name, room
     * and icon, with no params yet so each counts 0 slots, then redraws once.
     */
    private void setUpList(List<DeviceDateBean> mdatabean) {
        for (int i = 0; i < mdatabean.size(); i++) {
            SLActionsBean mActionsBean = new SLActionsBean();
            SLActionsBean.DetailBean mDetailBean = new SLActionsBean.DetailBean();
            mDetailBean.setId(mdatabean.get(i).getId());
            mDetailBean.setDevNo(mdatabean.get(i).getDevNo());
            mDetailBean.setCategory(mdatabean.get(i).getCategory());
            mActionsBean.setDetail(mDetailBean);
            mActionsBean.setType("deviceActions");
            mActionsBean.setTitle(mdatabean.get(i).getDevName());
            mActionsBean.setSubtitle(mdatabean.get(i).getRoomName());
            mActionsBean.setImage(mdatabean.get(i).getIcon());
            mActionsBean.setContent(UIUtils.getString(context, R.string.please_selectaction));
            mStationList.add(mActionsBean);
        }
        setStationData(mStationList);
    }

    /**
     * Builds the popup and looks up its views once, then replaces the list adapter and click
     * handler on every call so they use this bean. Picking an APAD applies at once; any other
     * category sets TYPE 1 and requests the gateway's staff, and the lists are re-flagged when
     * CODE_APPLICABLESTAFF arrives.
     */
    private void showPopupSmartSelect(ApplicableGatewayBean bean) {
        if (smartSelectPopupWindow == null) {
            smartSelectPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_smartcenter);
            smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = smartSelectPopupWindow.getMenuView();
            tvSmartCancle = (TextView) view.findViewById(R.id.tv_cancle);
            smartlvListview = (ListView) view.findViewById(R.id.lv_listview);
        }
        smartlvListview.setAdapter(new CommonAdapter<ApplicableGatewayBean.DataBean.GatewaysBean>(AddLinkActivity.this, bean.getData().getGateways(), R.layout.item_smartcenter_select) {
            @Override
            public void convert(ViewHolder holder, ApplicableGatewayBean.DataBean.GatewaysBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
            }
        });

        smartlvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                carryingTitle = bean.getData().getGateways().get(position).getName();
                smartcategory = bean.getData().getGateways().get(position).getCategory();
                smartdevno = bean.getData().getGateways().get(position).getDevNo();
                if (smartcategory.equals("APAD")) {
                    carryingMethod = "propanel" + "-" + smartcategory + "-" + smartdevno;
                    smartCenterStaff = null;
                    setStationData(mStationList);
                    setStationData0(mStationList0);
                } else {
                    TYPE = 1;
                    carryingMethod = "gatedevice" + "-" + smartcategory + "-" + smartdevno;
                    myPresenter.applicablestaff(ConstantData.HOOMID, smartcategory, smartdevno);
                }
                tvSmartcenter.setText(carryingTitle);
                smartSelectPopupWindow.dismiss();
            }
        });
        smartSelectPopupWindow.showAtLocation(ltWorktime, Gravity.BOTTOM, 0, 0);
        // Dims the window while the popup shows; the dismiss listener restores full alpha.
        backgroundAlpha(0.6f);
        smartonclicker = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_cancle) {
                    smartSelectPopupWindow.dismiss();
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
     * Builds a new popup on every call for the lux bound named by tittle. Confirm parses the
     * picked entry as an int; the minimum is taken as is, while a maximum is only accepted above
     * MIN, so with MIN 300 a picked 200 shows a toast and leaves MAX unchanged. tv shows the
     * accepted value with the Lux suffix.
     */
    final void setSelectTimePopupWindow(String tittle, TextView tv) {
        timePopupWindow = new CommonPopupWindow(AddLinkActivity.this, R.layout.repair_select_minmax);
        timePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        timePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View menuView = timePopupWindow.getMenuView();
        TextView tvcancle = (TextView) menuView.findViewById(R.id.tv_cancle);
        ImageView ivclose = (ImageView) menuView.findViewById(R.id.iv_close);
        TextView tvstart = (TextView) menuView.findViewById(R.id.bt_start);
        tvcancle.setText(tittle);
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePopupWindow.dismiss();
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePopupWindow.dismiss();
            }
        });
        tvstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // picker_hour is assigned further down before the popup shows, so this click reads
                // this popup's picker.
                int mTemp = Integer.parseInt(picker_hour.getContentByCurrValue());
                if (tittle.equals("最小值")) {
                    MIN = mTemp;
                    tv.setText(MIN + "Lux");
                } else {
                    if (mTemp > MIN) {
                        MAX = mTemp;
                        tv.setText(MAX + "Lux");
                    } else {
                        UIUtils.showToast("最大值不能小于或等于最小值");
                    }
                }
                timePopupWindow.dismiss();
            }
        });

        picker_hour = (NumberPickerView) menuView.findViewById(R.id.picker_hour);
        TextView tv_time1 = (TextView) menuView.findViewById(R.id.tv_time1);
        tv_time1.setText("Lux");
        picker_hour.refreshByNewDisplayedValues(hours);
        // The picker opens on the entry for the current bound, MIN / 100 or MAX / 100.
        if (tittle.equals("最小值")) {
            picker_hour.setValue(MIN / 100);
        } else {
            picker_hour.setValue(MAX / 100);
        }
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        timePopupWindow.showAtLocation(ltWorktime, Gravity.BOTTOM, 0, 0);
    }

    /**
     * When a gateway or panel carries the linkage (smartdevno set), each action row is flagged.
     * With an APAD every flag stays false. With other categories, a deviceActions row is flagged
     * when its device's gatewayNo differs from smartdevno. A scene or linkage row is flagged when
     * its uid is absent from smartCenterStaff's list; the check is skipped while that list is
     * missing or empty, and any such flagged row sets avail1. The counts and
     * the adapter refresh are posted to the UI thread.
     */
    private void setStationData(List<SLActionsBean> data) {
        // Without a carrier the whole flagging pass is skipped, so earlier flags and tvAvail stay
        // as they were.
        if (smartdevno != null) {
            List<SLActionsBean> mSceneDetailBeanList = data;
            avail1 = false;
            for (int i = 0; i < mSceneDetailBeanList.size(); i++) {
                // Every row is reset first, so a row whose device is missing from the home list
                // ends up unflagged.
                mSceneDetailBeanList.get(i).getDetail().setAvail(false);
                if (!smartcategory.equals("APAD")) {
                    if (mSceneDetailBeanList.get(i).getDetail() != null) {
                        String type = mSceneDetailBeanList.get(i).getType();
                        switch (type) {
                            case "deviceActions":
                                for (int j = 0; j < ConstantData.myHomeDevices.getData().size(); j++) {
                                    if (ConstantData.myHomeDevices.getData().get(j).getDevNo().equals(mSceneDetailBeanList.get(i).getDetail().getDevNo())) {
                                        if (ConstantData.myHomeDevices.getData().get(j).getGatewayNo().equals(smartdevno)) {
                                            mSceneDetailBeanList.get(i).getDetail().setAvail(false);
                                        } else {
                                            mSceneDetailBeanList.get(i).getDetail().setAvail(true);
                                            avail1 = true;
                                        }
                                    }
                                }

                                break;
                            case "scene":
                                if (smartCenterStaff != null && smartCenterStaff.getData().getScenes() != null && smartCenterStaff.getData().getScenes().size() > 0) {
                                    boolean isAvail = true;
                                    for (int j = 0; j < smartCenterStaff.getData().getScenes().size(); j++) {
                                        if (mSceneDetailBeanList.get(i).getDetail().getSceneUid().equals(smartCenterStaff.getData().getScenes().get(j).getUid())) {
                                            isAvail = false;
                                        }
                                    }
                                    avail1 = avail1 || isAvail;
                                    mSceneDetailBeanList.get(i).getDetail().setAvail(isAvail);
                                }
                                break;
                            case "linkage":
                                if (smartCenterStaff != null && smartCenterStaff.getData().getLinkages() != null && smartCenterStaff.getData().getLinkages().size() > 0) {
                                    boolean isAvail = true;
                                    for (int j = 0; j < smartCenterStaff.getData().getLinkages().size(); j++) {
                                        if (mSceneDetailBeanList.get(i).getDetail().getSceneUid().equals(smartCenterStaff.getData().getLinkages().get(j).getUid())) {
                                            isAvail = false;
                                        }
                                    }
                                    avail1 = avail1 || isAvail;

                                    mSceneDetailBeanList.get(i).getDetail().setAvail(isAvail);
                                }
                                break;
                        }
                    }
                }

            }
            if (avail0 || avail1) {
                tvAvail.setVisibility(View.VISIBLE);
            } else {
                tvAvail.setVisibility(View.GONE);
            }
        }
        // runOnUiThread runs the block at once when already on the main thread, so a caller there
        // sees the counts updated when this returns.
        runOnUiThread(() -> {
            tvAllreadyadd.setText(data.size() + "");
            DOSPORTS = 0;
            // Counts read mStationList rather than data; every caller passes mStationList, so both
            // are the same list.
            for (int i = 0; i < mStationList.size(); i++) {
                if (mStationList.get(i).getType().equals("deviceActions")) {
                    if (mStationList.get(i).getDetail() != null && mStationList.get(i).getDetail().getActionParams() != null) {
                        DOSPORTS += mStationList.get(i).getDetail().getActionParams().size();
                    }
                } else {
                    DOSPORTS += 1;
                }
            }
            tvAddsport.setText(DOSPORTS + LANCHSPORTS + "");

            if (ALLMOST - DOSPORTS - LANCHSPORTS >= 0) {
                tvLostsport.setText(ALLMOST - DOSPORTS - LANCHSPORTS + "");
            } else {
                tvLostsport.setText("0");
            }
            mAdapter.setDataList(data);
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Keeps the outside row at index 0, reusing it when present; setStationData0 relies on that
     * position to hide the outside entry and to count its slot.
     */
    private void setOutData(List<String> images) {
        if (mStationList0.size() > 0 && mStationList0.get(0).getType().equals("outside")) {
            mStationList0.get(0).setImages(images);
        } else {
            ConditionsBean conditionsBean=new ConditionsBean();
            conditionsBean.setTitle("外部环境");
            conditionsBean.setType("outside");
            conditionsBean.setImages(images);
            mStationList0.add(0,conditionsBean);
        }
        setStationData0(mStationList0);
    }

    /**
     * Redraws the condition list. The work-time row shows only when some condition exists and the
     * outside entry hides when row 0 is outside; with a carrier set, rows it cannot carry are
     * flagged; then LANCHSPORTS and the remaining slots are recounted.
     */
    private void setStationData0(List<ConditionsBean> data) {
        int size = data.size();
        if (size > 0) {
            ltWorktime.setVisibility(View.VISIBLE);
            if (data.get(0).getType().equals("outside")) {
                tvAddout.setVisibility(View.GONE);
                viewWbline.setVisibility(View.GONE);
            } else {
                tvAddout.setVisibility(View.VISIBLE);
                viewWbline.setVisibility(View.VISIBLE);
            }
        } else {
            ltWorktime.setVisibility(View.GONE);
        }
        if (smartdevno != null) {
            avail0 = false;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType().equals("outside")) {
                    // Outside rows are flagged for categories G1, G4, G4S and GW3MLHC; since
                    // avail0 is shared, an outside row after an already flagged device row is
                    // flagged as well.
                    if (smartcategory.equals("G1") || smartcategory.equals("G4") || smartcategory.equals("G4S") || smartcategory.equals("GW3MLHC")) {
                        avail0 = true;
                    }
                    data.get(i).setAvail(avail0);
                } else {
                    ContaionDetailBean contaionDetailBean = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(data.get(i).getDetail()), ContaionDetailBean.class);
                    // Other rows are flagged by gatewayNo mismatch, as actions are; with an APAD
                    // carrier they keep whatever flag they had.
                    if (!smartcategory.equals("APAD")) {
                        for (int p = 0; p < ConstantData.myHomeDevices.getData().size(); p++) {
                            if (ConstantData.myHomeDevices.getData().get(p).getDevNo().equals(contaionDetailBean.getDevNo())) {
                                if (smartdevno.equals(ConstantData.myHomeDevices.getData().get(p).getGatewayNo())) {
                                    data.get(i).setAvail(false);
                                } else {
                                    data.get(i).setAvail(true);
                                    avail0 = true;
                                }
                            }
                        }
                    }


                }
            }
            if (avail0 || avail1) {
                tvAvail.setVisibility(View.VISIBLE);
            } else {
                tvAvail.setVisibility(View.GONE);
            }
        }
        // Depends on the tvAddout visibility set at the top of this same call.
        if (tvAddout.getVisibility() == View.VISIBLE) {
            LANCHSPORTS = 0;
        } else {
            LANCHSPORTS = 1;
        }
        for (int i = 0; i < mStationList0.size(); i++) {
            if (mStationList0.get(i).getType().equals("deviceLinkages") && mStationList0.get(i).getDetail() != null) {
                ContaionDetailBean contaionDetailBean = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(mStationList0.get(i).getDetail()), ContaionDetailBean.class);
                if (contaionDetailBean.getAtttibuteConditions() != null) {
                    LANCHSPORTS += contaionDetailBean.getAtttibuteConditions().size();
                }
            }
        }
        // Uses the DOSPORTS from the last action recount, so the remainder reflects both lists.
        if (ALLMOST - DOSPORTS - LANCHSPORTS >= 0) {
            tvLostsport.setText(ALLMOST - DOSPORTS - LANCHSPORTS + "");
        } else {
            tvLostsport.setText("0");
        }
        mAdapter0.setDataList(data);
        mAdapter0.notifyDataSetChanged();
    }

    /**
     * Picks the condition mode. The popup and its views are made once, while the listener is
     * reattached on every show; choosing sets ActionType 10 or 20 together with the label.
     */
    private void showPopupWindIF() {
        if (selectLinkPopupWindowIf == null) {
            selectLinkPopupWindowIf = new CommonPopupWindow(this, R.layout.popup_select_scene_link);
            selectLinkPopupWindowIf.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = selectLinkPopupWindowIf.getMenuView();
            tvTitle1 = (TextView) view.findViewById(R.id.tv_title);
            tvCancle1 = (TextView) view.findViewById(R.id.tv_cancle);
            tvQiyong1 = (TextView) view.findViewById(R.id.tv_start);
            tvJinyong1 = (TextView) view.findViewById(R.id.tv_stop);
            tvTitle1.setText("请选择条件类型");
            tvQiyong1.setText("任一条件满足");
            tvJinyong1.setText("所有条件满足");
        }
        selectLinkPopupWindowIf.showAtLocation(tvAddout, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
        View.OnClickListener iflisten = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        selectLinkPopupWindowIf.dismiss();
                        break;
                    case R.id.tv_start:
                        selectLinkPopupWindowIf.dismiss();
                        tvSelectif.setText("任一条件满足");
                        ActionType = 10;
                        break;
                    case R.id.tv_stop:
                        selectLinkPopupWindowIf.dismiss();
                        tvSelectif.setText("所有条件满足");
                        ActionType = 20;
                        break;
                }
            }
        };
        tvCancle1.setOnClickListener(iflisten);
        tvQiyong1.setOnClickListener(iflisten);
        tvJinyong1.setOnClickListener(iflisten);
        selectLinkPopupWindowIf.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Enable or disable popup for the linkage row at position; the listener captures position and
     * is reattached on every show, so it always targets the latest tapped row.
     */
    private void showPopupWindLink(int position) {
        if (selectLinkPopupWindow == null) {
            selectLinkPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_scene_link);
            selectLinkPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = selectLinkPopupWindow.getMenuView();
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvQiyong = (TextView) view.findViewById(R.id.tv_start);
            tvJinyong = (TextView) view.findViewById(R.id.tv_stop);
        }
        selectLinkPopupWindow.showAtLocation(etLinkname, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
        View.OnClickListener linkListener = new View.OnClickListener() {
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
        tvCancle.setOnClickListener(linkListener);
        tvQiyong.setOnClickListener(linkListener);
        tvJinyong.setOnClickListener(linkListener);
        selectLinkPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Menu of action kinds. Entry visibility is decided once, on first build, from carryingMethod
     * and smartcategory at that moment: with the default carrier the linkage entry is offered;
     * otherwise linkage and alarm are hidden, and GW3MLHC also hides scene.
     */
    private void showPopupWindRW() {
        if (selectRWPopupWindow == null) {
            selectRWPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_scenerenwu);
            selectRWPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = selectRWPopupWindow.getMenuView();
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvScene = (TextView) view.findViewById(R.id.tv_scene);
            tvAlarm = (TextView) view.findViewById(R.id.tv_alarm);
            View view1 = view.findViewById(R.id.view1);
            view1.setVisibility(View.VISIBLE);
            tvScene.setVisibility(View.VISIBLE);
            tvAlarm.setVisibility(View.VISIBLE);
            tvYanshi = (TextView) view.findViewById(R.id.tv_yanshi);
            tvLiandong = (TextView) view.findViewById(R.id.tv_liandong);
            tvShebei = (TextView) view.findViewById(R.id.tv_shebei);
            if ("cloud-api.vendor.example".equals(carryingMethod)) {
                tvLiandong.setVisibility(View.VISIBLE);
            } else {
                tvLiandong.setVisibility(View.GONE);
                tvAlarm.setVisibility(View.GONE);
                if (smartcategory.equals("GW3MLHC")) {
                    tvScene.setVisibility(View.GONE);
                }
            }
        }
        selectRWPopupWindow.showAtLocation(etLinkname, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
        View.OnClickListener rwlisten = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        selectRWPopupWindow.dismiss();
                        break;
                    case R.id.tv_yanshi:
                        selectRWPopupWindow.dismiss();
                        Intent intent = new Intent(context, AddDelayActivity.class);
                        intent.putExtra("minute", "00");
                        intent.putExtra("second", "00");
                        intent.putExtra("type", 0);
                        UIUtils.startActivityForResult(intent, REQUEST_CODE_DELAY);
                        break;
                    case R.id.tv_scene:
                        selectRWPopupWindow.dismiss();
                        Intent intent1 = new Intent(AddLinkActivity.this, MyScenesActivity.class);
                        intent1.putExtra("smartcategory", smartcategory);
                        intent1.putExtra("smartdevno", smartdevno);
                        UIUtils.startActivityForResult(intent1, REQUEST_CODE_SCENE);
                        break;
                    case R.id.tv_liandong:
                        selectRWPopupWindow.dismiss();
                        Intent intent2 = new Intent(context, AddSelectLinkActivvity.class);
                        intent2.putExtra("linkId", linkId);
                        intent2.putExtra("smartcategory", smartcategory);
                        intent2.putExtra("smartdevno", smartdevno);
                        UIUtils.startActivityForResult(intent2, REQUEST_CODE_LINK);
                        break;
                    case R.id.tv_shebei:
                        selectRWPopupWindow.dismiss();
                        Intent intent3 = new Intent(context, AddDoDevicesActivity.class);
                        intent3.putExtra("type", 1);
                        intent3.putExtra("smartcategory", smartcategory);
                        intent3.putExtra("smartdevno", smartdevno);
                        // Started without a result; this screen adds device rows only from the
                        // List<DeviceDateBean> post handled by onMessageEventAsync.
                        UIUtils.startActivity(intent3);
                        break;
                    case R.id.tv_alarm:
                        selectRWPopupWindow.dismiss();
                        Intent intent4 = new Intent(context, AlarmPushActivity.class);
                        UIUtils.startActivityForResult(intent4, REQUEST_CODE_ALARM);
                        break;
                }
            }
        };
        tvCancle.setOnClickListener(rwlisten);
        tvYanshi.setOnClickListener(rwlisten);
        tvScene.setOnClickListener(rwlisten);
        tvLiandong.setOnClickListener(rwlisten);
        tvShebei.setOnClickListener(rwlisten);
        tvAlarm.setOnClickListener(rwlisten);
        selectRWPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Dispatches presenter results by request code. The gateway and abilities branches close the
     * loading dialog, the add, edit and delete branches close the screen with RESULT_OK, and a
     * code not listed throws IllegalStateException.
     */
    @Override
    public void onSuccess(int type, Object result) {
        switch (type) {
            case HttpConstants.CODE_APPLICABLEGATEWAYS:
                hideLoaddialog();
                ApplicableGatewayBean bean = (ApplicableGatewayBean) result;
                if (bean.getData() != null) {
                    showPopupSmartSelect(bean);
                }
                break;
            case HttpConstants.CODE_ABILITIES:
                hideLoaddialog();
                AbilitiesData mAbilitiesData = (AbilitiesData) result;
                LogUtils.d("AbilitiesData=====" + JsonUtils.parseBeantojson(mAbilitiesData));
                List<AbilitiesBean> data = mAbilitiesData.getData();
                if (data != null) {
                    // Conditions keep type 1 abilities configured as Condition that have options;
                    // actions keep type 2 Action abilities whose first option group has options,
                    // since the popup reads only options.get(0).
                    if (CLICKTYPE == 0) {
                        List<AbilitiesBean> abilities_params0 = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            //查找所有参数
                            if (data.get(i).getAbilityType() == 1 && "Condition".equals(data.get(i).getConfig()) && data.get(i).getOptions() != null) {
                                abilities_params0.add(data.get(i));
                            }
                        }
                        setSelectParamterPopupWindow(abilities_params0, clickPosition0);
                    } else {
                        List<AbilitiesBean> abilities_params = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            //查找所有参数
                            if (data.get(i).getAbilityType() == 2 && "Action".equals(data.get(i).getConfig()) && data.get(i).getOptions() != null && data.get(i).getOptions().size() > 0 && data.get(i).getOptions().get(0).getOptions() != null) {
                                abilities_params.add(data.get(i));
                            }
                        }
                        setSelectParamterPopupWindow(abilities_params, clickPosition);
                    }
                } else {
                    UIUtils.showToast("正在初始化数据,请稍后再尝试");
                }
                break;
            // Takes the first recommended entry; with a gateway set, the staff list is fetched
            // first and CODE_APPLICABLESTAFF with TYPE 0 fills the form.
            case HttpConstants.CODE_RECOMMENDDETAIL:
                RecommondSceneDetailBean mRecommondSceneDetailBean = (RecommondSceneDetailBean) result;
                sceneDataBean = mRecommondSceneDetailBean.getData().get(0);
                TYPE = 0;
                if (TextUtils.isEmpty(smartdevno)) {
                    if (mRecommondSceneDetailBean.getData() != null && mRecommondSceneDetailBean.getData().size() > 0) {
                        setSceneData(sceneDataBean);
                    }
                } else {
                    myPresenter.applicablestaff(ConstantData.HOOMID, smartcategory, smartdevno);
                }
                break;
            // Same flow as the recommended branch; without a gateway, the first action's params
            // also seed off, cmode, ctemp and cspeed for later AirMateML saves.
            case HttpConstants.CODE_LINKDETAIL:
                sceneDataBean = ((SceneDetailBean) result).getData();
                TYPE = 0;
                if (TextUtils.isEmpty(smartdevno)) {
                    setSceneData(sceneDataBean);
                    List<ActionParamsBean> actionParams = sceneDataBean.getActions().get(0).getDetail().getActionParams();
                    if (actionParams != null) {
                        for (int i = 0; i < actionParams.size(); i++) {
                            switch (actionParams.get(i).getAbilityIdentity()) {
                                case "ctemp":
                                    ctemp = actionParams.get(i).getIndex();
                                    break;
                                case "cmode":
                                    cmode = actionParams.get(i).getIndex();
                                    break;
                                case "cspeed":
                                    cspeed = actionParams.get(i).getIndex();
                                    break;
                                case "turn":
                                    off = actionParams.get(i).getIndex();
                                    break;
                            }
                        }
                        LogUtils.e("wwwwwwwwwwwwwwctemp: " + ctemp + "cmode: " + cmode + "cspeed: " + cspeed + " turn: " + off);
                    }
                } else {
                    myPresenter.applicablestaff(ConstantData.HOOMID, smartcategory, smartdevno);
                }
                break;
            // TYPE picks the follow-up: a full fill after a detail load, or a re-flag of both
            // lists after a gateway pick.
            case HttpConstants.CODE_APPLICABLESTAFF:
                smartCenterStaff = (SmartCenterStaff) result;
                if (TYPE == 0) {
                    setSceneData(sceneDataBean);
                } else {
                    setStationData(mStationList);
                    setStationData0(mStationList0);
                }
                break;
            case HttpConstants.CODE_ADDLINKS:
                UIUtils.showToast(UIUtils.getString(context, R.string.addsuccess));
                setResult(RESULT_OK);
                finish();
                break;
            case HttpConstants.CODE_SETLINK:
                UIUtils.showToast(UIUtils.getString(context, R.string.editorsuccess));
                setResult(RESULT_OK);
                finish();
                break;
            case HttpConstants.CODE_DELETELINKAGEID:
                UIUtils.showToast("删除成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 330:
                Log.d("aly", GsonUtil.getString(result));
                String json = (String) result;
                CotegaryEventBean cotegaryEventBean = GsonUtil.getBean(json, CotegaryEventBean.class);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }

    }

    /**
     * Every failure shows the server message and closes the loading dialog, whatever the request.
     */
    @Override
    public void onfailed(int type, String errmessage) {
        UIUtils.showToast(errmessage);
        hideLoaddialog();
    }

    /**
     * The dialog opened here is closed by the result branches and by onfailed, since hideLoading
     * has an empty body.
     */
    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
    }


    /**
     * Uses the helper attached to the list that holds the row.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.itemView.getParent() == mMyStationList0) {
            mItemTouchHelper0.startDrag(viewHolder);
            return;
        }
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Hides the soft keyboard using the decor view's token; before the decor view exists it does
     * nothing.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Shows the option picker for one row. For a condition (CLICKTYPE 0), saved attribute
     * conditions preselect options and an EXISTB lightDegree entry loads MIN and MAX; for an
     * action (CLICKTYPE 1), saved params preselect nested options. Confirm rebuilds the row's
     * conditions or params from the selected flags, sets its summary text and redraws that list.
     */
    private void setSelectParamterPopupWindow(List<AbilitiesBean> abilities, int clickPosition) {
        if (paramaterPopupWindow == null) {
            paramaterPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_deviceparamater);
            paramaterPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = paramaterPopupWindow.getMenuView();
            tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
            bt_start = (TextView) view.findViewById(R.id.bt_start);
            recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        }
        // Only condition rows set a category; confirm reads it through finalCategory for the
        // EXISTB range check.
        String category = null;
        if (CLICKTYPE == 0) {
            tv_cancle.setText(mAdapter0.getItem(clickPosition).getTitle());
            category = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(mStationList0.get(clickPosition).getDetail()), ContaionDetailBean.class).getCategory();
            List<AtttibuteConditionsBean> mListAtttibuteConditions = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(mStationList0.get(clickPosition).getDetail()), ContaionDetailBean.class).getAtttibuteConditions();
            if (mListAtttibuteConditions != null) {
                for (int i = 0; i < abilities.size(); i++) {
                    if (abilities.get(i).getAbilityType() == 1) {
                        for (int j = 0; j < mListAtttibuteConditions.size(); j++) {
                            if (mListAtttibuteConditions.get(j).getAbilityIdentity().equals(abilities.get(i).getAbilityIdentity())) {
                                List<AbilitiesBean.OptionsBeanX> options = abilities.get(i).getOptions();
                                for (int k = 0; k < options.size(); k++) {
                                    if (options.get(k).getIndex() == mListAtttibuteConditions.get(j).getIndex()) {
                                        options.get(k).setSelect(true);
                                    }
                                }
                                abilities.get(i).setOptions(options);
                            }
                        }
                    }
                }
                for (int i = 0; i < mListAtttibuteConditions.size(); i++) {
                    if (mListAtttibuteConditions.get(i).getAbilityIdentity().equals("lightDegree")) {
                        if (category != null && "EXISTB".equals(category)) {
                            // The saved bounds are printed and parsed as doubles, then truncated,
                            // so 250.7 becomes 250.
                            String minText = mListAtttibuteConditions.get(i).getMin().toString();
                            String maxText = mListAtttibuteConditions.get(i).getMax().toString();
                            double min = Double.parseDouble(minText);
                            double max = Double.parseDouble(maxText);
                            MIN = (int) min;
                            MAX = (int) max;
                        }

                    }
                }
            }
        } else if (CLICKTYPE == 1) {
            tv_cancle.setText(mAdapter.getItem(clickPosition).getTitle());
            List<ActionParamsBean> mListActionParams = mStationList.get(clickPosition).getDetail().getActionParams();
            // 刷新控件信息
            if (mListActionParams != null) {
                for (int i = 0; i < abilities.size(); i++) {
                    if (abilities.get(i).getAbilityType() == 2) {
                        for (int j = 0; j < mListActionParams.size(); j++) {
                            if (abilities.get(i).getAbilityIdentity().equals(mListActionParams.get(j).getAbilityIdentity())) {
                                List<AbilitiesBean.OptionsBeanX> options = abilities.get(i).getOptions();

                                for (int k = 0; k < options.size(); k++) {
                                    if (options.get(k).getAbilityIdentity().equals(mListActionParams.get(j).getKey())) {
                                        List<OptionsBean> optionsBeans = options.get(k).getOptions();
                                        for (int m = 0; m < optionsBeans.size(); m++) {
                                            if (optionsBeans.get(m).getIndex() == mListActionParams.get(j).getIndex()) {
                                                optionsBeans.get(m).setSelect(true);
                                            }
                                        }
                                        options.get(k).setOptions(optionsBeans);
                                    }
                                }
                                abilities.get(i).setOptions(options);
                            }
                        }
                    }
                }
            }
        }
        doDisable = new ArrayList<>();
        // Each ability row shows its first option group as a single-choice list; lightDegree rows
        // also get min and max buttons that open the lux picker.
        adapteparams = new CommonRecyclerViewAdapter<AbilitiesBean>(this, abilities) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, AbilitiesBean bean, int position) {
                List<AbilitiesBean.OptionsBeanX> options = bean.getOptions();
                if (options != null) {
                    holder.setText(R.id.tv_title1, bean.getAbilityName());
                    if (bean.getAbilityIdentity().equals("lightDegree")) {
                        LinearLayout ltRpeat = holder.getView(R.id.lt_repeat);
                        ltRpeat.setVisibility(View.VISIBLE);
                        TextView tvMin1 = holder.getView(R.id.tv_min1);
                        TextView tvChongfu = holder.getView(R.id.tv_min);
                        TextView tvMax1 = holder.getView(R.id.tv_max1);
                        TextView tvError = holder.getView(R.id.tv_error);
                        tvMin1.setText(MIN + "");
                        tvMax1.setText(MAX + "");
                        tvChongfu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setSelectTimePopupWindow("最小值", tvMin1);
                            }
                        });
                        tvError.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setSelectTimePopupWindow("最大值", tvMax1);
                            }
                        });
                    } else {
                        LinearLayout ltRpeat1 = holder.getView(R.id.lt_repeat);
                        ltRpeat1.setVisibility(View.GONE);
                    }
                    RecyclerView recyclerview = holder.getView(R.id.recyclerview1);
                    List<OptionsBean> optionsBeans = options.get(0).getOptions();
                    CommonRecyclerViewAdapter<OptionsBean> spAdapte = new CommonRecyclerViewAdapter<OptionsBean>(AddLinkActivity.this, optionsBeans) {
                        @Override
                        public void convert(CommonRecyclerViewHolder holder_tiem, OptionsBean optionsBean, int positions) {

                            holder_tiem.setText(R.id.tv_workday, optionsBean.getSpecName() + "");
                            LinearLayout ltWorkday = holder_tiem.getView(R.id.lt_workday);
                            if (optionsBean.isSelect()) {
                                ltWorkday.setBackgroundResource(R.drawable.radio_button_select_yes);
                            } else {
                                ltWorkday.setBackgroundResource(R.drawable.radio_button_select_no);
                            }
                            ltWorkday.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 设置指令
                                    for (int i = 0; i < optionsBeans.size(); i++) {
                                        optionsBeans.get(i).setSelect(false);
                                    }
                                    optionsBeans.get(positions).setSelect(true);
                                    notifyDataSetChanged();

                                }
                            });
                        }

                        @Override
                        public int getLayoutViewId(int viewType) {
                            return R.layout.item_recycle_linkoption;
                        }
                    };
                    recyclerview.setLayoutManager(new GridLayoutManager(AddLinkActivity.this, 1));
                    recyclerview.setAdapter(spAdapte);
                }

            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_recycle_linkparams;
            }
        };
        // A condition is chosen among the ability's own options (each an OptionsBeanX, which the
        // save reads), so conditions go through AbilityParamsAdapter, which writes them back.
        if (CLICKTYPE == 0) {
            adapteparams = new AbilityParamsAdapter(this, this, abilities, category, abilities);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(AddLinkActivity.this));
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
        // A final copy of category so the confirm listener can read it.
        String finalCategory = category;
        bt_start.setOnClickListener(new View.OnClickListener() {
            // Summary text built by joining the chosen option names with ';', for example "A;B";
            // it falls back to the select-action prompt when nothing was chosen.
            private String launchContent;

            @Override
            public void onClick(View view) {
                // The popup closes before validation, so a refused range or an empty action choice
                // closes it without saving.
                paramaterPopupWindow.dismiss();
                if (CLICKTYPE == 0) {
                    List<AtttibuteConditionsBean> mListAtttibuteConditions = new ArrayList<>();
                    //刷新数据
                    for (int i = 0; i < abilities.size(); i++) {
                        if (abilities.get(i).getAbilityType() == 1 && abilities.get(i).getOptions() != null) {
                            // EXISTB lightDegree becomes one range condition with index 0 when MIN
                            // < MAX, shown as "MINLux-MAXLux"; otherwise the whole confirm is
                            // refused.
                            if (abilities.get(i).getAbilityIdentity().equals("lightDegree") && finalCategory.equals("EXISTB")) {
                                if (MIN < MAX) {
                                    AtttibuteConditionsBean atttibuteConditionsBean = new AtttibuteConditionsBean();
                                    atttibuteConditionsBean.setMin(MIN);
                                    atttibuteConditionsBean.setMax(MAX);
                                    atttibuteConditionsBean.setIndex(0);
                                    atttibuteConditionsBean.setType(abilities.get(i).getDataType());
                                    atttibuteConditionsBean.setAbilityIdentity(abilities.get(i).getAbilityIdentity());
                                    mListAtttibuteConditions.add(atttibuteConditionsBean);
                                    if (launchContent != null) {
                                        launchContent = launchContent + ";" + MIN + "Lux-" + MAX + "Lux";
                                    } else {
                                        launchContent = MIN + "Lux-" + MAX + "Lux";
                                    }
                                } else {
                                    UIUtils.showToast("请设置正确的数值范围");
                                    return;
                                }

                            } else {
                                // Other condition abilities add one condition per selected option,
                                // copying its min, max and index, so several selected options give
                                // several conditions.
                                for (int j = 0; j < abilities.get(i).getOptions().size(); j++) {//遍历options，找到 <0，1，2，3>
                                    if (abilities.get(i).getOptions().get(j).isSelect()) {
                                        AtttibuteConditionsBean atttibuteConditionsBean = new AtttibuteConditionsBean();
                                        atttibuteConditionsBean.setMin(abilities.get(i).getOptions().get(j).getMin());
                                        atttibuteConditionsBean.setMax(abilities.get(i).getOptions().get(j).getMax());
                                        atttibuteConditionsBean.setIndex(abilities.get(i).getOptions().get(j).getIndex());
                                        atttibuteConditionsBean.setType(abilities.get(i).getDataType());
                                        atttibuteConditionsBean.setAbilityIdentity(abilities.get(i).getAbilityIdentity());
                                        // The stored air-conditioner fields take the index at
                                        // position j of the first option group's nested list.
                                        switch (abilities.get(i).getAbilityIdentity()) {
                                            case "ctemp":
                                                ctemp = abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                                break;
                                            case "cmode":
                                                cmode = abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                                break;
                                            case "cspeed":
                                                cspeed = abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                                break;
                                            case "turn":
                                                off = abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                                break;
                                        }
                                        mListAtttibuteConditions.add(atttibuteConditionsBean);
                                        if (launchContent != null) {
                                            launchContent = launchContent + ";" + abilities.get(i).getOptions().get(j).getSpecName();
                                        } else {
                                            launchContent = abilities.get(i).getOptions().get(j).getSpecName();
                                        }
                                    }
                                }
                            }

                        }
                    }
                    if (TextUtils.isEmpty(launchContent)) {
                        launchContent = UIUtils.getString(context, R.string.please_selectaction);
                    }
                    // The detail is replaced by a typed bean carrying the new conditions, and the
                    // summary replaces the row content before the list is redrawn.
                    ContaionDetailBean contaionDetailBean = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(mStationList0.get(clickPosition).getDetail()), ContaionDetailBean.class);
                    contaionDetailBean.setAtttibuteConditions(mListAtttibuteConditions);
                    mStationList0.get(clickPosition).setDetail(contaionDetailBean);
                    mStationList0.get(clickPosition).setContent(launchContent);
                    setStationData0(mStationList0);
                } else {
                    List<ActionParamsBean> mListActionParams = new ArrayList<>();
                    //刷新数据
                    for (int i = 0; i < abilities.size(); i++) {

                        // Only the first option group of each ability is read; each selected
                        // option yields a param whose key is that group's identity, whose value is
                        // the option's max and whose index is the option's index.
                        if (abilities.get(i).getOptions() != null && abilities.get(i).getOptions().size() > 0 && abilities.get(i).getOptions().get(0).getOptions() != null) {
                            // 刷新控件信息
                            for (int j = 0; j < abilities.get(i).getOptions().get(0).getOptions().size(); j++) {//遍历options，找到 <0，1，2，3>
                                if (abilities.get(i).getAbilityType() == 2 && abilities.get(i).getOptions().get(0).getOptions().get(j).isSelect()) {
                                    ActionParamsBean mActionParamsBean = new ActionParamsBean();
                                    mActionParamsBean.setKey(abilities.get(i).getOptions().get(0).getAbilityIdentity());
                                    mActionParamsBean.setValue(abilities.get(i).getOptions().get(0).getOptions().get(j).getMax());
                                    mActionParamsBean.setIndex(abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex());
                                    mActionParamsBean.setType(abilities.get(i).getOptions().get(0).getDataType());
                                    mActionParamsBean.setAbilityIdentity(abilities.get(i).getAbilityIdentity());
                                    switch (abilities.get(i).getAbilityIdentity()) {
                                        case "ctemp":
                                            ctemp = abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                            break;
                                        case "cmode":
                                            cmode = abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                            break;
                                        case "cspeed":
                                            cspeed = abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                            break;
                                        case "turn":
                                            off = abilities.get(i).getOptions().get(0).getOptions().get(j).getIndex();
                                            break;
                                    }
                                    mListActionParams.add(mActionParamsBean);
                                    if (launchContent != null) {
                                        launchContent = launchContent + ";" + abilities.get(i).getOptions().get(0).getOptions().get(j).getSpecName();
                                    } else {
                                        launchContent = abilities.get(i).getOptions().get(0).getOptions().get(j).getSpecName();
                                    }
                                }
                            }
                        }
                    }

                    if (TextUtils.isEmpty(launchContent)) {
                        launchContent = UIUtils.getString(context, R.string.please_selectaction);
                    }
                    // An action with no selected option is refused, leaving the row's params and
                    // content unchanged.
                    if (mListActionParams.size() == 0) {
                        UIUtils.showToast("请选择设备动作");
                        return;
                    }
                    mStationList.get(clickPosition).getDetail().setActionParams(mListActionParams);
                    mStationList.get(clickPosition).setContent(launchContent);
                    setStationData(mStationList);
                }

            }
        });
        paramaterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Shown at the bottom with the window dimmed; the dismiss listener set above restores full
        // alpha.
        paramaterPopupWindow.showAtLocation(ltWorktime, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }
}
