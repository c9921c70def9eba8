/*
 * Shows the cached user info at once, then asks the server for fresh info and re-renders when the
 * answer arrives. initData parses the "userinfo" preference into userInfoBean, and onSuccess
 * replaces both that field and the stored JSON. Both paths render through setUserMessage. Each row
 * click opens its own screen, but only the nickname editor is started for a result. An OK from
 * that editor both re-fetches the info and sets this screen's own result to OK. The loading
 * callbacks are empty, so the fetch shows no dialog.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.ActivityManageUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * 个人信息: the signed-in user's head image, nickname and phone, and the account and home
 * screens of the mine area. Opened for a result from the mine tab, which reloads user info on
 * RESULT_OK; it is set once the nickname has been changed.
 */
public class PersonActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    /**
     * Request code for the nickname editor; onActivityResult acts only on this value.
     */
    private static final int REQUEST_CODE_NAME = 110;

    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvPhone;
    private LinearLayout ltNickname;
    private LinearLayout ltPhone;
    private LinearLayout ltPassword;
    private LinearLayout ltAuthlogin;
    private LinearLayout ltLoginlog;
    private LinearLayout ltDevicelogin;
    private LinearLayout ltPushset;
    private LinearLayout ltHomemanage;
    private LinearLayout ltHomeinvitation;
    private LinearLayout ltLinkageinvitation;
    private LinearLayout ltDevicenotice;
    private LinearLayout ltBluetooth;
    private LinearLayout ltCancelaccount;
    private Button btLogout;

    /**
     * Null until either the cache or the server has supplied info. The phone row checks for that
     * case and treats it as having no phone.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_person;
    }

    @Override
    protected void initView() {
        ivHead = findViewById(R.id.iv_head);
        tvNickname = findViewById(R.id.tv_nickname);
        tvPhone = findViewById(R.id.tv_phone);
        ltNickname = findViewById(R.id.lt_nickname);
        ltPhone = findViewById(R.id.lt_phone);
        ltPassword = findViewById(R.id.lt_password);
        ltAuthlogin = findViewById(R.id.lt_authlogin);
        ltLoginlog = findViewById(R.id.lt_loginlog);
        ltDevicelogin = findViewById(R.id.lt_devicelogin);
        ltPushset = findViewById(R.id.lt_pushset);
        ltHomemanage = findViewById(R.id.lt_homemanage);
        ltHomeinvitation = findViewById(R.id.lt_homeinvitation);
        ltLinkageinvitation = findViewById(R.id.lt_linkageinvitation);
        ltDevicenotice = findViewById(R.id.lt_devicenotice);
        ltBluetooth = findViewById(R.id.lt_bluetooth);
        ltCancelaccount = findViewById(R.id.lt_cancelaccount);
        btLogout = findViewById(R.id.bt_logout);
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.person_info));
        ViewUtils.setOnClickListeners(this, ltNickname, ltPhone, ltPassword, ltAuthlogin, ltLoginlog, ltDevicelogin,
                ltPushset, ltHomemanage, ltHomeinvitation, ltLinkageinvitation, ltDevicenotice, ltBluetooth,
                ltCancelaccount, btLogout);
    }

    @Override
    protected void initData() {
        // An empty preference leaves the views at their layout defaults until the server answers.
        String userinfo = SPutils.get("userinfo");
        if (!TextUtils.isEmpty(userinfo)) {
            userInfoBean = JsonUtils.parseJsonToBean(userinfo, UserInfoBean.class);
            setUserMessage();
        }
        // Runs even when cached info was just shown, so stale cached values are replaced once
        // onSuccess runs.
        myPresenter.userInfo();
    }

    private void setUserMessage() {
        UserInfoBean.DataBean user = userInfoBean.getData();
        // An empty or null nickname shows the nonickname placeholder text, and any other value is
        // shown unchanged.
        tvNickname.setText(TextUtils.isEmpty(user.getNickname()) ? getResources().getString(R.string.nonickname) : user.getNickname());
        tvPhone.setText(user.getPhone());
        // The head image is loaded circle-cropped, with icon_head_images passed as the default
        // image.
        GlideImgManager.loadCircleImage(this, user.getImgurl(), ivHead, R.mipmap.icon_head_images);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.lt_nickname:
                intent = new Intent(this, EditorRoomNameActivity.class);
                // Sends the text currently on screen, which is the placeholder string when no
                // nickname is set, together with the fixed key value 5.
                intent.putExtra("name", tvNickname.getText().toString());
                intent.putExtra("key", 5);
                // Started for a result so that onActivityResult learns whether the nickname was
                // changed.
                startActivityForResult(intent, REQUEST_CODE_NAME);
                break;
            case R.id.lt_phone:
                // A user without a phone (signed in through WeChat or Weibo) binds one; others change it.
                if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getData().getPhone())) {
                    UIUtils.startActivity(BindPhoneActivity.class);
                } else {
                    intent = new Intent(this, ResetPhoneActivity.class);
                    // The change screen receives the current number; this branch is reached only
                    // when that number is non-empty.
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    UIUtils.startActivity(intent);
                }
                break;
            case R.id.lt_password:
                UIUtils.startActivity(ModifyPasswordActivity.class);
                break;
            case R.id.lt_authlogin:
                UIUtils.startActivity(AuthLoginSetingActivity.class);
                break;
            case R.id.lt_loginlog:
                intent = new Intent(this, LoginLogActivity.class);
                intent.putExtra("title", UIUtils.getString(this, R.string.login_log));
                UIUtils.startActivity(intent);
                break;
            case R.id.lt_devicelogin:
                UIUtils.startActivity(DevicesLoginManageActivity.class);
                break;
            case R.id.lt_pushset:
                UIUtils.startActivity(MessageSendSetActivity.class);
                break;
            case R.id.lt_homemanage:
                UIUtils.startActivity(HomeManageActivity.class);
                break;
            case R.id.lt_homeinvitation:
                UIUtils.startActivity(HomeInvationActivity.class);
                break;
            case R.id.lt_linkageinvitation:
                UIUtils.startActivity(LinkagesInvationActivity.class);
                break;
            case R.id.lt_devicenotice:
                intent = new Intent(this, DeviceStatusActivity.class);
                intent.putExtra("title", UIUtils.getString(this, R.string.device_notice));
                // The type extra is set to an empty string rather than left out.
                intent.putExtra("type", "");
                UIUtils.startActivity(intent);
                break;
            case R.id.lt_bluetooth:
                UIUtils.startActivity(BluetoothDeviceActivity.class);
                break;
            case R.id.lt_cancelaccount:
                UIUtils.startActivity(AccountcancellationActivity.class);
                break;
            case R.id.bt_logout:
                // Same as the other sign-outs of the app: user data cleared, sign-in opened, all else closed.
                SPutils.clearUser();
                UIUtils.startActivity(LoginActivity.class);
                // Closing the other screens comes after the sign-in start has been requested.
                ActivityManageUtils.finishAll();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or any other request code changes nothing.
        if (requestCode == REQUEST_CODE_NAME && resultCode == Activity.RESULT_OK) {
            // The OK result stays set for the rest of this screen's life, so leaving with Back
            // still reports the change.
            setResult(Activity.RESULT_OK);
            // Fetches the info again instead of reading anything from the editor's returned
            // intent, which is ignored.
            myPresenter.userInfo();
        }
    }

    @Override
    public void onSuccess(int code, Object data) {
        // Results from the shared presenter that carry other codes are ignored.
        if (code == HttpConstants.CODE_USERINFO) {
            userInfoBean = (UserInfoBean) data;
            // Overwrites the cache with the fresh answer as JSON, so the next opening shows it
            // before its own fetch completes.
            SPutils.put("userinfo", JsonUtils.parseBeantojson(userInfoBean));
            setUserMessage();
        }
    }

    @Override
    public void onfailed(int code, String message) {
        // On failure the cached info, if any, stays on screen.
        UIUtils.showToast(message);
    }

    /**
     * Left empty, so userInfo requests run without a loading dialog.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
