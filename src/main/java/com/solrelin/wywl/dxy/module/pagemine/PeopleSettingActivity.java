/*
 * Edits one home member's settings. It shows the member passed as JSON in the "data" extra and
 * lets the user rename them, set how long their access lasts, delete them, or open the device,
 * scene and linkage permission screens. Renaming and validity changes share one update path: each
 * builds the same five-field map from membersBean, userRemark and effectiveTime and sends it
 * through the presenter's homeIdmembers call, and onSuccess then copies the remark into
 * membersBean. Leaving by either back route returns type 1 with the member's stored name, while a
 * completed delete returns type 0.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.MyHomeBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.HashMap;
import java.util.Map;

/*
 * 成员设置页面
 * */
public class PeopleSettingActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    /**
     * Request code for the name editor, matched again in onActivityResult to tell its result
     * apart.
     */
    private static final int REQUEST_CODE_NAME = 110;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lt_name)
    LinearLayout ltName;
    @BindView(R.id.lt_scene)
    LinearLayout ltScene;
    @BindView(R.id.lt_linkage)
    LinearLayout ltLinkage;
    @BindView(R.id.lt_device)
    LinearLayout ltDevice;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Member being edited, parsed in initData. Its userName changes only after the server confirms
     * an update, so it holds the last saved name.
     */
    private MyHomeBean.DataBean.MembersBean membersBean;
    /**
     * Remark sent as userRemark. It starts as the member's name and takes the editor's result
     * before the server answers, so it can run ahead of membersBean.
     */
    private String userRemark;
    /**
     * Expiry as "year-month-day" without zero padding, or an empty string for permanent access.
     * Every update request sends it as effectiveTime.
     */
    private String effectiveTime;
    /**
     * Delete confirmation, built on first use and reused afterwards.
     */
    private SignDialog signDialog;
    /**
     * Validity chooser, inflated on first use in showPopupWindTime.
     */
    private CommonPopupWindow selectTimePopupWindow;
    private TextView tvCancle;
    private TextView tvAdminpeople;
    private TextView tvCommompeople;

    /**
     * Shows a bottom popup with cancel, permanent and specific-date options. The popup and its
     * views are created once, but the click and dismiss listeners are bound on every call. The
     * background dims to 0.6 while it is open, and the dismiss listener restores it to 1.
     */
    private void showPopupWindTime() {
        if (selectTimePopupWindow == null) {
            selectTimePopupWindow = new CommonPopupWindow(this, R.layout.popup_select_peoplepermission);
            selectTimePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            //子View的确定
            View menuView = selectTimePopupWindow.getMenuView();
            tvCancle = menuView.findViewById(R.id.tv_cancle);
            TextView tvTile = menuView.findViewById(R.id.tv_tile);
            TextView tvAdminpeople = menuView.findViewById(R.id.tv_adminpeople);
            TextView tvCommompeople = menuView.findViewById(R.id.tv_commompeople);
            tvTile.setText("选择有效时间");
            tvAdminpeople.setText("永久有效");
            tvCommompeople.setText("指定有效时间");
            // The option views are also kept in fields because the listener binding after this
            // block reads the fields. On later calls this block is skipped, and the fields must
            // still refer to the views.
            this.tvAdminpeople = menuView.findViewById(R.id.tv_adminpeople);
            this.tvCommompeople = menuView.findViewById(R.id.tv_commompeople);

        }
        // tvDelete only supplies the window to attach to. Gravity.BOTTOM with zero offsets places
        // the popup at the bottom edge.
        selectTimePopupWindow.showAtLocation(tvDelete, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);

        View.OnClickListener itemsonClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        selectTimePopupWindow.dismiss();
                        break;
                    case R.id.tv_adminpeople:
                        //永久有效
                        selectTimePopupWindow.dismiss();
                        tvSelectTime.setText("永久有效");
                        // Permanent access is an empty expiry. The request still carries the
                        // effectiveTime key with an empty value.
                        effectiveTime = "";
                        Map<String, String> map = new HashMap<>();
                        map.put("homeId", ConstantData.HOOMID + "");
                        map.put("userId", membersBean.getUserId() + "");
                        map.put("userPhone", membersBean.getUserPhone());
                        map.put("userRemark", userRemark);
                        map.put("effectiveTime", effectiveTime);
                        myPresenter.homeIdmembers(ConstantData.HOOMID, map);

                        break;
                    case R.id.tv_commompeople:
                        //指定时间
                        selectTimePopupWindow.dismiss();
                        // The picker is seeded from the current expiry, or from today when there
                        // is none, so reopening it shows the last chosen day.
                        String seedTime = effectiveTime;
                        if (TextUtils.isEmpty(seedTime)) {
                            seedTime = TimeUtil.getcurrentTime2();
                        }
                        // The seed is split into year, month and day parts. DatePickerDialog
                        // counts months from zero, so a month part of 7 is passed below as 6.
                        final String[] t = seedTime.split("-");
                        DatePickerDialog dateDialog = new DatePickerDialog(PeopleSettingActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // The month goes back to one-based and the parts are joined with
                                // %d, unpadded, which matches the split format above. For example,
                                // month index 0 and day 9 become "…-1-9".
                                String month1 = String.format("%d-%d-%d", year, month + 1, day);
                                long loneTime = TimeUtil.getloneTime(month1);
                                long loneTime1 = TimeUtil.getloneTime(TimeUtil.getcurrentTime2());
                                // Both dates go through TimeUtil.getloneTime. A day whose value is
                                // below today's is refused with a toast, and the old expiry, label
                                // and server state are left unchanged.
                                if (loneTime < loneTime1) {
                                    UIUtils.showToast("所选日期不能小于当前日期");
                                    return;
                                }
                                // The field and label change before the request. If the save
                                // fails, they still show the new date.
                                effectiveTime = month1;
                                tvSelectTime.setText(month1);
                                Map<String, String> map = new HashMap<>();
                                map.put("homeId", ConstantData.HOOMID + "");
                                map.put("userId", membersBean.getUserId() + "");
                                map.put("userPhone", membersBean.getUserPhone());
                                map.put("userRemark", userRemark);
                                map.put("effectiveTime", effectiveTime);
                                myPresenter.homeIdmembers(ConstantData.HOOMID, map);

                            }
                        },
                                Integer.parseInt(t[0]),
                                Integer.parseInt(t[1]) - 1,
                                Integer.parseInt(t[2]));
                        dateDialog.show();
                        break;
                }

            }
        };

        //为按钮绑定点击事件监听器
        tvCancle.setOnClickListener(itemsonClick);
        tvAdminpeople.setOnClickListener(itemsonClick);
        tvCommompeople.setOnClickListener(itemsonClick);
        //监听popupwindow取消
        selectTimePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置Activity的Alpha值
                backgroundAlpha(1f);
            }
        });

    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // Without the "data" extra, none of the views are filled in and membersBean stays unset.
        String json = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(json)) {
            membersBean = JsonUtils.parseJsonToBean(json, MyHomeBean.DataBean.MembersBean.class);
            userRemark = membersBean.getUserName();
            tvAccount.setText(membersBean.getUserPhone());
            tvName.setText(userRemark);
            // A missing or empty expiry is shown as permanent and stored as "". Later requests
            // then send an empty effectiveTime rather than null.
            if (!TextUtils.isEmpty(membersBean.getEffectiveTime())) {
                effectiveTime = membersBean.getEffectiveTime();
                tvSelectTime.setText(effectiveTime);
            } else {
                tvSelectTime.setText("永久有效");
                effectiveTime = "";
            }

            // The role picks the label text and background. A role not listed here leaves the
            // label as the layout defines it.
            switch (membersBean.getUserRole()) {
                case "admin":
                    tvLable.setText("超级管理员");
                    tvLable.setBackgroundResource(R.drawable.button_origin);
                    break;
                case "member":
                    tvLable.setText("普通成员");
                    tvLable.setBackgroundResource(R.drawable.button_bluecolor);
                    break;
                case "manager":
                    tvLable.setText("管理员");
                    tvLable.setBackgroundResource(R.drawable.button_themcolor);
                    break;
            }
        }
        // Returns type 1 with membersBean's name, which is the last remark the server confirmed,
        // not an unsaved userRemark.
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("type", 1);
                data.putExtra("name", membersBean.getUserName());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_peoplesetting;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.string_peopleset));
        // Sends clicks on these six views to onViewClick.
        ViewUtils.setOnClickListeners(this, ltName, tvDelete, ltDevice, ltScene, tvSelectTime, ltLinkage);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_name:
                Intent intentname = new Intent(PeopleSettingActivity.this, EditorRoomNameActivity.class);
                intentname.putExtra("name", tvName.getText().toString());
                intentname.putExtra("key", 7);
                UIUtils.startActivityForResult(intentname, REQUEST_CODE_NAME);
                break;
            case R.id.tv_delete:
                // Confirming dismisses the dialog and asks the presenter to delete the member. The
                // outcome arrives in onSuccess or onfailed.
                if (signDialog == null) {
                    signDialog = new SignDialog.Builder(PeopleSettingActivity.this)
                            .setContentText(UIUtils.getString(PeopleSettingActivity.this, R.string.string_confirmdeletepeople)).setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog.dismiss();
                                }
                            }).setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog.dismiss();
                                    myPresenter.deletemembers(ConstantData.HOOMID, membersBean.getUserId());
                                }
                            }).create();

                }
                signDialog.show();
                break;
            case R.id.lt_device: {
                Intent intentDevice = new Intent(PeopleSettingActivity.this, DeviceLimitsActivity.class);
                intentDevice.putExtra("userid", membersBean.getUserId());
                UIUtils.startActivity(intentDevice);
                break;
            }
            // Scene and linkage open the same screen. Only the "type" extra tells them apart.
            case R.id.lt_scene:
                Intent intent1 = new Intent(PeopleSettingActivity.this, SceneLimitsActivity.class);
                intent1.putExtra("type", "scene");
                intent1.putExtra("userid", membersBean.getUserId());
                UIUtils.startActivity(intent1);
                break;
            case R.id.lt_linkage:
                Intent intent2 = new Intent(PeopleSettingActivity.this, SceneLimitsActivity.class);
                intent2.putExtra("type", "linkage");
                intent2.putExtra("userid", membersBean.getUserId());
                UIUtils.startActivity(intent2);
                break;
            case R.id.tv_select_time:
                showPopupWindTime();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the name editor triggers a save. The new name is shown at
        // once and sent together with the current expiry.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_NAME) {
                userRemark = data.getStringExtra("name");
                Map<String, String> map = new HashMap<>();
                map.put("homeId", ConstantData.HOOMID + "");
                map.put("userId", membersBean.getUserId() + "");
                map.put("userPhone", membersBean.getUserPhone());
                map.put("userRemark", userRemark);
                map.put("effectiveTime", effectiveTime);
                myPresenter.homeIdmembers(ConstantData.HOOMID, map);
                tvName.setText(userRemark);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with a repeat count of 0, is taken. It sets the same result
        // as the title back button before finishing.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent data = new Intent();
            data.putExtra("type", 1);
            data.putExtra("name", membersBean.getUserName());
            setResult(Activity.RESULT_OK, data);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(int requset, Object result) {
        // The update is confirmed, so userRemark is committed into membersBean. Both back routes
        // then return the saved name.
        if (requset == HttpConstants.CODE_HOMEIDMEMBERS) {
            UIUtils.showToast(UIUtils.getString(this, R.string.string_setcomplete));
            membersBean.setUserName(userRemark);

        } else if (requset == HttpConstants.CODE_DELETEMEMBERS) {
            // Deletion returns type 0 without a name, so the caller can tell a removed member from
            // an edited one.
            UIUtils.showToast(UIUtils.getString(this, R.string.string_deletecomplete));
            Intent data = new Intent();
            data.putExtra("type", 0);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * A failure on either request only shows the message. Local fields and labels keep whatever
     * was set before the request.
     */
    @Override
    public void onfailed(int requset, String result) {
        UIUtils.showToast(result);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
