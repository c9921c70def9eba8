/*
 * Shows the first step of an add-device flow and then lets the user either scan a code or type an
 * IMEI. initData parses the "datastep" intent extra into a StepBean and fills the step image and
 * text from it; the bean's category decides whether the IMEI button is shown. Clicks on the two
 * buttons go through onViewClick. A typed IMEI goes to the presenter's getDeviceIn, whose reply
 * comes back through onSuccess or onfailed; for matching categories onSuccess opens
 * MBQrcodeResultActivity.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceInfoBean;
import com.solrelin.wywl.dxy.bean.StepBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.PermissionUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.EditDialog;

public class AddSoundMusicActivity extends BaseMVPActivity<HomeDataContract.View,HomeDataPresenter> implements HomeDataContract.View{

    /**
     * Evaluates to 272 and is passed to the permission helper as the request code for the camera
     * request.
     */
    private static final int REQUEST_CAMERA_CODE = 256 + 16;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_stepwifi)
    ImageView ivStepwifi;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_imei)
    TextView tvImei;
    private String datastep;
    private EditDialog mEditDialog;
    private StepBean valuebean;

    @Override
    protected void initData() {
        // With a null or empty extra, none of the setup below runs and the views keep their layout
        // defaults.
        datastep = getIntent().getStringExtra("datastep");
        LogUtils.d("datastep="+datastep);
        if (!TextUtils.isEmpty(datastep)) {
            valuebean = JsonUtils.parseJsonToBean(datastep, StepBean.class);
            // Picks the loader by substring, so any icon URL containing ".gif" anywhere, for
            // example "x.gif?v=2", goes to the GIF loader and everything else goes to the
            // static-image loader.
            if (valuebean.getStep1().getIcon().contains(".gif")) {
                GlideImgManager.loadGifImage(this, valuebean.getStep1().getIcon(), ivStepwifi);
            }else{
                GlideImgManager.loadImage(this, valuebean.getStep1().getIcon(), ivStepwifi);
            }
            // Only the exact category "EIBOX2" hides the IMEI entry; every other category shows
            // it.
            if (valuebean.getCategory().equals("EIBOX2")) {
                tvImei.setVisibility(View.GONE);
            }else{
                tvImei.setVisibility(View.VISIBLE);
            }
            tvContent.setText(valuebean.getStep1().getText());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_soundmusic;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(R.string.add_devices));
        // Both buttons must be registered here for their clicks to reach onViewClick.
        ViewUtils.setOnClickListeners(this,tvConfirm,tvImei);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                openQrcode();
                break;
            case R.id.tv_imei:
                showEditor(v);
                break;
        }
    }

    /**
     * DefinedActivity is started only when requestCameraPermission returns true; otherwise this
     * method starts nothing.
     */
    private void openQrcode(){
        PermissionUtil permissionUtil = new PermissionUtil(this);
        if (permissionUtil.requestCameraPermission(REQUEST_CAMERA_CODE)) {
            Intent intent = new Intent(this, DefinedActivity.class);
            startActivity(intent);
        }
    }

    private void showEditor(View v){
        // The dialog is built once and reused on later clicks; its left button only dismisses it.
        if (null == mEditDialog) {
            mEditDialog = new EditDialog(this);
            mEditDialog.setEditText("请输入IMEI号");
            mEditDialog.setRightView("确定");
            mEditDialog.setRightColor(Color.parseColor("#2486F6"));
            mEditDialog.setLeftOnClickListener((view)->{
                if (null != mEditDialog && mEditDialog.isShowing()) {
                    mEditDialog.dismiss();
                }
            });
        }
        // The right-button listener is set again on every call, replacing the previous one. Empty
        // input shows a toast and leaves the dialog open; otherwise the text goes to the presenter
        // and the dialog closes.
        mEditDialog.setRightOnClickListener(view->{
            if (null == mEditDialog) {
                return;
            }
            String text = mEditDialog.getInputText();
            if (TextUtils.isEmpty(text)) {
                UIUtils.showToast("请输入IMEI号");
                return;
            }
            // The reply arrives asynchronously in onSuccess with HttpConstants.CODE_GATEWAYSEEK,
            // or in onfailed.
            myPresenter.getDeviceIn(text);
            mEditDialog.dismiss();
        });
        mEditDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AddSoundMusicActivity_ViewBinding; they are null
        // before this call.
        ButterKnife.bind(this);
    }


    @Override
    public void onSuccess(int requestCode, Object data) {
        // Replies with any other request code are ignored.
        if (requestCode == HttpConstants.CODE_GATEWAYSEEK) {
            DeviceInfoBean deviceInfoBean=(DeviceInfoBean) data;
            String category = deviceInfoBean.getData().getCategory();

            // Matching uses contains, so any category string that includes one of the four tokens
            // qualifies; for any other category nothing happens and the screen stays open.
            if (category.contains("BTGSMS1") || category.contains("NBBTSOS1")
                    || category.contains("BTGGFS1") || category.contains("ELMML01")) {
                Intent intent = new Intent(this, MBQrcodeResultActivity.class);
                // The next screen receives both the bare category string under "data" and the
                // whole bean under "deviceInfoBean".
                intent.putExtra("data", deviceInfoBean.getData().getCategory());
                intent.putExtra("deviceInfoBean", deviceInfoBean);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onfailed(int requestCode, String errstr) {
        // The error text from the presenter is shown unchanged.
        UIUtils.showToast(errstr);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Both loading callbacks are empty, so this screen shows no progress indicator while the IMEI
     * lookup runs.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
