/*
 * Shows the sub-devices behind one gateway, split into an added group and a not-yet-added group,
 * and lets the user switch them, open their details and add unadded ones to a room. The gateway
 * identity comes from Intent extras and is reused by every controCircuits request, which runs on
 * resume and on pull-to-refresh. The reply arrives in onSuccess, which rebuilds the two device
 * lists and redraws a three-row RecyclerView whose outer rows each host a GridView. Adding goes
 * through a reusable bottom popup: confirm turns the popup list's select flags, edited names and
 * chosen room into DeviceDateBean records and posts them, and success triggers another refresh.
 * Device state pushes arrive through EventBus between registration in initView and unregistration
 * in onDestroy, and patch the cached device states in place.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.CircuitData;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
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
import com.solrelin.wywl.dxy.view.RecycleItemSpance;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the activity and the MVP view, so every presenter reply comes back through
 * onSuccess or onfailed, keyed by an HttpConstants code.
 */
public class GatewayControlerActivity extends BaseMVPActivity<HomeDataContract.View,HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.lt_container)
    LinearLayout ltContainer;

    @BindView(R.id.home_recycleview)
    RecyclerView homeRecycleview;

    @BindView(R.id.swiprefresh)
    PulltoRefreshview swiprefresh;

    @BindView(R.id.tv_allopen)
    TextView tvAllopen;

    @BindView(R.id.tv_alladd)
    TextView tvAlladd;

    @BindView(R.id.tv_allclose)
    TextView tvAllclose;

    /**
     * Outer adapter whose items are placeholders; only the item positions matter, because convert
     * picks a device list by position.
     */
    private CommonRecyclerViewAdapter<String> adapter;

    private CircuitData circuitData;

    /**
     * Holds three empty strings so the outer list has exactly three rows: 0 is the added-device
     * grid, 1 the separator, 2 the unadded-device grid.
     */
    private List<String> mdatasDeves = new ArrayList<>();
    //已添加的设备
    private List<CircuitData.DataBean.SubsBean> mdatasDeves1 = new ArrayList();
    //未添加的设备
    private List<CircuitData.DataBean.SubsBean> mdatasDeves2 = new ArrayList();

    /**
     * Replaced with a new instance on every outer-row bind, so it only ever refers to the grid
     * adapter bound last.
     */
    private CommonAdapter<CircuitData.DataBean.SubsBean> gridViewAdapter;

    private Context context;

    private String gcategory;
    private String gdevno;
    private String category;
    /**
     * Taken from the control block of the circuit reply and sent as the "service" of every switch
     * request; stays null until a reply that has a control block arrives.
     */
    private String ability;

    private String controlName;

    private String chipId;

    private View view;

    private CheckBox cbRoom;

    private TextView tvConfirm, tvClose;

    TextView tvRoom;

    /**
     * Points at mdatasDeves1 or mdatasDeves2, depending on which outer row is being bound; it is
     * never a list of its own.
     */
    private List<CircuitData.DataBean.SubsBean> mdatasDevesCommon = new ArrayList();

    private RecyclerView recyclerviewAddDevice;

    private CommonRecyclerViewAdapter<CircuitData.DataBean.SubsBean> adapterAddDevice;

    private CommonPopupWindow paramaterPopupWindow;

    private SignDialog signDialogOpen;

    /**
     * Set to the target switch state, 1 for open and 0 for closed, just before each single-device
     * control request is sent.
     */
    private int STATE = 0;

    private MyRooms myRooms;

    private VaryViewHelper varyViewHelper;

    /**
     * List handed to the add popup; it is cleared and refilled before each opening so that
     * select-all and confirm act on exactly that set.
     */
    private List<CircuitData.DataBean.SubsBean> mAddDatas = new ArrayList();

    /**
     * Request code that ties the room picker's result to this screen in onActivityResult.
     */
    private static final int REQUEST_CODE_ROOM = 306;

    /**
     * Room sent with each added device; starts at the default room and is replaced only by a
     * successful room pick, so it carries over between popups.
     */
    int roomId = ConstantData.DefaultRoomid;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_gatewaycontroler;
    }

    @Override
    protected void initData() {
        // Kept for the nested grid adapters, where this refers to the anonymous class rather than
        // the activity.
        context = this;
        // These extras identify the gateway and its circuits, and are reused unchanged by every
        // controCircuits request and by each added-device record.
        controlName=getIntent().getStringExtra("controlName");
        gcategory = getIntent().getStringExtra("gcategory");
        gdevno = getIntent().getStringExtra("gdevno");
        category = getIntent().getStringExtra("category");
        chipId = getIntent().getStringExtra("chipId");

        titleBar.titleMiddle.setText(controlName);
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds 10 dp spacing between rows through the project's RecycleItemSpance decoration.
        homeRecycleview.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), 2, true));//设置item 间距及item配置数量
        homeRecycleview.setLayoutManager(mgr);
        ((SimpleItemAnimator) homeRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);

        // Wraps the container so a reply can switch between the "暂无数据" empty placeholder and the
        // data view.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, ltContainer, null);
        varyViewHelper.setUpText("暂无数据");
        initAdapter();
        setSwipRefresh();
        // Loads the home's rooms once; the reply marks the first room as selected.
        myPresenter.myrooms(ConstantData.HOOMID);

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        // Registration here is matched by the unregister in onDestroy; state pushes reach
        // onMessageEventAsync only in between.
        EventBus.getDefault().register(this);
        ViewUtils.setOnClickListeners(this, tvAllopen, tvAlladd, tvAllclose);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_allopen:
                // After confirmation, the right button sends the open payload to every sub-device
                // in the last reply, added or not, in a single request.
                signDialogOpen = new SignDialog.Builder(this).setContentText("确定要全开吗?").setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialogOpen.dismiss();
                    }
                }).setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialogOpen.dismiss();
                        List<String> list = new ArrayList<>();
                        // Before the first reply, circuitData is null and nothing is sent; the
                        // control block is not checked here, because the buttons are hidden in
                        // onSuccess when it is null.
                        if (circuitData != null && circuitData.getData() != null) {
                            for (int i = 0; i < circuitData.getData().getSubs().size(); i++) {
                                list.add(circuitData.getData().getSubs().get(i).getDevNo());
                            }
                            // Example: subs with device numbers A and B give
                            // {"devnoList":[A,B],"service":ability,"payload":open command},
                            // serialised to JSON for controlmultiple.
                            Map<String, Object> map = new HashMap();
                            map.put("devnoList", list);
                            map.put("service", ability);
                            map.put("payload", circuitData.getData().getControl().getOpen());
                            myPresenter.controlmultiple(JsonUtils.parseBeantojson(map));
                        }
                    }
                }).create();
                signDialogOpen.show();
                break;
            case R.id.tv_allclose:
                // Mirrors the all-open flow, but sends the close payload from the control block.
                signDialogOpen = new SignDialog.Builder(this).setContentText("确定要全关吗?").setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialogOpen.dismiss();
                    }
                }).setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialogOpen.dismiss();
                        List<String> list = new ArrayList<>();
                        if (circuitData != null && circuitData.getData() != null) {
                            for (int i = 0; i < circuitData.getData().getSubs().size(); i++) {
                                list.add(circuitData.getData().getSubs().get(i).getDevNo());
                            }
                            Map<String, Object> map = new HashMap();
                            map.put("devnoList", list);
                            map.put("service", ability);
                            map.put("payload", circuitData.getData().getControl().getClose());
                            myPresenter.controlmultiple(JsonUtils.parseBeantojson(map));
                        }
                    }
                }).create();
                signDialogOpen.show();

                break;
            case R.id.tv_alladd:
                // With nothing left to add, only a toast is shown and the popup never opens.
                if(mdatasDeves2.size()==0){
                    UIUtils.showToast("暂无可添加的设备");
                    return;
                }
                // The list is copied, but the device objects are shared, so select flags and
                // edited names set in the popup stay on the same objects shown in the grid until
                // the next refresh replaces them.
                mAddDatas.clear();
                mAddDatas.addAll(mdatasDeves2);
                addDevicePopupWindow(mAddDatas);
                break;
        }
    }

    private void initAdapter() {

        // Exactly three placeholders; their values are never read.
        mdatasDeves.add("");
        mdatasDeves.add("");
        mdatasDeves.add("");
        adapter=new CommonRecyclerViewAdapter<String>(this,mdatasDeves) {
            private GridView gridView1;

            @Override
            public void convert(CommonRecyclerViewHolder holder, String s, int position) {
                // Position 1 is the separator row, which has no grid; rows 0 and 2 get a fresh
                // grid adapter on every bind.
                if(position!=1){ //分隔行以外的设备列表
                    gridView1= (GridView) holder.getView(R.id.grid_view1);
                    gridView1.setFocusable(false);
                    gridView1.setFocusableInTouchMode(false);
                    if(position==0){
                        mdatasDevesCommon=mdatasDeves1;
                    }
                    else if(position==2){
                        mdatasDevesCommon=mdatasDeves2;
                    }

                    // Each cell shows one sub-device with the item_gateway_device2 layout.
                    gridViewAdapter = new CommonAdapter<CircuitData.DataBean.SubsBean>(context, mdatasDevesCommon,R.layout.item_gateway_device2) {
                        private ImageView ivAdd;
                        private ImageView ivSwitch;
                        private TextView tvHaveuse;
                        private TextView tvRoomname;

                        @Override
                        public void convert(ViewHolder holder, CircuitData.DataBean.SubsBean subsBean, int position) {
                            View constraintContent=holder.getView(R.id.constraint_content);
                            holder.setText(R.id.tv_name,subsBean.getDevName());
                            holder.setText(R.id.tv_devroad,subsBean.getTag());
                            holder.getView(R.id.iv_adds).setVisibility(View.GONE);
                            ivAdd = (ImageView) holder.getView(R.id.iv_add);
                            ivSwitch = (ImageView) holder.getView(R.id.iv_switch);
                            tvHaveuse = (TextView) holder.getView(R.id.tv_haveuse);
                            tvRoomname = (TextView) holder.getView(R.id.tv_roomname);
                            holder.setImageByUrl(R.id.iv_image, subsBean.getIcon());
                            // A device counts as offline only when it has a states object with
                            // connected equal to 0; a missing states object is drawn as online.
                            if (subsBean.getStates()!=null&&subsBean.getStates().getConnected()==0){ //离线的设备
                                constraintContent.setBackgroundResource(R.drawable.bgwhite_oval_stroke_outline);
                            }else{
                                constraintContent.setBackgroundResource(R.drawable.bgbgray_oval_5);
                            }

                            // The "in use" label marks devices that are added but not owned by
                            // this user.
                            if (subsBean.isAdded()&&!subsBean.isMine()) {
                                tvHaveuse.setVisibility(View.VISIBLE);
                            } else
                                tvHaveuse.setVisibility(View.GONE);

                            // Added devices show their room and switch; unadded devices show only
                            // the add icon.
                            if (subsBean.isAdded()) { //已添加
                                tvRoomname.setText(subsBean.getRoomName());
                                ivAdd.setVisibility(View.GONE);
                                ivSwitch.setVisibility(View.VISIBLE);
                                tvRoomname.setVisibility(View.VISIBLE);
                            } else {
                                ivAdd.setVisibility(View.VISIBLE);
                                tvRoomname.setVisibility(View.GONE);
                                ivSwitch.setVisibility(View.GONE);
                            }

                            // Opens the detail only for unadded or own devices; the request's
                            // reply, CODE_DEVICEDETAIL, starts the category's screen, and a tap on
                            // another user's device does nothing.
                            constraintContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!subsBean.isAdded()||subsBean.isMine()){ //跳转到详情页
                                        myPresenter.devicedetail(subsBean.getCategory(),subsBean.getDevNo());
                                    }
                                }
                            });

                            // The per-device add icon opens the same popup with just this device
                            // in it.
                            ivAdd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mAddDatas.clear();
                                    mAddDatas.add(subsBean);
                                    addDevicePopupWindow(mAddDatas);
                                }
                            });

                            // Switching is offered only when the reply has a control block;
                            // without states the icon keeps its layout image and gets no click
                            // listener.
                            if (circuitData.getData().getControl()!=null){ //有开关属性
                                if (subsBean.getStates()!=null){
                                    if(subsBean.getStates().getState()==1){ //已开状态
                                        ivSwitch.setImageResource(R.mipmap.switch_open);
                                    }else{
                                        ivSwitch.setImageResource(R.mipmap.switch_close);
                                    }

                                    ivSwitch.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The state stored at tap time picks the command: 1
                                            // sends the close payload, any other value sends the
                                            // open payload.
                                            if (subsBean.getStates().getState()==1) {//已开状态直接关闭
                                                STATE = 0;
                                                myPresenter.control(subsBean.getDevNo(), ability,JsonUtils.parseBeantojson(circuitData.getData().getControl().getClose()));
                                            }else{//操作开
                                                STATE=1;
                                                myPresenter.control(subsBean.getDevNo(), ability,JsonUtils.parseBeantojson(circuitData.getData().getControl().getOpen()));
                                            }

                                        }
                                    });
                                }
                            }else{
                                // INVISIBLE rather than GONE, so the icon's space stays reserved
                                // and cells keep their layout.
                                ivSwitch.setVisibility(View.INVISIBLE);
                            }
                        }
                    };

                    gridView1.setAdapter(gridViewAdapter);

                }

            }

            @Override
            public int getLayoutViewId(int viewtype) {
                // Viewtype 1 maps to the separator layout; every other type maps to the grid row
                // that convert fills.
                if(viewtype==1)
                    return R.layout.layout_line_noadd;
                else
                return R.layout.item_gateway_control;
            }
        };
        homeRecycleview.setAdapter(adapter);
    }

    private void addDevicePopupWindow(final List<CircuitData.DataBean.SubsBean> list){
        // The popup and its views are built once and reused; each call rebinds the adapter and
        // replaces the listeners so they capture the current list.
        if (paramaterPopupWindow == null) {
            paramaterPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_adddevices);
            paramaterPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            view = paramaterPopupWindow.getMenuView();
            cbRoom = (CheckBox) view.findViewById(R.id.cbRoom);
            tvClose = (TextView) view.findViewById(R.id.tv_cancle);
            tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            tvRoom = (TextView) view.findViewById(R.id.tv_room);
            // Set only when the popup is created, so later openings show the last picked room
            // name, which matches the retained roomId.
            tvRoom.setText("默认");
            recyclerviewAddDevice = (RecyclerView) view.findViewById(R.id.recyclerview);
        }

        // A new adapter is created on each opening, bound to the list passed in.
        adapterAddDevice =new AddDeviceAdapter(this,this, list);
        recyclerviewAddDevice.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewAddDevice.setAdapter(adapterAddDevice);

        //取消
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paramaterPopupWindow.dismiss();
            }
        });


        //添加
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            // Shows the loading dialog before building the request; the popup closes even when
            // nothing is selected, in which case observeAddDevices hides the dialog again.
            @Override
            public void onClick(View v) {
                showLoaddialog();
                observeAddDevices(list);
                paramaterPopupWindow.dismiss();
            }
        });

        //全选，反选 按钮
        cbRoom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all writes the flag onto every device, then redraws so each row's
                // checkbox reads it back from isSelect.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(isChecked);
                 }
                adapterAddDevice.notifyDataSetChanged();
            }
        });

        // Undoes the 0.6 dimming applied when the popup was shown.
        paramaterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // Anchored at the bottom over the device list; the window is dimmed until dismissal
        // restores full alpha.
        paramaterPopupWindow.showAtLocation(homeRecycleview, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    //点击添加设备对设备添加设置
    class AddDeviceAdapter extends CommonRecyclerViewAdapter<CircuitData.DataBean.SubsBean> {

        /**
         * Lets the row listeners reach the activity's tvRoom, roomId, hideKeyboard and
         * startActivityForResult.
         */
        private final GatewayControlerActivity activity;

        public AddDeviceAdapter(GatewayControlerActivity activity, Context context, List<CircuitData.DataBean.SubsBean> data) {
            super(context, data);
            this.activity = activity;
        }

        @Override
        public void convert(final CommonRecyclerViewHolder holder, final CircuitData.DataBean.SubsBean item, final int position) {
            final TextView title = (TextView) holder.getView(R.id.tv_title);
            final EditText et_title = (EditText) holder.getView(R.id.et_title);
            final ImageView iv_editor = (ImageView) holder.getView(R.id.iv_editor);
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.check_view);
            final ImageView iv_ok = (ImageView) holder.getView(R.id.iv_ok);
            // A name edited in the popup, stored as devNameLs, is shown in place of the device's
            // own name.
            if (item.getDevNameLs()!=null){
                title.setText(item.getDevNameLs());
            }else
            title.setText(item.getDevName());

            // The checkbox is drawn from the item's select flag, so choices survive the rebinds
            // caused by select-all and renaming.
            checkBox.setChecked(item.isSelect());
            holder.setImage(R.id.iv_image, item.getIcon());
            holder.setText(R.id.tv_devno, item.getTag());
            // Each row's click copies the checkbox's new state back into the item at this
            // position.
            checkBox.setOnClickListener(new DeviceCheckListener(this, position, checkBox));

            // Switches the row into edit mode: the title is replaced by the text field and the
            // confirm icon.
            iv_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    title.setVisibility(View.GONE);
                    et_title.setVisibility(View.VISIBLE);
                    iv_ok.setVisibility(View.VISIBLE);
                    et_title.setHint("请输入设备名称");
                    iv_editor.setVisibility(View.INVISIBLE);
                }
            });
            // Confirming stores the typed name on the item and leaves edit mode.
            iv_ok.setOnClickListener(new EditConfirmListener(this, et_title, title, position, iv_editor, iv_ok));

            //房间选择
            activity.tvRoom.setOnClickListener(new SelectRoomListener(this));
        }

        @Override
        public int getLayoutViewId(int viewtype) {
            // All rows in the popup use one layout, whatever the view type.
            return R.layout.item_recycle_device_room;
        }
    }



    //添加设备选择房间点击事件
    class SelectRoomListener implements View.OnClickListener {

        final AddDeviceAdapter adapter;


        SelectRoomListener(AddDeviceAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // Passes the current roomId so the picker knows the present choice; its answer is
            // handled in onActivityResult under REQUEST_CODE_ROOM.
            Intent intent = new Intent(adapter.activity, SelectRoomsActivity.class);
            intent.putExtra("roomId", adapter.activity.roomId);
            adapter.activity.startActivityForResult(intent, REQUEST_CODE_ROOM);
        }
    }

    /**
     * 选择房间回调返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ROOM:
                // Only RESULT_OK applies the pick; a cancelled picker leaves both the label and
                // roomId unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    tvRoom.setText(data.getStringExtra("roomName"));
                    // Falls back to 0 when the result carries no roomId extra.
                    roomId = data.getIntExtra("roomId", 0);
                }
                break;
        }
    }

    /**
     * Stores the typed name as devNameLs and leaves devName untouched; getHttpAddDevices sends
     * devNameLs whenever it is non-empty.
     */
    class EditConfirmListener implements View.OnClickListener {//设备名称确认-修改设备名称

        final AddDeviceAdapter adapter;
        final EditText editText;
        final ImageView editIcon;
        final ImageView confirmIcon;
        final TextView nameView;
        final int position;

        EditConfirmListener(AddDeviceAdapter adapter, EditText editText, TextView nameView, int position, ImageView editIcon, ImageView confirmIcon) {
            this.adapter = adapter;
            this.editText = editText;
            this.nameView = nameView;
            this.position = position;
            this.editIcon = editIcon;
            this.confirmIcon = confirmIcon;
        }


        @Override
        public void onClick(View v) {
            // Only a zero-length entry is rejected, and the row stays in edit mode; a name of
            // spaces is accepted.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                UIUtils.showToast("设备名称不能为空");
            } else {
                nameView.setText(editText.getText().toString());
                // Writing to the data item, not just the view, keeps the name through rebinds and
                // puts it into the add request.
                adapter.getmDatas().get(position).setDevNameLs(editText.getText().toString());
                adapter.notifyDataSetChanged();
                nameView.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                editIcon.setVisibility(View.VISIBLE);
                confirmIcon.setVisibility(View.GONE);
                // Closes the soft keyboard that was opened for the field.
                adapter.activity.hideKeyboard(editText);
            }
        }
    }

    /**
     * Runs after the CheckBox has toggled itself, so isChecked already holds the new value that is
     * stored.
     */
    class DeviceCheckListener implements View.OnClickListener { //checkbox点击勾选

        final AddDeviceAdapter adapter;
        final int position;
        final CheckBox checkBox;


        DeviceCheckListener(AddDeviceAdapter adapter, int position, CheckBox checkBox) {
            this.adapter = adapter;
            this.position = position;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            // Updates only this row's item; the select-all box is not updated to match.
            adapter.getmDatas().get(position).setSelect(checkBox.isChecked());
        }
    }

    //提交勾选的设备到服务器
    private void observeAddDevices(List<CircuitData.DataBean.SubsBean> list) {
        // With nothing selected, the user gets a toast, the loading dialog is hidden and no
        // request is sent.
        List<DeviceDateBean> httpAddDevices = getHttpAddDevices(list);

        if (httpAddDevices.size() == 0) {
            UIUtils.showToast("请勾选需要添加的设备");
            hideLoaddialog();
        } else {
            // The selected records are serialised as one JSON array; a success reply arrives as
            // CODE_ADDDEVICE.
            myPresenter.addDeviceMultiple(JsonUtils.parseBeantojson(httpAddDevices));
        }
    }

    /**
     * Builds one record per selected device from gateway extras, reply-level market code and puid,
     * the popup's room, and the stored user id; for example, three devices with two selected give
     * two records with the same room.
     */
    private List<DeviceDateBean> getHttpAddDevices(List<CircuitData.DataBean.SubsBean> devices) {
        List<DeviceDateBean> list = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).isSelect()) {
                try {
                    // Waits 200 ms before each selected device, on whatever thread calls this, so
                    // three selected devices add about 600 ms before the request goes out.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                DeviceDateBean deviceDateBean = new DeviceDateBean();
                deviceDateBean.setGatewayCategory(gcategory);
                deviceDateBean.setGatewayNo(gdevno);
                deviceDateBean.setCategory(devices.get(i).getCategory());
                deviceDateBean.setDevNo(devices.get(i).getDevNo());
                deviceDateBean.setIcon(devices.get(i).getIcon());
                deviceDateBean.setHomeId(ConstantData.HOOMID);
                deviceDateBean.setMarketCode(circuitData.getData().getMarketCode());
                // The device's tag is sent as its protocol info.
                deviceDateBean.setProtoInfo(devices.get(i).getTag());
                deviceDateBean.setPuid(circuitData.getData().getPuid());
                // The custom name wins when non-empty; otherwise the device's original name is
                // sent.
                if (TextUtils.isEmpty(devices.get(i).getDevNameLs())) {
                    //设备名称
                    deviceDateBean.setDevName(devices.get(i).getDevName());
                } else {
                    deviceDateBean.setDevName(devices.get(i).getDevNameLs());
                }
                // The room name is read from the popup label, so it is "默认" unless a room was
                // picked.
                deviceDateBean.setRoomName(tvRoom.getText().toString());
                deviceDateBean.setRoomId(roomId);
                // The owner id is set only when a user id is stored; Integer.parseInt throws
                // NumberFormatException on a non-numeric value.
                String userId = SPutils.get("userid");
                if (!TextUtils.isEmpty(userId))
                    deviceDateBean.setOwnerId(Integer.parseInt(userId));//创建者Id
                list.add(deviceDateBean);
            }
        }

        return list;
    }

    private void setSwipRefresh() {
        // Pull-to-refresh repeats the onResume request; hideLoading stops the spinner when the
        // presenter finishes.
        swiprefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                myPresenter.controCircuits(gcategory, gdevno, category, chipId);
            }
        });
    }


    /**
     * 设备状态推送时会进此接口
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject event) {
        // Runs on the main thread; matches pushed devices by device number in both lists, skipping
        // entries without a states object.
        LogUtils.d("设备状态接收===" + JsonUtils.parseBeantojson(event));
        if (mdatasDeves1 != null) {
            for (int i = 0; i < mdatasDeves1.size(); i++) {
                if (mdatasDeves1.get(i).getDevNo().equals(event.getDevno()) && mdatasDeves1.get(i).getStates() != null) {
                    // The state is only overwritten when the push carries one, while the position
                    // is always copied, even when it is null.
                    if (event.getState()!=null)
                        mdatasDeves1.get(i).getStates().setState(event.getState());//更新子设备状态
                    mdatasDeves1.get(i).getStates().setPosition(event.getPosition());//更新子设备位置
                }
            }
            // Redraws all three rows, because both grids are rebuilt in the outer adapter's
            // convert.
            adapter.notifyDataSetChanged();
        }

        if (mdatasDeves2 != null) {
            for (int i = 0; i < mdatasDeves2.size(); i++) {
                if (mdatasDeves2.get(i).getDevNo().equals(event.getDevno()) && mdatasDeves2.get(i).getStates() != null) {
                    if (event.getState()!=null)
                        mdatasDeves2.get(i).getStates().setState(event.getState());//更新子设备状态
                    mdatasDeves2.get(i).getStates().setPosition(event.getPosition());//更新子设备位置
                }
            }
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so no pushes reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground, including returns from a device
        // detail or the room picker.
        myPresenter.controCircuits(gcategory, gdevno, category, chipId);
    }

    @Override
    public void onSuccess(int url, Object o) {
        switch (url) {
            case HttpConstants.CODE_CONTROCIRCUITS:
                // Both lists are cleared first so repeated replies never duplicate devices.
                mdatasDeves1.clear();
                mdatasDeves2.clear();
                circuitData = (CircuitData) o;
                if (circuitData != null && circuitData.getData() != null && circuitData.getData().getControl() != null)
                    ability = circuitData.getData().getControl().getAbility();
                if (circuitData != null && circuitData.getData() != null) {
                    // Partitions by the added flag; for example, subs [A added, B not, C added]
                    // give mdatasDeves1 [A, C] and mdatasDeves2 [B].
                    for (int i = 0; i < circuitData.getData().getSubs().size(); i++) {
                        if (circuitData.getData().getSubs().get(i).isAdded()) { //已经添加
                            mdatasDeves1.add(circuitData.getData().getSubs().get(i));
                        } else {
                            mdatasDeves2.add(circuitData.getData().getSubs().get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // An empty reply hides all three bulk buttons behind the placeholder; otherwise,
                // open and close appear only when a control block exists.
                if (mdatasDeves1.size() == 0 && mdatasDeves2.size() == 0) {
                    varyViewHelper.showEmptyView(); //显示无数据的占位符
                    tvAllclose.setVisibility(View.INVISIBLE);
                    tvAllopen.setVisibility(View.INVISIBLE);
                    tvAlladd.setVisibility(View.INVISIBLE);
                } else {
                    varyViewHelper.showDataView(); //显示数据
                    if (circuitData != null && circuitData.getData().getControl() == null) {
                        tvAllopen.setVisibility(View.INVISIBLE);
                        tvAllclose.setVisibility(View.INVISIBLE);

                    } else {
                        tvAllopen.setVisibility(View.VISIBLE);
                        tvAllclose.setVisibility(View.VISIBLE);
                    }
                }

                // The add button depends only on whether any unadded device remains.
                if (mdatasDeves2.size() == 0) {
                    tvAlladd.setVisibility(View.INVISIBLE);
                } else {
                    tvAlladd.setVisibility(View.VISIBLE);
                }

                break;

            case HttpConstants.CODE_ADDDEVICE:  //设备添加成功
                // After adding, the code posts a sticky GatewayDetailEvent, stores a "refresh"
                // flag in preferences and reloads, so the new devices move into the added group.
                hideLoaddialog();
                UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
                EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
                SPutils.put("refresh", "refresh");
                myPresenter.controCircuits(gcategory, gdevno, category, chipId);
                break;


            case HttpConstants.CODE_MYROOMS:
                myRooms = (MyRooms) o;
                if (myRooms.getData() != null)
                    myRooms.getData().get(0).setSelect(true); //加载默认房间
                break;

            case HttpConstants.CODE_DEVICEDETAIL:
                DeviceData deviceData = (DeviceData) o;
                if (deviceData!=null&&deviceData.getData()!=null){
                    // Opens the screen for the device's category and passes the detail as JSON.
                    StartActivityUtils.startActivity(this, deviceData.getData().getCategory(), deviceData.getData().getDevNo(), JsonUtils.parseBeantojson(deviceData.getData()));
                }
                break;

        }
    }

    @Override
    public void onfailed(int url, String msg) {
        // Every failure, whatever the request, is only shown as a toast.
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        // Stops both the pull-to-refresh spinner and the loading dialog, whichever one is active.
        swiprefresh.setRefreshing(false);
        hideLoaddialog();
    }

    protected void hideKeyboard(EditText editText) {//隐藏键盘
        // Uses the field's window token; with a null field, nothing happens.
        InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null)
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
