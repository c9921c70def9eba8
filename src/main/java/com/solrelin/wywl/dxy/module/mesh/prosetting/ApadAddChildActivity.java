/*
 * Lets the user pick unbound devices from the cached home device list and link them to the gateway
 * passed in as JSON. init parses the "data" extra into mDeviceDateBean, initView fills the header
 * and builds the list from getChildDevice, and each row tap toggles that item's check flag and
 * re-evaluates the add button. Pressing the button runs addChild, which posts the gateway identity
 * plus the checked child ids and, depending on the reply, opens the success or failure page. The
 * presenter-facing View methods only show toasts and drive the loading dialog.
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

import com.huhushengdai.tool.log.LogTool;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.ApadAddChildAdapter;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewayChildBean;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.event.DeviceEvent;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * APAD关联子设备页面
 */
public class ApadAddChildActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.apadChildList)
    RecyclerView apadChildList;
    @BindView(R.id.apadChildContainer)
    View apadChildContainer;
    @BindView(R.id.apadName)
    TextView apadName;
    @BindView(R.id.apadId)
    TextView apadId;
    @BindView(R.id.apadAddBtn)
    View apadAddBtn;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Holds the candidate children; each item's check flag is the only record of the user's
     * selection, and getCheckChild reads it back from here.
     */
    private ApadAddChildAdapter mAdapter;
    /**
     * Gateway being configured, parsed from the launching intent; null if the extra is missing or
     * unparsable, in which case the header is left unfilled.
     */
    private DeviceDateBean mDeviceDateBean;


    @Override
    protected void initView() {
        if(mDeviceDateBean != null){
            GlideImgManager.loadImage(this, mDeviceDateBean.getIcon(), ivImage);
            apadName.setText(mDeviceDateBean.getDevName());
            apadId.setText("ID:"+mDeviceDateBean.getDevNo());
        }
        titleBar.titleMiddle.setText("关联设备");
        apadChildList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApadAddChildAdapter(getChildDevice(), this);
        // Toggling changes the item in place, so getCheckChild sees it without a separate
        // selection set; the row redraw and button refresh keep the UI in step with the data.
        mAdapter.setOnChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.apadChildContainer) {
                GatewayChildBean itemData = mAdapter.getItemData(position);
                itemData.setCheck(!itemData.isCheck());
                mAdapter.notifyItemChanged(position);
                refreshBtnState();
            }
        });
        apadChildList.setAdapter(mAdapter);

        // The list container and the add button are both hidden when there are no candidate
        // devices, so the page offers nothing to submit.
        apadChildContainer.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        apadAddBtn.setVisibility(mAdapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
        apadAddBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apad_add_child;
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.apadAddBtn) {
            addChild();
        }
    }

    private void addChild() {
        List<GatewayChildBean> checkChild = getCheckChild();
        // Guards against an empty selection: getCheckChild returns null for an empty adapter and
        // an empty list when nothing is ticked.
        if (checkChild == null || checkChild.isEmpty()) {
            UIUtils.showToast("请选择要关联的设备");
            return;
        }

        LinkGateWayBean linkGateWayBean = new LinkGateWayBean();
        linkGateWayBean.GatewayCategory = mDeviceDateBean.getCategory();
        linkGateWayBean.GatewayNo = mDeviceDateBean.getDevNo();
        ArrayList<String> list = new ArrayList<>();
        // Collects the checked child ids in list order; for example, two ticked rows with ids "a"
        // and "b" give DevNoList ["a","b"].
        for (int i = 0, size = checkChild.size(); i < size; i++) {
            list.add(checkChild.get(i).getId());
        }
        linkGateWayBean.DevNoList = list.toArray(new String[]{});
        String json = JsonUtils.parseBeantojson(linkGateWayBean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        // The request runs asynchronously; the loading dialog is shown right after enqueueing and
        // hidden in onComplete, which also closes this page so the result page replaces it.
        RetrofitManager.getInstance().linkGateway(requestBody).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onComplete() {
                hideLoaddialog();
                finish();
            }

            @Override
            public void onFailure(int code, String result) {
                LogTool.i("关联网关失败："+result);
                startActivity(new Intent(ApadAddChildActivity.this,ApadAddFailActivity.class));
            }

            @Override
            public void onSuccess(DeviceData data) {
                // Only a body whose code equals 200 counts as linked; a null body or any other
                // code opens the failure page. On success a refresh event is broadcast so device
                // lists reload, and the checked items are handed to the success page.
                if (data!=null&&Objects.equals(data.getCode(), 200)) {
                    TelinkMeshApplication.getInstance().dispatchEvent(new DeviceEvent(this, "com.wywl.REFRESH_DEVICE"));
                    startActivity(ApadAddSuccessActivity.createStartIntent(ApadAddChildActivity.this, checkChild));
                } else {
                    startActivity(new Intent(ApadAddChildActivity.this,ApadAddFailActivity.class));
                }

            }

        });
        showLoaddialog();
    }

    /**
     * Returns null when the adapter holds no items, otherwise a new list of the ticked items,
     * which may be empty.
     */
    private List<GatewayChildBean> getCheckChild() {
        List<GatewayChildBean> gatewayChildBeans = mAdapter.getItem();
        if (gatewayChildBeans == null || gatewayChildBeans.isEmpty()) {
            return null;
        }
        List<GatewayChildBean> checkList = new ArrayList<>();
        for (int i = 0, size = gatewayChildBeans.size(); i < size; i++) {
            if (gatewayChildBeans.get(i).isCheck()) {
                checkList.add(gatewayChildBeans.get(i));
            }
        }
        return checkList;
    }

    /**
     * Builds the candidates from the global home device cache and returns null if that cache or
     * its data is not loaded.
     */
    private List<GatewayChildBean> getChildDevice() {
        if (ConstantData.myHomeDevices == null || ConstantData.myHomeDevices.getData() == null) {
            return null;
        }
        List<DeviceDateBean> data = ConstantData.myHomeDevices.getData();
        List<GatewayChildBean> list = new ArrayList<>();
        for (int i = 0, size = data.size(); i < size; i++) {
            DeviceDateBean deviceDateBean = data.get(i);
            // A device qualifies only with a non-empty category, no gateway (empty or the
            // "notbind" marker) and a category listed in the switch below; for example, category
            // "SK10T" with gateway "notbind" is added, while the same device bound to a gateway
            // number is skipped.
            if (!TextUtils.isEmpty(deviceDateBean.getCategory()) &&
                    (TextUtils.isEmpty(deviceDateBean.getGatewayNo()) || "notbind".equals(deviceDateBean.getGatewayNo()))) {
                switch (deviceDateBean.getCategory()) {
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
                        list.add(new GatewayChildBean(deviceDateBean.getDevName(), deviceDateBean.getDevNo(), deviceDateBean.getIcon(), deviceDateBean.getCategory()));

                        break;
                    default:
                        break;
                }
            }
        }
        return list;

    }


    @Override
    public void init() {
        super.init();
        // The gateway arrives as a JSON string under the "data" extra.
        String data = getIntent().getStringExtra("data");
        mDeviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.e("设备数据====="+data);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Enables the add button only while at least one row is ticked.
     */
    private void refreshBtnState() {
        List<GatewayChildBean> checkChild = getCheckChild();
        apadAddBtn.setEnabled(!(checkChild == null || checkChild.isEmpty()));
    }

    @Override
    public void onSuccess(int flag, Object object) {

    }

    @Override
    public void onfailed(int flag, String msg) {
        // Presenter errors are only surfaced as a toast.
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
}
