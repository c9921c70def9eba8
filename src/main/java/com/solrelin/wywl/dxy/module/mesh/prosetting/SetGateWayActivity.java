package com.solrelin.wywl.dxy.module.mesh.prosetting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The gateway a device is linked to (the "device" extra: the device as JSON, with gatewayName
 * set by the caller): its name, number and icon, and unlinking it. Once the server has unlinked
 * it, the screen finishes with RESULT_OK and the caller clears the device's gateway.
 */
public class SetGateWayActivity extends BaseActivity {
    /** the gateway number the server keeps for a device linked to none */
    static final String NOT_BIND = "notbind";

    @BindView(R.id.tv_unlink)
    TextView tvUnlink;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.tv_gateway_name)
    TextView tvGatewayName;
    @BindView(R.id.tv_gateway_devno)
    TextView tvGatewayDevno;
    @BindView(R.id.iv_gateway_icon)
    ImageView ivGatewayIcon;

    private DeviceDateBean device;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_gateway;
    }

    @Override
    protected void initView() {
        titleMiddle.setText(getString(R.string.string_link_gateway));
        tvUnlink.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        device = JsonUtils.parseJsonToBean(getIntent().getStringExtra("device"), DeviceDateBean.class);
        if (device == null) {
            return;
        }
        tvGatewayName.setText(device.gatewayName);
        tvGatewayDevno.setText(device.getGatewayNo());
        String pid = MeshProductUtils.getPid(device.getGatewayCategory());
        ivGatewayIcon.setImageResource(MeshProductUtils.getDevImage(pid));
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.tv_unlink && device != null) {
            unlink();
        }
    }

    /** Links the device to no gateway. */
    private void unlink() {
        LinkGateWayBean bean = new LinkGateWayBean();
        bean.GatewayNo = NOT_BIND;
        bean.GatewayCategory = "";
        bean.DevNoList = new String[]{device.getDevNo()};
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.parseBeantojson(bean));
        RetrofitManager.getInstance().linkGateway(body).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onSuccess(DeviceData data) {
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
