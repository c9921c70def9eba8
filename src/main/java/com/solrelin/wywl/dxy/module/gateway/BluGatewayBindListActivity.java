/*
 * Shows one gateway and the child devices bound to it, and lets the user unbind a child or open
 * the screens for adding children and for gateway settings. The launching intent supplies the
 * gateway's category and device number. initData asks the presenter for the gateway's detail, and
 * onSuccess fills the header and the online state from the reply. The child list is not fetched
 * from the server; every onResume filters it out of the cached home device list in ConstantData,
 * so it is rebuilt after returning from another screen. Unbinding posts a request through
 * RetrofitManager and, on code 200, removes the row locally and dispatches a device refresh event.
 */
package com.solrelin.wywl.dxy.module.gateway;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.ApadChildAdapter;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewayChildBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.event.DeviceEvent;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.prosetting.ApadAddChildActivity;
import com.solrelin.wywl.dxy.module.pagehome.GatewaySettingActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 设备绑定网关设备列表页面
 */
public class BluGatewayBindListActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.apadOnlineState)
    TextView apadOnlineState;
    @BindView(R.id.apadChildList)
    RecyclerView apadChildList;
    @BindView(R.id.apadChildContainer)
    View apadChildContainer;
    @BindView(R.id.apadName)
    TextView apadName;
    @BindView(R.id.apadId)
    TextView apadId;
    @BindView(R.id.iv_dev_icon)
    ImageView ivDevIcon;

    /**
     * Created in initView, which getLinkDevice in onResume relies on, since it writes rows into
     * this adapter.
     */
    private ApadChildAdapter mAdapter;
    /**
     * Gateway category and device number from the intent; together they identify this gateway in
     * the detail request and in the child filter.
     */
    private String category;
    private String devno;
    /**
     * Kept so that a second unlink prompt closes the first; at most one dialog is open at a time.
     */
    private SignDialog signDialog;
    /**
     * Gateway detail set in onSuccess; stays null until the detail reply arrives and is forwarded
     * to the add-child screen.
     */
    private GatewayDetailBean.DataBean dataBean;


    /**
     * Picks devices that could still be bound: the category is non-empty, the gateway number is
     * empty or "notbind", and the category is in the list below. For example, a "DP1B" with
     * gateway number "notbind" is kept, while a "DP1B" bound to some gateway number is skipped.
     * Returns null when the cache is missing and an empty list when nothing matches; the add
     * button treats both the same.
     */
    private List<DeviceDateBean> getChildDevice() {
        if (ConstantData.myHomeDevices == null || ConstantData.myHomeDevices.getData() == null) {
            return null;
        }
        List<DeviceDateBean> allDevices = ConstantData.myHomeDevices.getData();
        List<DeviceDateBean> canLinkDevices = new ArrayList<>();
        int count = allDevices.size();

        for (int i = 0; i < count; i++) {
            DeviceDateBean date = allDevices.get(i);
            String category = date.getCategory();
            if (TextUtils.isEmpty(category)) {
                continue;
            }
            String gatewayNo = date.getGatewayNo();
            // A non-empty gateway number other than "notbind" means the device is already bound,
            // so it cannot be offered again.
            if (!TextUtils.isEmpty(gatewayNo) && !"notbind".equals(gatewayNo)) {
                continue;
            }
            // Categories outside this list fall through the switch and are left out.
            switch (category) {    //可关联子设备
                case "DP1B":
                case "DP2B":
                case "DP3B":
                case "DP5B":
                case "DP4B":
                case "D10B":
                case "DSCB":
                case "URB":
                case "LN1B":
                case "LN2B":
                case "LN3B":
                case "BRCB1":
                case "BS5":
                case "GBGS3":
                case "SK10T":
                case "SK16T":
                case "SK16S":
                case "SK10S":
                    canLinkDevices.add(date);
            }
        }
        return canLinkDevices;
    }

    /**
     * Builds the rows for children of this gateway: a device counts only when its gateway category
     * equals category and its gateway number equals devno. Each match becomes a GatewayChildBean
     * carrying name, number, icon and category.
     */
    private void getLinkDevice() {
        if (ConstantData.myHomeDevices == null || ConstantData.myHomeDevices.getData() == null) {
            return;
        }
        List<DeviceDateBean> allDevices = ConstantData.myHomeDevices.getData();
        List<GatewayChildBean> linkDevices = new ArrayList<>();
        int count = allDevices.size();

        for (int i = 0; i < count; i++) {
            DeviceDateBean date = allDevices.get(i);
            if (TextUtils.isEmpty(date.getCategory())) {
                continue;
            }
            if (TextUtils.isEmpty(date.getGatewayNo())) {
                continue;
            }
            // Objects.equals lets a null gateway category match a null category without throwing;
            // getGatewayNo is already known non-empty here.
            if (!Objects.equals(date.getGatewayCategory(), category) || !date.getGatewayNo().equals(devno)) {
                continue;
            }
            switch (date.getCategory()) {    //可关联子设备
                case "DP1B":
                case "DP2B":
                case "DP3B":
                case "DP5B":
                case "DP4B":
                case "D10B":
                case "DSCB":
                case "URB":
                case "LN1B":
                case "LN2B":
                case "LN3B":
                case "BRCB1":
                case "BS5":
                case "SK10T":
                case "GBGS3":
                case "SK16T":
                case "SK16S":
                case "SK10S":
                    linkDevices.add(new GatewayChildBean(date.getDevName(), date.getDevNo(), date.getIcon(), date.getCategory()));
            }
        }
        mAdapter.setData(linkDevices);
        mAdapter.notifyDataSetChanged();
        // Hides the whole child section when no rows remain, including when the filter found none.
        apadChildContainer.setVisibility(mAdapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apad_list;
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // The reply comes back through onSuccess with the CODE_GATEWAYDETAIL tag.
        myPresenter.gatewayDetail(category, devno);
    }

    @Override
    protected void initView() {

        // The right title icon opens gateway settings through onViewClick.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        apadChildList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApadChildAdapter(null, this);
        // Only the remove control inside a row reacts; it asks for confirmation before any request
        // is sent.
        mAdapter.setOnChildClickListener((v, view, position) -> {
            switch (view.getId()) {
                case R.id.apadChildRemove:     //解绑关联的子设备
                    showUnlinkDialog(mAdapter.getItemData(position));
                    break;
            }
        });
        apadChildList.setAdapter(mAdapter);
        // The activity itself is the click listener for the add button.
        findViewById(R.id.apadAddBtn).setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.apadAddBtn:
                // Checks the cached list first, so the add screen opens only when at least one
                // device could be bound.
                List<DeviceDateBean> devices = getChildDevice();
                if (devices == null || devices.isEmpty()) {
                    UIUtils.showToast("暂无可关联设备");
                    return;
                }
                Intent intent = new Intent(this, ApadAddChildActivity.class);
                // The gateway detail is passed as JSON; it is whatever onSuccess has stored so
                // far.
                intent.putExtra("data", JsonUtils.parseBeantojson(dataBean));
                startActivity(intent);
                break;
            case R.id.title_image_right:   //APAD更多设置
                Intent intent1 = new Intent(this, GatewaySettingActivity.class);
                intent1.putExtra("category", category);
                intent1.putExtra("devno", devno);
                UIUtils.startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume so that bindings made on the add screen show up on return.
        getLinkDevice();
    }

    /**
     * Sets text, colour and leading dot drawable together, so the two states never mix.
     */
    private void refreshOnlineState(boolean isOnline) {
        if (isOnline) {
            apadOnlineState.setText("在线");
            apadOnlineState.setTextColor(getResources().getColor(R.color.themcolor));
            apadOnlineState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bgthem_line_dm, 0, 0, 0);
        } else {
            apadOnlineState.setText("离线");
            apadOnlineState.setTextColor(getResources().getColor(R.color.color_969899));
            apadOnlineState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bggray_line_dm, 0, 0, 0);
        }
    }

    private void showUnlinkDialog(GatewayChildBean childBean) {
        if (signDialog != null) {
            //如果此时有dialog，将其关闭
            signDialog.dismiss();
        }
        signDialog = new SignDialog.Builder(this)
                .setContentText(UIUtils.getString(this, R.string.string_unlink_dialog_content))
                .setLeftText(UIUtils.getString(this, R.string.string_unlink_dialog_left))
                .setRightText(UIUtils.getString(this, R.string.string_unlink_dialog_right))
                .setLeftOnClick(v -> signDialog.dismiss())
                .setRightOnClick(v -> {
                    signDialog.dismiss();
                    unlink(childBean);
                }).create();
        signDialog.show();
    }

    /**
     * Sends one linkGateway call with the chosen child's number in DevNoList and the gateway
     * fields left blank.
     */
    private void unlink(GatewayChildBean childBean) {
        LinkGateWayBean bean = new LinkGateWayBean();
        bean.GatewayCategory = "";
        bean.GatewayNo = "";
        List<String> devNos = new ArrayList<>();
        devNos.add(childBean.getId());
        bean.DevNoList = devNos.toArray(new String[]{});
        // The bean is serialised to JSON and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.parseBeantojson(bean));
        RetrofitManager.getInstance().linkGateway(body).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onSuccess(DeviceData data) {
                if (data != null) {
                    // Only code 200 counts as success; any other code shows the server message.
                    if (Objects.equals(data.getCode(), 200)) {
                        UIUtils.showToast("取消关联成功");
                        // The event's source is this callback object, not the activity.
                        TelinkMeshApplication.getInstance().dispatchEvent(new DeviceEvent(this, "com.wywl.REFRESH_DEVICE"));
                        List<GatewayChildBean> mData = mAdapter.getItem();
                        if (mData != null && !mData.isEmpty()) {
                            // Drops the row locally instead of reloading, so the list changes
                            // without waiting for the device cache.
                            mData.remove(childBean);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        UIUtils.showToast("取消关联失败：" + data.getMsg());
                    }
                } else {
                    UIUtils.showToast("取消关联失败：");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast("取消关联失败：" + msg);
            }

            @Override
            public void onComplete() {
                hideLoaddialog();
            }
        });
        // The loading dialog is shown after the call is queued and is hidden in onComplete,
        // whether the call succeeds or fails.
        showLoaddialog();
    }

    @Override
    public void onSuccess(int what, Object result) {
        switch (what) {
            case HttpConstants.CODE_GATEWAYDETAIL:
                // The presenter result is cast by its request tag; other tags are ignored.
                GatewayDetailBean bean = (GatewayDetailBean) result;
                dataBean = bean.getData();
                if (dataBean != null) {
                    titleBar.titleMiddle.setText(dataBean.getDevName());
                    GlideImgManager.loadImage(this, dataBean.getIcon(), ivDevIcon);
                    apadName.setText(dataBean.getDevName());
                    apadId.setText("ID:" + dataBean.getDevNo());
                    // Connected equal to 1 means online; any other value, or a missing detail,
                    // shows offline.
                    if (dataBean.getStates().getConnected() == 1) {
                        refreshOnlineState(true);
                    } else {
                        refreshOnlineState(false);
                    }
                } else {
                    refreshOnlineState(false);
                }
                break;
        }
    }

    @Override
    public void onfailed(int what, String message) {
        // Any presenter failure, whatever its tag, only shows the message.
        UIUtils.showToast(message);
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

}
