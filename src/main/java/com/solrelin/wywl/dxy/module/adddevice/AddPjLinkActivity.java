/*
 * Adds a projector by IP address. initData reads devname, icon and datastep from the intent, shows
 * the first step's image and text when datastep is present, and installs a watcher that rebuilds
 * the IP string and recolours the confirm button. The confirm click re-validates the IP, builds
 * the add-device JSON and hands it to the presenter. The presenter reports back through onSuccess
 * or onfailed, with the loading dialog driven by showLoading and hideLoading. A successful add
 * opens CompletePjlinkActivity with the returned data.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AddDeviceSuccess;
import com.solrelin.wywl.dxy.bean.StepBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.IpMatcherUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SuperEditText;

import java.util.HashMap;
import java.util.Map;

public class AddPjLinkActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter>
        implements HomeDataContract.View {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_stepwifi)
    ImageView ivStepwifi;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iptext)
    SuperEditText iptext;
    private static final int REQUEST_CAMERA_CODE = 0x0110;


    /**
     * Step description parsed from the datastep JSON; only step1 is used here.
     */
    private StepBean valuebean;
    private String devname;
    private String icon;
    private String datastep;
    /**
     * Built only by the text watcher, so it stays null until the IP editor reports a change.
     */
    private String ipStr;

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_adddevice_pjlink;
    }

    @Override
    protected void initData() {
        devname = getIntent().getStringExtra("devname");
        icon = getIntent().getStringExtra("icon");
        datastep = getIntent().getStringExtra("datastep");
        LogUtils.d("datastep=" + datastep);
        if (!TextUtils.isEmpty(datastep)) {
            valuebean = JsonUtils.parseJsonToBean(datastep, StepBean.class);
            // A URL containing ".gif" goes to the animated loader, for example an icon ending in
            // step1.gif; anything else loads as a still image.
            if (valuebean.getStep1().getIcon().contains(".gif")) {
                GlideImgManager.loadGifImage(this, valuebean.getStep1().getIcon(), ivStepwifi);
            } else {
                GlideImgManager.loadImage(this, valuebean.getStep1().getIcon(), ivStepwifi);
            }
            tvContent.setText(valuebean.getStep1().getText());
        }

        iptext.setSuperTextWatcher(new SuperEditText.SuperTextWatcher() {
            @Override
            public void afterTextChanged(String[] split) {
                // Joins the four segments with dots, so 192, 168, 1 and 20 become 192.168.1.20.
                ipStr = split[0] + "." + split[1] + "." + split[2] + "."+ split[3];
                LogUtils.d("ip=====" + ipStr+"===="+JsonUtils.parseBeantojson(IpMatcherUtils.isboolIp(ipStr)));
                // Only the button background reflects validity here; the click handler checks the
                // address again.
                if (IpMatcherUtils.isboolIp(ipStr)) {
                    tvConfirm.setBackgroundResource(R.drawable.button_themcolor);
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.button_themcolor_gray);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The click checks validity itself, because the grey background does not disable
                // the button.
                if (IpMatcherUtils.isboolIp(ipStr)) {
                    Map<String, Object> map = new HashMap<>();
                    // Category is fixed to "OHP"; home and room ids come from ConstantData.
                    map.put("homeId", ConstantData.HOOMID);
                    map.put("category", "OHP");
                    map.put("devName", devname);
                    map.put("roomId", ConstantData.DefaultRoomid);
                    map.put("icon", icon);

                    Map<String, String> oumap = new HashMap<>();
                    oumap.put("ip", ipStr);
                    // devParams is serialized to its own JSON string first, and that string is
                    // then placed into the outer map.
                    map.put("devParams", JsonUtils.parseBeantojson(oumap));
                    myPresenter.addDevice(JsonUtils.parseBeantojson(map));
                } else {
                    UIUtils.showToast("请输入正确的IP地址");
                }
                break;
        }
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("添加投影仪");

        ViewUtils.setOnClickListeners(this, tvConfirm);
    }


    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        // 23: 添加设备请求
        if (requestType == HttpConstants.CODE_ADDDEVICE) {
            AddDeviceSuccess addDeviceSuccess = (AddDeviceSuccess) result;
            // Stores the value "refresh" under the key "refresh" before moving on.
            SPutils.put("refresh", "refresh");
            // The returned data object is re-serialized to JSON and passed as the "json" extra.
            String json = JsonUtils.parseBeantojson(addDeviceSuccess.getData());
            Intent intent = new Intent(AddPjLinkActivity.this, CompletePjlinkActivity.class);
            intent.putExtra("json",json);
            UIUtils.startActivity(intent);
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        // Shows the message from the failed request as a toast.
        UIUtils.showToast(msg);
    }


}
