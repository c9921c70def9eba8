/*
 * Shows which WeChat and Weibo accounts are linked to the signed-in user and lets them unlink one.
 * initData reads the cached "userinfo" JSON from SPutils and labels each row with the linked
 * nickname or a not-bound text. Tapping a linked row opens a SignDialog, and confirming calls
 * unbind with "weixin" or "weibo". A successful unlink clears the matching bean, resets its label
 * and writes the changed UserInfoBean back under "userinfo". The request goes straight through
 * RetrofitManager, and the presenter's onSuccess and onfailed do nothing.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

public class AuthLoginSetingActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter>
        implements AuthorizationContract.View {
    @BindView(R.id.tv_name_wx)
    TextView tvNameWx;
    @BindView(R.id.lt_wx)
    LinearLayout ltWx;
    @BindView(R.id.tv_name_sino)
    TextView tvNameSino;
    @BindView(R.id.lt_sino)
    LinearLayout ltSino;
    private Context context;
    /**
     * Edited in place after an unlink and then written back whole to SPutils.
     */
    private UserInfoBean userInfoBean;
    /**
     * null means not linked; both the row label and whether a tap opens the dialog follow from
     * this.
     */
    private UserInfoBean.DataBean.WeixinBean weixinBean;
    private UserInfoBean.DataBean.WeiboBean weiboBean;
    /**
     * Kept as a field so the dialog's own button listeners, built before create returns, can
     * dismiss it.
     */
    private SignDialog signDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_authseting;
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.login_authorition));
        ViewUtils.setOnClickListeners(this, ltWx, ltSino);
    }

    @Override
    protected void initData() {
        // Expects a cached "userinfo" whose data part is present, since getData is dereferenced
        // without a check.
        userInfoBean = JsonUtils.parseJsonToBean(SPutils.get("userinfo"), UserInfoBean.class);
        weixinBean = userInfoBean.getData().getWeixin();
        weiboBean = userInfoBean.getData().getWeibo();

        /*绑定的微信账号*/
        if (weixinBean!=null){
            tvNameWx.setText(weixinBean.getNickname());
        }else {
            tvNameWx.setText(UIUtils.getString(context, R.string.string_nobind));
        }

        /*绑定的微博账号*/
        if (weiboBean!=null){
          tvNameSino.setText(weiboBean.getNickname());
        }else {
            tvNameSino.setText(UIUtils.getString(context, R.string.string_nobind));
        }

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_wx:
                // Tapping an unlinked account does nothing; no dialog is shown.
                if (weixinBean == null)
                    return;
                signDialog = new SignDialog.Builder(this)
                        .setContentText(UIUtils.getString(context, R.string.string_unbindweixin))
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                            }
                        })
                        .setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm closes the dialog first and then sends the request; the
                                // left button only closes it.
                                signDialog.dismiss();
                                unbind("weixin");
                            }
                        })
                        .setLeftText(UIUtils.getString(context, R.string.giveup))
                        .setRightText(UIUtils.getString(context, R.string.string_continuunbind))
                        .create();
                signDialog.show();
                break;
            case R.id.lt_sino:
                if (weiboBean == null)
                    return;
                signDialog = new SignDialog.Builder(this)
                        .setContentText(UIUtils.getString(context, R.string.string_unbindsino))
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                            }
                        })
                        .setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                                unbind("weibo");
                            }
                        })
                        .setLeftText(UIUtils.getString(context, R.string.giveup))
                        .setRightText(UIUtils.getString(context, R.string.string_continuunbind))
                        .create();
                signDialog.show();
                break;
        }
    }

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

    @Override
    public void onSuccess(int tag, Object obj) {

    }

    @Override
    public void onfailed(int tag, String error) {

    }

    /**
     * platform must be exactly "weixin" or "weibo". Any other value still sends the request, but
     * onSuccess matches neither branch and changes nothing locally.
     */
    private void unbind(final String platform) {

        final RetrofitManager mRetrofitManager = RetrofitManager.getInstance();
        mRetrofitManager.platformUnbind(platform).enqueue(new MyCallback<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure only the server message is shown; the beans, labels and cache stay as
                // they were.
                UIUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                if (platform.equals("weixin")) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.string_unbindsuccess));
                    weixinBean = null;
                    userInfoBean.getData().setWeixin(weixinBean);
                    tvNameWx.setText(UIUtils.getString(context, R.string.string_nobind));
                    // Writing the edited bean back keeps the cache in line with the screen, so
                    // initData on a later visit shows the account as not bound.
                    SPutils.put("userinfo", JsonUtils.parseBeantojson(userInfoBean));
                } else if (platform.equals("weibo")) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.string_unbindsuccess));
                    weiboBean = null;
                    userInfoBean.getData().setWeibo(weiboBean);
                    tvNameSino.setText(UIUtils.getString(context, R.string.string_nobind));
                    SPutils.put("userinfo", JsonUtils.parseBeantojson(userInfoBean));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
