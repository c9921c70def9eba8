/*
 * Shows the current user's avatar and nickname, the family name, and a QR code for joining the
 * family. Each join code is requested from the presenter with the family id, the role held in role
 * and the expiry held in effectiveTime. onSuccess turns the returned string into a square QR
 * bitmap. Two bottom popups built from the same layout change those settings: the role popup asks
 * for a new code whenever it closes, and the time popup asks when a choice is made. Both popups
 * write the shared option fields tvCancle, tvAdminpeople and tvCommompeople.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.JoinCodeBean;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.MakeQRCodeUtil;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

/**
 * 扫码加入家
 */
public class JoinCodeActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Role sent with each request; it is "member" until the role popup picks "manager".
     */
    private String role="member";
    @BindView(R.id.tv_homename)
    TextView tvHomename;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lt_time)
    LinearLayout ltTime;
    @BindView(R.id.lt_rule)
    LinearLayout ltRule;
    @BindView(R.id.tv_peopletime)
    TextView tvPeopletime;
    @BindView(R.id.rt_qrcode)
    LinearLayout rtQrcode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    /**
     * These three hold the option views of whichever popup was built last, since both popups
     * assign them.
     */
    private TextView tvCancle;
    private TextView tvAdminpeople;
    private TextView tvCommompeople;
    /**成员权限类型*/
    private CommonPopupWindow selectRWPopupWindow;
    /**选择家庭时间popupwind*/
    private CommonPopupWindow selectTimePopupWindow;
    /**二维码有效时间*/
    private String effectiveTime="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_joincode;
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
    protected void initData() {
        // The header is filled only when stored user JSON exists; otherwise those views keep their
        // layout defaults.
        String userinfo = SPutils.get("userinfo");
        if (!TextUtils.isEmpty(userinfo)) {
            UserInfoBean user = JsonUtils.parseJsonToBean(userinfo, UserInfoBean.class);
            GlideImgManager.loadCircleImage(this, user.getData().getImgurl(), ivHead, R.mipmap.icon_head_image);
            tvHomename.setText(ConstantData.HOOMENAME);
            tvName.setText(user.getData().getNickname());
        }
        // The first request uses the defaults: the member role and the empty expiry that the
        // permanent option also sends.
        tvPeopletime.setText("永久有效");
        effectiveTime="";
        myPresenter.joinCode(ConstantData.HOOMID,role,"");
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.home_qrcodedata));
        ViewUtils.setOnClickListeners(this, ltRule, ltTime);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.lt_rule:
                showPopupWindRW();
                break;
            case R.id.lt_time:
                showPopupWindTime();
                break;
        }
    }

    private void showPopupWindRW() {
        // The popup and its option views are created once and reused on later opens.
        if (selectRWPopupWindow == null) {
            selectRWPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_peoplepermission);
            // popupWindow 的入场和退场动画
            selectRWPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // 获取自定义布局中的控件
            View menuView = selectRWPopupWindow.getMenuView();
            tvCancle = menuView.findViewById(R.id.tv_cancle);
            tvAdminpeople = menuView.findViewById(R.id.tv_adminpeople);
            tvCommompeople = menuView.findViewById(R.id.tv_commompeople);
        }
        // Shown at the bottom with backgroundAlpha set to 0.6; the dismiss listener sets it back
        // to 1.
        selectRWPopupWindow.showAtLocation(ltRule, Gravity.BOTTOM, 0, 0); //呈现的位置
        backgroundAlpha(0.6f);
        // A new listener is attached to the option views on each open. Picking a role also sets
        // the label's text and background.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_adminpeople:
                        role="manager";
                        selectRWPopupWindow.dismiss();
                        tvLable.setText("管理员");
                        tvLable.setBackgroundResource(R.drawable.button_themcolor);
                        break;
                    case R.id.tv_commompeople:
                        role="member";
                        selectRWPopupWindow.dismiss();
                        tvLable.setText("普通成员");
                        tvLable.setBackgroundResource(R.drawable.button_bluecolor);
                        break;
                    case R.id.tv_cancle:
                        selectRWPopupWindow.dismiss();
                        break;
                }
            }
        };
        tvCancle.setOnClickListener(listener);
        tvAdminpeople.setOnClickListener(listener);
        tvCommompeople.setOnClickListener(listener);
        // Every way of closing, cancel included, requests a new code with the current role and
        // expiry, so the QR code follows the latest role choice.
        selectRWPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                myPresenter.joinCode(ConstantData.HOOMID,role,effectiveTime);
            }
        });
    }

    private void showPopupWindTime() {
        if (selectTimePopupWindow == null) {
            // Reuses the role popup's layout and renames its title and two options, so here
            // tv_adminpeople means permanent and tv_commompeople means a chosen date.
            selectTimePopupWindow = new CommonPopupWindow(this, R.layout.popup_select_peoplepermission);
            // popupWindow 的入场和退场动画
            selectTimePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // 获取自定义布局中的控件
            View menuView = selectTimePopupWindow.getMenuView();
            tvCancle = menuView.findViewById(R.id.tv_cancle);
            TextView tvTitle = menuView.findViewById(R.id.tv_tile);
            TextView tvForever = menuView.findViewById(R.id.tv_adminpeople);
            TextView tvSpecify = menuView.findViewById(R.id.tv_commompeople);
            tvTitle.setText("选择有效时间");
            tvForever.setText("永久有效");
            tvSpecify.setText("指定有效时间");
            tvAdminpeople = menuView.findViewById(R.id.tv_adminpeople);
            tvCommompeople = menuView.findViewById(R.id.tv_commompeople);
        }
        selectTimePopupWindow.showAtLocation(rtQrcode, Gravity.BOTTOM, 0, 0); //呈现的位置
        backgroundAlpha(0.6f);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_adminpeople://永久有效
                        selectTimePopupWindow.dismiss();
                        tvPeopletime.setText("永久有效");
                        effectiveTime="";
                        // A permanent expiry is sent as an empty string.
                        myPresenter.joinCode(ConstantData.HOOMID,role,effectiveTime);
                        break;
                    case R.id.tv_commompeople://指定有效时间
                        selectTimePopupWindow.dismiss();
                        // Today's date from TimeUtil.getcurrentTime2 is split on '-' into year,
                        // month and day to seed the picker. The month is lowered by 1 because
                        // DatePicker months start at 0.
                        String[] dateNoqz = TimeUtil.getcurrentTime2().split("-");
                        DatePickerDialog dialog = new DatePickerDialog(JoinCodeActivity.this, 5, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                                // The month is raised back by 1 and no zero padding is added, so a
                                // picked month index of 2 with day 5 gives year-3-5.
                                String str = String.format("%d-%d-%d", year, month + 1, date);
                                // Both dates go through TimeUtil.getloneTime for the comparison.
                                // The check is strict, so today is accepted, and an earlier day is
                                // rejected with the previous expiry left unchanged.
                                if (TimeUtil.getloneTime(str) < TimeUtil.getloneTime(TimeUtil.getcurrentTime2())) {
                                    UIUtils.showToast("所选日期不能小于当前日期");
                                    return;
                                }
                                effectiveTime = str;
                                tvPeopletime.setText(str);
                                myPresenter.joinCode(ConstantData.HOOMID,role,effectiveTime);
                            }
                        }, Integer.parseInt(dateNoqz[0]), Integer.parseInt(dateNoqz[1]) - 1, Integer.parseInt(dateNoqz[2]));
                        dialog.show();
                        break;
                    case R.id.tv_cancle:
                        selectTimePopupWindow.dismiss();
                        break;
                }
            }
        };
        tvCancle.setOnClickListener(listener);
        tvAdminpeople.setOnClickListener(listener);
        tvCommompeople.setOnClickListener(listener);
        // Only restores the background; unlike the role popup, closing this one sends no request.
        selectTimePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    @Override
    public void onSuccess(int type, Object data) {
        if (type==HttpConstants.CODE_JOINCODE){
            JoinCodeBean bean = (JoinCodeBean)data;
            //生成二维码
            try {
                // The side length is the screen width minus 110 dp, in pixels, and is used for
                // both width and height.
                int witch = UIUtils.getScreenWidth()-UIUtils.dip2px(110);
                Bitmap mBitmap = MakeQRCodeUtil.makeQRImage(bean.getData(), witch, witch);
                ivQrcode.setImageBitmap(mBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onfailed(int type, String failedMsg) {
        // A failure only shows the message; the QR image is not cleared.
        UIUtils.showToast(failedMsg);
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
