/*
 * Shows one gateway, chosen by the category and devno intent extras, with a header (name,
 * category, id, icon) and an expandable list of its attached devices grouped by protocol. initData
 * asks HomeDataPresenter for the gateway detail and the device list. Results come back to
 * onSuccess keyed by request code, which either fills the header or rebuilds parentList, the list
 * the adapter was built on. Pull-to-refresh and any GatewayDetailEvent on the EventBus both reload
 * the devices. A delete confirmed in the dialog sends a request and remembers the device, which
 * onSuccess later removes from every group. The settings screen can send back a new name or report
 * that the gateway was deleted.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.MyExpandXYQClassAdapter;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.bean.ParentItemXYQBean;
import com.solrelin.wywl.dxy.bean.SeekDevices;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.SwipRefreshViewCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网关详情界面
 */
public class GatewayDetailActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Request code for the settings screen; onActivityResult acts only on results carrying this
     * code together with RESULT_OK.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    @BindView(R.id.swip_container)
    SwipRefreshViewCommon swipContainer;
    @BindView(R.id.iv_gateway)
    ImageView ivGateway;//网关图标
    @BindView(R.id.tv_name)
    TextView tvName;//类型
    @BindView(R.id.tv_name2)
    TextView tvName2;//id
    @BindView(R.id.listView)
    ExpandableListView listView;

    private MyExpandXYQClassAdapter adapter; //父条目的适配器
    /**
     * Groups shown by the adapter. The adapter holds this same list, so onSuccess clears and
     * refills it in place and then calls notifyDataSetChanged instead of assigning a new list.
     */
    private List<ParentItemXYQBean> parentList;
    /**
     * category and devno come from the launching intent. They identify the gateway in every
     * request and in the extras passed to the settings screen.
     */
    private String category;
    private String devno;
    private SignDialog signDialog;
    public int REMOVEPOSITION;
    /**
     * Device object chosen for deletion. The delete success branch removes it from every group
     * with List.remove, so finding it depends on DeviceDateBean's equals.
     */
    private DeviceDateBean removeDevice;
    /**
     * Group labels in the order they are first met in the sorted device list, each at most once.
     * After a device reload, index j here matches index j in parentList.
     */
    private List<String> devTagset = new ArrayList<>();
    private Context context;
    private VaryViewHelper varyViewHelper;//多状态展示
    /**
     * Last gateway detail received, or null until CODE_GATEWAYDETAIL succeeds. It is kept so a
     * rename from the settings screen also updates it.
     */
    private GatewayDetailBean.DataBean databean;



    /**
     * 初始化设备列表展开适配器
     */
    private void initAdapter() {
        // The adapter reads parentList directly, so initAdapter must run after initData creates
        // that list.
        adapter = new MyExpandXYQClassAdapter(this, parentList);

        adapter.setOnClickListenerEditOrDelete(new MyExpandXYQClassAdapter.OnClickListenerEditOrDelete() {
            //删除设备信息
            @Override
            public void OnClickListenerDelete(final int groupPosition, final int position) {

                // The dialog is held in a field so both button handlers can dismiss it.
                signDialog = new SignDialog.Builder(GatewayDetailActivity.this)
                        .setContentText(UIUtils.getString(context, R.string.confirm_deletedevice))
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                            }
                        })
                        .setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The delete request names the gateway first (category, devno) and
                                // the chosen child second (its category and devNo).
                                signDialog.dismiss();
                                //删除设备信息
                                myPresenter.deletFindDevice(category, devno,
                                        parentList.get(groupPosition).getData().get(position).getCategory(),
                                        parentList.get(groupPosition).getData().get(position).getDevNo());
                                // The child is removed from the local list and the list is redrawn
                                // only when the delete succeeds (code 21). REMOVEPOSITION keeps the
                                // index of the last deleted child.
                                REMOVEPOSITION = position;
                                // The success branch removes this device object, not the index,
                                // and searches every group for it.
                                removeDevice = parentList.get(groupPosition).getData().get(REMOVEPOSITION);
                            }
                        }).create();

                signDialog.show();


            }


        });

        /**
         * 子item点击监听
         */
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                LogUtils.d("========" + JsonUtils.parseBeantojson(parentList.get(groupPosition).getData().get(childPosition)));
                //跳转到设备控制界面，传入设备的类型和devno
                StartActivityUtils.startActivity(GatewayDetailActivity.this,
                        parentList.get(groupPosition).getData().get(childPosition).getCategory(),
                        parentList.get(groupPosition).getData().get(childPosition).getDevNo(),
                        JsonUtils.parseBeantojson(parentList.get(groupPosition).getData().get(childPosition)));
                // Returning false reports the click as unhandled, so ExpandableListView's default
                // child click handling still runs after the device screen is started.
                return false;
            }
        });

        listView.setAdapter(adapter);

    }

    /**
     * 设置网关信息
     *
     * @param dataBean 网关详情数据
     */
    private void setGatewayMessage(GatewayDetailBean.DataBean dataBean) {
        // A response can arrive while the activity is closing or already destroyed; in that case
        // the header is left alone. A null detail also changes nothing.
        if (dataBean == null || isDestroyed()||isFinishing())
            return;
        titleBar.titleMiddle.setText(dataBean.getDevName());//标题
        tvName.setText(dataBean.getCategory());//类型
        // The id is turned into a String before setText, so it is shown as text.
        tvName2.setText(dataBean.getId()+"");//id

        GlideImgManager.loadImage(this, dataBean.getIcon(), ivGateway);
    }

    /**
     * 设置下拉刷新控件
     */
    private void setRefresh() {
        swipContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads only the device list, not the gateway header; hideLoading stops
                // the spinner.
                myPresenter.seekdevices(ConstantData.HOOMID, category, devno);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Stops both loading indicators: the pull-to-refresh spinner and the dialog shown by
        // showLoading.
        swipContainer.setRefreshing(false);
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        /**
         * 展开列表
         */
        parentList = new ArrayList<>();

        // getStringExtra yields null for a missing extra, and these values go unchecked into every
        // request below.
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        LogUtils.d("category=" + category);
        LogUtils.d("devno=" + devno);

        //请求数据
        myPresenter.gatewayDetail(category, devno);
        initAdapter();//初始化adapter
        setRefresh();//设置下拉刷新
        // The device list is requested once the adapter and the refresh listener exist, so
        // onSuccess has a list and adapter to fill.
        myPresenter.seekdevices(ConstantData.HOOMID, category, devno);
    }

    @Override
    protected void initView() {
        context = this;
        // Registration here is undone in onDestroy. While registered, each GatewayDetailEvent
        // triggers a device reload.
        EventBus.getDefault().register(this);

        // The helper switches swipContainer between the device list and an empty view, whose
        // not-found text is set on the next line.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, swipContainer, null);
        varyViewHelper.setUpText(UIUtils.getString(context, R.string.notfountdevice));

        // The right title button opens the gateway settings through onViewClick.
        titleBar.titleRight.setText(UIUtils.getString(context, R.string.set));
        titleBar.titleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                // The settings screen receives the same category and devno, and its result comes
                // back under REQUESTCODE.
                Intent intent = new Intent(GatewayDetailActivity.this, GatewaySettingActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_gatewaydetail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUESTCODE:


                    // A true delete extra means the gateway is gone, so this screen closes.
                    // Otherwise the name extra is taken as a rename and shown in the title.
                    boolean delete = data.getBooleanExtra("delete", false);
                    if (delete) {
                        finish();
                    } else {
                        // databean is still null if the detail request has not succeeded; the
                        // title changes either way.
                        if (databean != null) {
                            databean.setDevName(data.getStringExtra("name"));
                        }
                        titleBar.titleMiddle.setText(data.getStringExtra("name"));
                    }


                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no further events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    //在主线程中接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(GatewayDetailEvent mMessageEvent) {
        // The event's content is ignored; any GatewayDetailEvent just reloads this gateway's
        // device list.
        myPresenter.seekdevices(ConstantData.HOOMID, category, devno);
    }


    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == HttpConstants.CODE_SEEKDEVICES) {
            // Makes the list visible again in case an earlier failed reload hid it.
            listView.setVisibility(View.VISIBLE);
            SeekDevices seekDevices = (SeekDevices) data;
            // Sorts the response list in place by devName. Devices then appear in name order
            // inside each group, and groups appear in the order their first device occurs.
            Collections.sort(seekDevices.getData(), new MapComparator());

            //设备分类 父类的tag
            devTagset.clear();
            // Both lists are cleared so a reload replaces the groups instead of appending to them.
            parentList.clear();
            // First pass picks one group tag per device from its protoInfo prefix and category.
            // For example, protoInfo 'p1' with category 'PAD' gives 面板协议器; 'p1' with 'ACC' or
            // 'GAC' gives 中央空调协议器; 'p1' with any other category gives zigbee协议器. An empty
            // protoInfo or a prefix other than 'p', 'm' or 's' gives 设备类.
            for (int i = 0; i < seekDevices.getData().size(); i++) {
                if(!TextUtils.isEmpty(seekDevices.getData().get(i).getProtoInfo())){
                    if (seekDevices.getData().get(i).getProtoInfo().startsWith("p")) {
                        if (seekDevices.getData().get(i).getCategory().equals("PAD")) {

                            if (!devTagset.contains("面板协议器")) {
                                devTagset.add("面板协议器");
                            }

                        } else if (seekDevices.getData().get(i).getCategory().equals("ACC") ||
                                seekDevices.getData().get(i).getCategory().equals("GAC")) {
                            if (!devTagset.contains("中央空调协议器")) {
                                devTagset.add("中央空调协议器");
                            }

                        } else {
                            if (!devTagset.contains("zigbee协议器")) {
                                devTagset.add("zigbee协议器");
                            }

                        }
                    } else if (seekDevices.getData().get(i).getProtoInfo().startsWith("m")) {
                        if (seekDevices.getData().get(i).getCategory().equals("MPAD")) {

                            if (!devTagset.contains("M面板类")) {
                                devTagset.add("M面板类");
                            }

                        }
                    } else if (seekDevices.getData().get(i).getProtoInfo().startsWith("s")) {
                        if (seekDevices.getData().get(i).getCategory().equals("SPAD")) {

                            if (!devTagset.contains("S面板类")) {
                                devTagset.add("S面板类");
                            }

                        }
                    } else {
                        if (!devTagset.contains("设备类")) {
                            devTagset.add("设备类");
                        }
                    }
                }else{
                    if (!devTagset.contains("设备类")) {
                        devTagset.add("设备类");
                    }
                }

            }

            // Builds one group per tag in the same order, each starting with an empty child list.
            // S面板类, M面板类 and 设备类 reuse the panel icon.
            for (int j = 0; j < devTagset.size(); j++) {
                ParentItemXYQBean item = new ParentItemXYQBean();
                item.setData(new ArrayList<DeviceDateBean>());
                item.setDevTag(devTagset.get(j));

                switch (devTagset.get(j)) {
                    case "面板协议器":
                        item.setIcon(R.mipmap.mbxyq_icon);
                        break;
                    case "中央空调协议器":
                        item.setIcon(R.mipmap.zykt_icon);
                        break;
                    case "zigbee协议器":
                        item.setIcon(R.mipmap.zigbee_icon);
                        break;

                    case "S面板类":
                        item.setIcon(R.mipmap.mbxyq_icon);
                        break;

                    case "M面板类":
                        item.setIcon(R.mipmap.mbxyq_icon);
                        break;

                    case "设备类":
                        item.setIcon(R.mipmap.mbxyq_icon);
                        break;
                }
                parentList.add(item);
            }

            //将附属设别放入集合中
            for (int i = 0; i < devTagset.size(); i++) {
                if (devTagset.get(i).equals("面板协议器")) {

                    for (int k = 0; k < seekDevices.getData().size(); k++) {
                        DeviceDateBean device = seekDevices.getData().get(k);

                        // Takes every PAD device whose protoInfo is non-empty and does not start
                        // with 'b', not only those starting with 'p'.
                        if (device.getCategory().equals("PAD")&&!TextUtils.isEmpty(device.getProtoInfo())&& !device.getProtoInfo().startsWith("b")) {
                            parentList.get(i).getData().add(device);
                        }
                    }
                }else if (devTagset.get(i).equals("中央空调协议器")) {

                    for (int k = 0; k < seekDevices.getData().size(); k++) {
                        DeviceDateBean device = seekDevices.getData().get(k);

                        // There is no protoInfo check here, so every ACC or GAC device joins this
                        // group once the group exists.
                        if (device.getCategory().equals("ACC") ||
                                device.getCategory().equals("GAC")) {
                            parentList.get(i).getData().add(device);
                        }
                    }
                }
                else if (devTagset.get(i).equals("zigbee协议器")) {

                    for (int k = 0; k < seekDevices.getData().size(); k++) {
                        DeviceDateBean device = seekDevices.getData().get(k);

                        if (device.getProtoInfo() != null && device.getProtoInfo().startsWith("p") &&
                                !device.getCategory().equals("GAC") && !device.getCategory().equals("PAD") &&
                                !device.getCategory().equals("ACC")) {
                            parentList.get(i).getData().add(device);
                        }
                    }

                } else if (devTagset.get(i).equals("M面板类")) {

                    for (int k = 0; k < seekDevices.getData().size(); k++) {
                        DeviceDateBean device = seekDevices.getData().get(k);

                        if (device.getProtoInfo() != null && device.getProtoInfo().startsWith("m") &&
                                device.getCategory().equals("MPAD")) {
                            parentList.get(i).getData().add(device);
                        }
                    }

                }else if (devTagset.get(i).equals("S面板类")) {

                    for (int k = 0; k < seekDevices.getData().size(); k++) {
                        DeviceDateBean device = seekDevices.getData().get(k);

                        if (device.getProtoInfo() != null && device.getProtoInfo().startsWith("s") &&
                                device.getCategory().equals("SPAD")) {
                            parentList.get(i).getData().add(device);
                        }
                    }

                }
                else if (devTagset.get(i).equals("设备类")) {
                    for (int k = 0; k < seekDevices.getData().size(); k++) {
                        DeviceDateBean device = seekDevices.getData().get(k);
                        LogUtils.d("getProtoInfo=="+JsonUtils.parseBeantojson(device));
                        // Same rule as the first pass: empty protoInfo, or a prefix other than
                        // 'p', 'm' or 's'.
                        if (TextUtils.isEmpty(device.getProtoInfo()) || !(device.getProtoInfo().startsWith("p") ||
                                device.getProtoInfo().startsWith("m")||device.getProtoInfo().startsWith("s"))) {
                            parentList.get(i).getData().add(device);
                        }
                    }
                }

            }


            // parentList is empty when no device produced a tag, for instance after an empty
            // response.
            if (parentList.size() == 0) {
                varyViewHelper.showEmptyView();

            } else {
                varyViewHelper.showDataView();
            }
            LogUtils.d(JsonUtils.parseBeantojson(parentList));
            adapter.notifyDataSetChanged();

        } else if (requestCode == HttpConstants.CODE_DELETFINDDEVICE) {
            // Removed from every group because the second pass may have placed the device in more
            // than one.
            for (ParentItemXYQBean parent : parentList) {
                parent.getData().remove(removeDevice);
            }
            adapter.notifyDataSetChanged();
            UIUtils.showToast(UIUtils.getString(context, R.string.string_deletecomplete));
            // Stores a refresh flag in SPutils after a successful delete.
            SPutils.put("refresh", "refresh");
        } else if (requestCode == HttpConstants.CODE_GATEWAYDETAIL) {
            databean = ((GatewayDetailBean) data).getData();
            setGatewayMessage(databean);
        }
    }

    @Override
    public void onfailed(int requestCode, String error) {
        // Every failure shows its error text; only a failed device reload also swaps the list for
        // the empty view.
        UIUtils.showToast(error);

        if (requestCode == HttpConstants.CODE_SEEKDEVICES) {
            varyViewHelper.showEmptyView();
            listView.setVisibility(View.GONE);

        }
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    /**
     * Compares devName with String.compareTo, which is case-sensitive and orders by character
     * code. 'Lamp' sorts before 'lamp' because 'L' is 76 and 'l' is 108.
     */
    class MapComparator implements Comparator<DeviceDateBean> {
        @Override
        public int compare(DeviceDateBean lhs, DeviceDateBean rhs) {

            String lhsName = lhs.getDevName();

            String rhsName = rhs.getDevName();
            return lhsName.compareTo(rhsName);
        }
    }
}
