/*
 * Shows the result of a scanned code passed in the "data" extra and, on commit, sends the matching
 * add request through the presenter. initData picks a device type from the text's prefix, splits
 * the text into fields kept in result and shows one of them as the device number. onViewClick
 * reuses those same fields, so initData must have run first. Presenter replies reach onSuccess by
 * flag: a gateway search for an unowned device triggers an add-gateway call, whose success opens
 * BoxDevicesActivity with the stored search result, and a camera add opens CompleteActivity.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AddDeviceSuccess;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：扫描结果界面</p>
 */
public class QrcodeResultActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.iv_devimage)
    ImageView ivDevimage;
    @BindView(R.id.tv_devname)
    TextView tvDevname;
    @BindView(R.id.tv_descripe)
    TextView tvDescripe;
    @BindView(R.id.tv_devno)
    TextView tvDevno;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Raw scanned text. When it is empty or null, the views keep their layout defaults and commit
     * does nothing.
     */
    private String data;
    /**
     * Fields split from data. It is set only when data starts with one of the two prefixes checked
     * in initData.
     */
    private String[] result;
    /**
     * Search reply kept so that the later add-gateway success can forward it.
     */
    private GatewaySeek gatewaySeek;
    /**
     * Category name from the search reply, also sent as the new device's name.
     */
    private String CategoryName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_qrcoderesult;
    }

    @Override
    protected void initData() {
        data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("ys")) {
                ivDevimage.setImageResource(R.mipmap.camera_c6tc);
                tvDevname.setText(UIUtils.getString(this, R.string.camera));
                // Fields are split on carriage returns. Field 3 is shown here, and fields 1 and 2
                // go to the camera add request on commit.
                result = data.split("\r");
                LogUtils.d(JsonUtils.parseBeantojson(result));
                if (result.length > 3) {
                    String devno = result[3];
                    // Drops the last four characters, so "ABCD1234" displays "ABCD". A value
                    // shorter than four characters shows as empty, because Math.max keeps the end
                    // index from going below zero.
                    String substring = devno.substring(0, Math.max(0, devno.length() - 4));
                    tvDevno.setText(substring);
                }
            } else if (data.startsWith("EB")) {
                ivDevimage.setImageResource(R.mipmap.eb_device);
                tvDevname.setText(UIUtils.getString(this, R.string.peidianxiang));
                // Fields are split on single spaces. Field 3 is shown unchanged, and fields 1 and
                // 2 go to the gateway search on commit.
                result = data.split(" ");
                LogUtils.d(JsonUtils.parseBeantojson(result));
                if (result.length > 3) {
                    String devno = result[3];
                    tvDevno.setText(devno);
                }
            }
        }

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.scan_result));
        ViewUtils.setOnClickListeners(this, tvCommit);

    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.tv_commit) {
            if (!TextUtils.isEmpty(data)) {
                if (data.startsWith("ys")) {
                    // At least three fields are needed; with fewer, the click does nothing.
                    if (result.length > 2) {
                        // Sends the current home id together with fields 1 and 2 of the scanned
                        // text.
                        myPresenter.addCamera(ConstantData.HOOMID, result[1], result[2]);
                    }
                } else if (data.startsWith("EB")) {
                    if (result.length > 2) {
                        myPresenter.gatewaySeek(result[1], result[2]);
                    }

                }
            }
        }

    }

    @Override
    public void onSuccess(int flag, Object data) {
        switch (flag) {
            case HttpConstants.CODE_GATEWAYSEEK://网关搜索
                gatewaySeek = (GatewaySeek) data;
                // A device that is already owned only gets a toast, and no add request follows.
                if (gatewaySeek.getData().isOwned()) {
                    UIUtils.showToast(UIUtils.getString(this, R.string.device_isallreadyadd));

                } else {
                    if (gatewaySeek != null) {
                        // The add-gateway request combines the searched device's icon, category
                        // and number with the current home id and the default room's id and name.
                        Map<String, String> map = new HashMap<>();
                        map.put("homeId", "" + ConstantData.HOOMID);
                        map.put("icon", gatewaySeek.getData().getIcon());
                        map.put("category", gatewaySeek.getData().getCategory());
                        map.put("devNo", gatewaySeek.getData().getDevNo());
                        CategoryName = gatewaySeek.getData().getCategoryName();
                        map.put("devName", CategoryName);
                        map.put("roomId", "" + ConstantData.DefaultRoomid);
                        map.put("roomName", UIUtils.getString(this, R.string.default_name));
                        myPresenter.addgateways(map);
                    }
                }
                break;
            case HttpConstants.CODE_ADDGATEWAYS://添加网关
                UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
                Intent intent1 = new Intent(this, BoxDevicesActivity.class);
                // Forwards the reply saved in the search branch as JSON, so this branch relies on
                // that search reply having arrived first on this screen.
                intent1.putExtra("data", JsonUtils.parseBeantojson(gatewaySeek));
                UIUtils.startActivity(intent1);
                // Closes the scan result so that Back from the next screen does not return here.
                finish();
                break;
            case HttpConstants.CODE_ADDCAMERA://添加摄像头
                AddDeviceSuccess addDeviceSuccess = (AddDeviceSuccess) data;
                Intent intent = new Intent(this, CompleteActivity.class);
                // Only the reply's data part is passed on, as JSON under the "json" key.
                intent.putExtra("json", JsonUtils.parseBeantojson(addDeviceSuccess.getData()));
                UIUtils.startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onfailed(int flag, String error) {
        // Every failure, whatever its flag, only shows the error text and leaves the screen open.
        UIUtils.showToast(error);

    }

    @Override
    public void showLoading() {
        showLoaddialog();

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();

    }
}
