/*
 * Lets the user edit a device's IP address and saves it as a device parameter. initData reads the
 * device bean from the "data" extra and fills the four-part input from the "ip" field of its
 * devParams JSON. It also installs a watcher that rebuilds ipStr on each edit and greys the
 * confirm button while the address fails IpMatcherUtils.isboolIp. On confirm, the same check gates
 * a setConfigParams request whose devParams holds only the new ip. When the presenter reports
 * CODE_SETPARAMS success, the activity returns RESULT_OK with ipStr and closes.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.IpMatcherUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SuperEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置设备IP
 */
public class PjlinkSetIpActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iptext)
    SuperEditText iptext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Set from the stored address and by the text watcher below. It is sent on confirm and returned
     * to the caller as the "ipStr" extra.
     */
    private String ipStr;
    /**
     * Parsed from the "data" extra in initData; it supplies devNo, id and homeId for the save
     * request, so initData must run before confirm is tapped.
     */
    private DeviceDateBean dateBean;


    @Override
    public void hideLoading() {
        hideLoaddialog();
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("data");
        dateBean = JsonUtils.parseJsonToBean(json, DeviceDateBean.class);
        String devParams = dateBean.getDevParams();
        // With no stored params the boxes start blank and ipStr is set only by the watcher below.
        if (!TextUtils.isEmpty(devParams)) {
            String ip = JsonUtils.getFieldValue(devParams, "ip");
            String[] split = ip.split("\\.");
            iptext.setSuperEdittextValue(split);
            ipStr = ip;
        }
        iptext.setSuperTextWatcher(new SuperEditText.SuperTextWatcher() {
            @Override
            public void afterTextChanged(String[] strings) {
                ipStr = strings[0] + "." + strings[1] + "." + strings[2] + "." + strings[3];
                LogUtils.d("ip=====" + ipStr + "====" + JsonUtils.parseBeantojson(IpMatcherUtils.isboolIp(ipStr)));
                if (IpMatcherUtils.isboolIp(ipStr)) {
                    tvConfirm.setBackgroundResource(R.drawable.button_themcolor);
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.button_themcolor_gray);
                }
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("");
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_pjlinksetip;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Checked again here because changing the background does not stop the button from
                // receiving clicks.
                if (!IpMatcherUtils.isboolIp(ipStr)) {
                    UIUtils.showToast("请输入正确的IP地址");
                    break;
                }
                Map<String, String> hashmap = new HashMap<>();
                hashmap.put("devNo", dateBean.getDevNo());
                hashmap.put("id", dateBean.getId() + "");
                hashmap.put("homeId", dateBean.getHomeId() + "");
                Map<String, String> ips = new HashMap<>();
                ips.put("ip", ipStr);
                hashmap.put("devParams", JsonUtils.parseBeantojson(ips));
                myPresenter.setConfigParams(JsonUtils.parseBeantojson(hashmap));
                break;

        }
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int type, Object obj) {
        // Only the CODE_SETPARAMS response closes the screen; the caller gets the saved address in
        // the "ipStr" extra.
        if (type == HttpConstants.CODE_SETPARAMS) {
            Intent intent = new Intent();
            intent.putExtra("ipStr",ipStr);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onfailed(int type, String string) {
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

}
