/*
 * Shows one gateway device passed in as JSON under the "data" extra, lists the child devices
 * linked to it, and lets the user unlink a child or go on to add one. init parses the extra, and
 * initView fills the header, the online badge and an empty RecyclerView. Each onStart asks the
 * presenter for the children, whose result lands in onSuccess and replaces the adapter data.
 * Unlinking goes through a confirmation dialog to a direct Retrofit call that, on a 200 code,
 * removes the row locally and broadcasts a device-refresh event. The add button opens the next
 * screen only when the shared home device list holds at least one unbound device of a listed
 * category.
 */
package com.solrelin.wywl.dxy.module.mesh.prosetting;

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
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.GatewayChildBean;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.bean.SeekDevices;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.event.DeviceEvent;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.pagehome.GatewaySettingActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 网关
 */
public class ApadListActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View  {


    @BindView(R.id.apadOnlineState)
    TextView apadOnlineState;
    @BindView(R.id.apadChildList)
    RecyclerView apadChildList;
    @BindView(R.id.apadChildContainer)
    View         apadChildContainer;
    @BindView(R.id.apadName)
    TextView     apadName;
    @BindView(R.id.apadId)
    TextView     apadId;
    @BindView(R.id.iv_dev_icon)
    ImageView    ivDevIcon;

    /**
     * Gateway parsed from the intent; null when the extra is missing or fails to parse, in which
     * case the header is left unfilled and onStart queries nothing.
     */
    private DeviceDateBean  mDeviceDateBean;
    /**
     * Status part of the gateway, read only by refreshOnlineState; stays null when the gateway
     * itself is null.
     */
    private DeviceObject    mDeviceObject;
    private ApadChildAdapter mAdapter;
    /**
     * Kept so a new unlink dialog can dismiss the previous one and so its button lambdas can close
     * it.
     */
    private SignDialog       signDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apad_list;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Builds the list of home devices that could still be attached to a gateway, from the shared
     * ConstantData.myHomeDevices cache. Returns null when that cache or its data is absent, and an
     * empty list when nothing qualifies; the caller treats both the same.
     */
    private List<DeviceDateBean> getChildDevice() {
        MyHomeDevices mMyHomeDevices = ConstantData.myHomeDevices;
        if (mMyHomeDevices != null && mMyHomeDevices.getData() != null) {
            List<DeviceDateBean> mData = ConstantData.myHomeDevices.getData();
            List<DeviceDateBean> temp  = new ArrayList<>();
            int                  size  = mData.size();
            for (int i = 0; i < size; i++) {
                DeviceDateBean mDeviceDateBean = mData.get(i);
                // Skips devices without a category and devices already bound, meaning their
                // gateway number is set and is not the literal "notbind". For example, category
                // "URB" with an empty or "notbind" gateway number is kept, while the same device
                // with "G1" is skipped.
                if (TextUtils.isEmpty(mDeviceDateBean.getCategory()) ||
                        (!TextUtils.isEmpty(mDeviceDateBean.getGatewayNo()) && !"notbind".equals(mDeviceDateBean.getGatewayNo()))) {
                    continue;
                }
                String category = mDeviceDateBean.getCategory();
                // Only the categories listed below are collected; any other category falls to
                // default and is ignored.
                switch (category) {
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
                        temp.add(mDeviceDateBean);
                        break;
                    default:
                        break;
                }
            }
            return temp;
        }
        return null;
    }

    @Override
    public void init() {
        super.init();
        // The raw JSON string stays in the intent so it can be forwarded unchanged to the
        // add-child screen.
        String mDeviceDateString = getIntent().getStringExtra("data");
        mDeviceDateBean = JsonUtils.parseJsonToBean(mDeviceDateString, DeviceDateBean.class);
        if (mDeviceDateBean != null) {
            mDeviceObject = mDeviceDateBean.getDeviceObject();
        }
        LogUtils.e("设备数据=====" + mDeviceDateString);
    }

    @Override
    protected void initView() {
        if (mDeviceDateBean != null) {
            GlideImgManager.loadImage(this, mDeviceDateBean.getIcon(), ivDevIcon);
            apadName.setText(mDeviceDateBean.getDevName());
            apadId.setText("ID:" + mDeviceDateBean.getDevNo());
            // The right title icon, which leads to gateway settings, is made visible only for the
            // GML16T category.
            if (mDeviceDateBean.getCategory().equals("GML16T")) {
                titleBar.titleImageRight.setVisibility(View.VISIBLE);
            }
        }
        titleBar.titleMiddle.setText("网关");
        apadChildList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive from the seekdevices result in onSuccess.
        mAdapter = new ApadChildAdapter(null, this);
        mAdapter.setOnChildClickListener((parent, childView, position) -> {
            int viewId = childView.getId();
            // Only the remove control of a row reacts, and position maps back to the adapter item
            // handed to the dialog.
            if (viewId == R.id.apadChildRemove) {
                //取消关联
                showUnlinkDialog(mAdapter.getItemData(position));
            }
        });
        apadChildList.setAdapter(mAdapter);
        refreshOnlineState();
        findViewById(R.id.apadAddBtn).setOnClickListener(this);
    }


    @Override
    protected void initData() {

    }

    /**
     * Uses the online style only when the connection flag equals 1; a null device object, a null
     * flag or any other value falls to the grey offline style.
     */
    private void refreshOnlineState() {
        if (mDeviceObject != null &&
                Objects.equals(mDeviceObject.getConnected(), 1)) {
            apadOnlineState.setTextColor(getResources().getColor(R.color.themcolor));
            apadOnlineState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bgthem_line_dm, 0, 0, 0);
        } else {
            apadOnlineState.setTextColor(getResources().getColor(R.color.color_969899));
            apadOnlineState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bggray_line_dm, 0, 0, 0);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.apadAddBtn) {
            //添加子设备
            List<DeviceDateBean> mChildDevice = getChildDevice();
            if (mChildDevice == null || mChildDevice.isEmpty()) {
                UIUtils.showToast("暂无可关联设备");
                return;
            }
            Intent toApadAddChild = new Intent(this, ApadAddChildActivity.class);
            toApadAddChild.putExtra("data", getIntent().getStringExtra("data"));
            startActivity(toApadAddChild);
        } else if (id == R.id.title_image_right) {
            Intent toGatewaySet = new Intent(this, GatewaySettingActivity.class);
            // Gateway settings are keyed by category and device number only.
            toGatewaySet.putExtra("category",mDeviceDateBean.getCategory());
            toGatewaySet.putExtra("devno",mDeviceDateBean.getDevNo());
            UIUtils.startActivity(toGatewaySet);
        }
    }


    private void showUnlinkDialog(GatewayChildBean mGatewayChildBean) {
        // Closes any dialog still open, so repeated taps never stack dialogs.
        if (signDialog != null) {
            signDialog.dismiss();
        }
        signDialog = new SignDialog.Builder(this)
                .setContentText(UIUtils.getString(this, R.string.string_unlink_dialog_content))
                .setLeftText(UIUtils.getString(this, R.string.string_unlink_dialog_left))
                .setRightText(UIUtils.getString(this, R.string.string_unlink_dialog_right))
                .setLeftOnClick(v -> signDialog.dismiss())
                .setRightOnClick(v -> {
                    // Dismisses before unlinking, so only the loading dialog is on screen while
                    // the request runs.
                    signDialog.dismiss();
                    unlink(mGatewayChildBean);
                })
                .create();
        signDialog.show();
    }

    /**
     * 取消关联
     */
    private void unlink(GatewayChildBean mGatewayChildBean) {
        LinkGateWayBean mLinkGateWayBean = new LinkGateWayBean();
        // Unlinking reuses the link request with an empty gateway category and number, listing the
        // single child id to detach.
        mLinkGateWayBean.GatewayCategory = "";
        mLinkGateWayBean.GatewayNo = "";
        List<String> dataList = new ArrayList<>();
        dataList.add(mGatewayChildBean.getId());
        mLinkGateWayBean.DevNoList = dataList.toArray(new String[]{});
        // The bean is serialised and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.parseBeantojson(mLinkGateWayBean));
        RetrofitManager.getInstance().linkGateway(body)
                .enqueue(new MyCallback<DeviceData>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        UIUtils.showToast("取消关联失败：" + msg);
                    }

                    @Override
                    public void onSuccess(DeviceData t) {
                        if (null != t) {
                            // Only a non-null response whose code equals 200 counts as success;
                            // any other code shows the server's message.
                            if (Objects.equals(t.getCode(), 200)) {
                                UIUtils.showToast("取消关联成功");
                                // Broadcasts a refresh event so other listeners can reload device
                                // data.
                                TelinkMeshApplication.getInstance().dispatchEvent(new DeviceEvent(this, "com.wywl.REFRESH_DEVICE"));
                                List<GatewayChildBean> data = mAdapter.getItem();
                                if (data != null && !data.isEmpty()) {
                                    // Removes the tapped row locally instead of querying the
                                    // children again.
                                    data.remove(mGatewayChildBean);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                UIUtils.showToast("取消关联失败：" + t.getMsg());
                            }
                        } else {
                            UIUtils.showToast("取消关联失败：");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading dialog that was shown after the request was enqueued.
                        ApadListActivity.this.hideLoaddialog();
                    }
                });
        // Shown after enqueue; the call runs asynchronously, so the dialog is already up when the
        // callback later closes it.
        showLoaddialog();
    }


    @Override
    public void onSuccess(int what, Object obj) {
        // Only the child-device search result is handled; other codes are ignored.
        if (what == HttpConstants.CODE_SEEKDEVICES) {
            SeekDevices mSeekDevices = (SeekDevices) obj;
            if (mSeekDevices != null) {
                List<DeviceDateBean> mData = mSeekDevices.getData();
                // Maps each found device to a row bean with name, number, icon and category, and
                // replaces all existing rows with them.
                List<GatewayChildBean> temp = new ArrayList<>();
                int size = mData.size();
                for (int i = 0; i < size; i++) {
                    DeviceDateBean mDeviceDateBean = mData.get(i);
                    temp.add(new GatewayChildBean(mDeviceDateBean.getDevName(), mDeviceDateBean.getDevNo(), mDeviceDateBean.getIcon(), mDeviceDateBean.getCategory()));
                }
                mAdapter.setData(temp);
                mAdapter.notifyDataSetChanged();
                // Hides the child section when the result is empty and shows it otherwise.
                apadChildContainer.setVisibility(mAdapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onfailed(int what, String msg) {
        // Any presenter failure just shows its message.
        UIUtils.showToast(msg);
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
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the add-child screen reloads the children; the
        // query uses the shared home id plus this gateway's category and number.
        if (mDeviceDateBean != null){
            myPresenter.seekdevices(ConstantData.HOOMID,mDeviceDateBean.getCategory(),mDeviceDateBean.getDevNo());
        }
    }
}
