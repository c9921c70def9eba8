/*
 * Collects an invitation for a new home member and sends it through AuthorizationPresenter. The
 * user types a phone number and a nickname, picks a role and a validity period in two bottom
 * popups, and taps the send button. The role and effectiveTime fields carry the choices, and the
 * two labels show them. Sending checks the labels in order, role first and then period, before
 * checking the phone. The presenter calls back through showLoading, hideLoading, onSuccess and
 * onfailed.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.VerificationUtil;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

public class AddPersonActivity extends BaseMVPActivity<AuthorizationContract.View,
        AuthorizationPresenter> implements AuthorizationContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.bt_login)
    TextView btLogin;
    /**
     * Each popup is created on its first show and reused on later shows.
     */
    private CommonPopupWindow selectRWPopupWindow;
    private CommonPopupWindow selectTimePopupWindow;
    /**
     * These fields hold the cancel and option rows found in the most recently created popup. Both
     * show methods attach their listeners through them.
     */
    private TextView tvAdminpeople;
    private TextView tvCommompeople;
    private TextView tvCancle;
    @BindView(R.id.tv_select_permission)
    TextView tvSelectPermission;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    /**
     * Holds an empty string for a permanent period, or a date string built as year-month-day. It
     * stays null until the user chooses.
     */
    private String effectiveTime;
    /**
     * Holds "manager" or "member" once a role is chosen, and null before that.
     */
    private String role;

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("添加成员");
        ViewUtils.setOnClickListeners(this, btLogin, tvSelectPermission, tvSelectTime);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_login:
                // The labels are set together with role and effectiveTime, so a non-empty label
                // means the matching field was chosen.
                if (TextUtils.isEmpty(tvSelectPermission.getText().toString())) {
                    UIUtils.showToast("请选择成员角色");
                } else if (TextUtils.isEmpty(tvSelectTime.getText().toString())) {
                    UIUtils.showToast("请选择有效期");
                } else {
                    // When VerificationUtil.isPhone rejects the number, no request is sent from
                    // here. The nickname is sent as typed, even when it is empty.
                    if (VerificationUtil.isPhone(etPhone.getText().toString())) {
                        myPresenter.invitationSend(ConstantData.HOOMID, etPhone.getText().toString(),
                                etNickname.getText().toString(), role, effectiveTime);
                    }
                }
                break;
            case R.id.lt_password:
                HideKeyboard(etPhone);
                break;
            case R.id.tv_select_permission:
                // Hides the keyboard before opening the popup so it does not cover the popup.
                HideKeyboard(etPhone);
                showPopupWindRW();
                break;
            case R.id.tv_select_time:
                HideKeyboard(etPhone);
                showPopupWindTime();

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_inviteperson;
    }

    private void showPopupWindRW() {
        // Inflation and view lookups run only the first time; after that the cached popup is shown
        // again.
        if (selectRWPopupWindow == null) {
            //创建视图
            selectRWPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_peoplepermission);
            selectRWPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            //查找子view
            View view = selectRWPopupWindow.getMenuView();
            tvCancle = view.findViewById(R.id.tv_cancle);
            tvAdminpeople = view.findViewById(R.id.tv_adminpeople);
            tvCommompeople = view.findViewById(R.id.tv_commompeople);
        }
        //设置view
        this.selectRWPopupWindow.showAtLocation(btLogin, Gravity.BOTTOM, 0, 0);//底部居中
        //设置背景
        backgroundAlpha(0.6f);

        // A single listener dispatches on the id of the tapped row. Setting it again on each show
        // replaces the old listener rather than adding a second one.
        View.OnClickListener m = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        selectRWPopupWindow.dismiss();
                        break;
                    case R.id.tv_adminpeople:
                        //管理员
                        role = "manager";
                        selectRWPopupWindow.dismiss();
                        tvSelectPermission.setText("管理员");
                        break;
                    case R.id.tv_commompeople:
                        //普通成员
                        role = "member";
                        selectRWPopupWindow.dismiss();
                        tvSelectPermission.setText("普通成员");
                        break;

                    default:
                        break;
                }
            }
        };

        //setOnClicListener
        tvCancle.setOnClickListener(m);
        tvAdminpeople.setOnClickListener(m);
        tvCommompeople.setOnClickListener(m);

        //设置popwindow销毁时的背景
        this.selectRWPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void showPopupWindTime() {
        if (selectTimePopupWindow == null) {
            //创建视图
            selectTimePopupWindow = new CommonPopupWindow(this, R.layout.popup_select_peoplepermission);
            selectTimePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            //查找子view
            View view = selectTimePopupWindow.getMenuView();
            tvCancle = view.findViewById(R.id.tv_cancle);
            TextView tvTitle = view.findViewById(R.id.tv_tile);
            TextView tvAdminPeople = view.findViewById(R.id.tv_adminpeople);
            TextView tvCommonPeople = view.findViewById(R.id.tv_commompeople);
            tvTitle.setText("选择有效时间");
            tvAdminPeople.setText("永久有效");
            tvCommonPeople.setText("指定有效时间");

            tvAdminpeople = view.findViewById(R.id.tv_adminpeople);
            tvCommompeople = view.findViewById(R.id.tv_commompeople);
        }
        //设置view
        this.selectTimePopupWindow.showAtLocation(btLogin, Gravity.BOTTOM, 0, 0);//底部居中
        //设置背景
        backgroundAlpha(0.6f);

        View.OnClickListener m = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancle:
                        selectTimePopupWindow.dismiss();
                        break;
                    case R.id.tv_adminpeople:
                        selectTimePopupWindow.dismiss();
                        tvSelectTime.setText("永久有效");
                        // An empty effectiveTime stands for permanent validity.
                        effectiveTime = "";
                        break;
                    case R.id.tv_commompeople:
                        selectTimePopupWindow.dismiss();
                        //显示日期选择器
                        String currTime = TimeUtil.getcurrentTime2();
                        // Today's date stays as the value and label if the picker closes without a
                        // choice. A picked date replaces it only when it is not earlier than today.
                        effectiveTime = currTime;
                        tvSelectTime.setText(currTime);
                        // Assumes today's string has three numeric parts separated by "-", in the
                        // order year, month, day. Any other shape makes parseInt or the array
                        // index throw.
                        String[] arrs = currTime.split("-");
                        DatePickerDialog d;
                        // DatePicker months are zero-based, so the code adds 1 when building the
                        // string and subtracts 1 when seeding the picker. For example, picker
                        // month 0 becomes 1 in the string.
                        d = new DatePickerDialog(AddPersonActivity.this, 5, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String sstime = "";
                                // The format has no zero padding. For example, month index 8 and
                                // day 5 give "…-9-5".
                                sstime = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                                long start = TimeUtil.getloneTime(sstime);
                                long end = TimeUtil.getloneTime(TimeUtil.getcurrentTime2());
                                // Only a date strictly earlier than today is rejected, and today
                                // itself passes. A rejected pick keeps today's value that was set
                                // before the dialog opened.
                                if (start < end) {
                                    UIUtils.showToast("所选日期不能小于当前日期");
                                } else {
                                    effectiveTime = sstime;
                                    tvSelectTime.setText(sstime);
                                }

                            }
                        }, Integer.parseInt(arrs[0]), Integer.parseInt(arrs[1]) - 1, Integer.parseInt(arrs[2]));
                        d.show();
                        break;

                    default:
                        break;
                }
            }
        };

        //setOnClicListener
        tvCancle.setOnClickListener(m);
        tvAdminpeople.setOnClickListener(m);
        tvCommompeople.setOnClickListener(m);

        //设置popwindow销毁时的背景
        this.selectTimePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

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
    public void onSuccess(int requestId, Object msgbean) {
        UIUtils.showToast("已发送邀请");
        finish();

    }

    @Override
    public void onfailed(int requestId, String message) {
        UIUtils.showToast(message);
    }

}
