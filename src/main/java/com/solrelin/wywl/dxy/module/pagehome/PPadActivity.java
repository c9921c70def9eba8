/*
 * Shows a detail page for one device that arrives as JSON in the "data" extra: its name, icon, ID
 * number, online state and a few fixed status texts. initData decodes the bean, asks the presenter
 * for a warning log by devNo, sets the title and fills the page through setSwitch. The title's
 * right image opens DeviceSettingActivity with the current bean. When that screen returns
 * RESULT_OK, the page finishes if "delete" is true, and otherwise the returned bean replaces
 * databean and the page is refreshed. The presenter callbacks have empty bodies here.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

public class PPadActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Request code passed when opening the settings screen; onActivityResult checks only
     * resultCode, not this code.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.iv_devimage)
    ImageView ivDevimage;
    @BindView(R.id.tv_devname)
    TextView tvDevname;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_devno)
    TextView tvDevno;
    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.tv_sd)
    TextView tvSd;
    @BindView(R.id.tv_kq)
    TextView tvKq;
    @BindView(R.id.lt_devicestate)
    LinearLayout ltDevicestate;
    /**
     * Holds the current device, which is replaced whenever the settings screen returns RESULT_OK
     * and is encoded back to JSON when settings is opened.
     */
    private DeviceDateBean databean;

    /**
     * Refreshes the header from databean and the given device object. A homeId of 0 shows the add
     * icon and any other value shows the settings icon. The online style is used only when
     * deviceObject is non-null and getConnected() equals 1; null or any other value shows offline.
     */
    private void setSwitch(DeviceObject deviceObject) {
        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
        }
        if (deviceObject != null && deviceObject.getConnected() == 1) {
            tvState.setBackgroundResource(R.drawable.bgonline_oval);
            tvState.setText(UIUtils.getString(this, R.string.online));
        } else {
            tvState.setBackgroundResource(R.drawable.bgoutline_oval);
            tvState.setText(UIUtils.getString(this, R.string.outline));
        }
        tvDevname.setText(databean.getCategoryName());
        GlideImgManager.loadImage(this, databean.getIcon(), ivDevimage);
        tvDevno.setText("ID:" + databean.getDevNo());
        tvWd.setText("26℃");
        tvSd.setText("30%");
        tvKq.setText(UIUtils.getString(this, R.string.optimal));
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_ppad;
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        // If decoding yields null, the page is left unfilled and no request is made.
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("databean=============" + data);
        if (databean != null) {
            // Nothing in this class reads the reply to this request, since onSuccess and onfailed
            // have empty bodies.
            myPresenter.warninglog(0, 0, databean.getDevNo());
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
            }
            // An id of 0 takes the category name as the title; any other id takes the device's own
            // name.
            if (databean.getId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());
        }
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.title_image_right) {
            Intent intent = new Intent(this, DeviceSettingActivity.class);
            intent.putExtra("data", JsonUtils.parseBeantojson(databean));
            UIUtils.startActivityForResult(intent, REQUESTCODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result leaves the page as it was.
        if (resultCode == RESULT_OK) {
            if (data.getBooleanExtra("delete", false)) {
                finish();
            }
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            if (databean != null) {
                // Unlike in initData, setSwitch runs here only when the returned bean carries a
                // device object; otherwise the name, icon and online state keep their previous
                // look.
                if (databean.getDeviceObject() != null) {
                    setSwitch(databean.getDeviceObject());
                }
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                }
                // The title always becomes devName here, even when id is 0, unlike in initData.
                titleBar.titleMiddle.setText(databean.getDevName());
            }
        }
    }

    @Override
    public void onSuccess(int type, Object object) {

    }

    @Override
    public void onfailed(int code, String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
