/*
 * Shows an about screen with the app version and three tappable entries. One entry opens the
 * feedback screen. The other two open WebViewActivity with a page address and a title, and the
 * address depends on a stored language value. The layout from getLayoutId provides the four bound
 * views. initView fills in the version and registers this activity as the click handler for the
 * three entries, and onViewClick dispatches on the view id.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.main.WebViewActivity;
import com.solrelin.wywl.dxy.utils.AppUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

public class AboutCompanyActivity extends BaseActivity {
    @BindView(R.id.tv_callhelp)
    TextView tvCallhelp;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_secret)
    TextView tvSecret;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void initView() {
        // Prefixes the version name with "V". For example, a version name of 2.1 is shown as V2.1.
        tvVersion.setText("V" + AppUtils.getVersionName(this));
        //setOnClickListener
        ViewUtils.setOnClickListeners(this, tvCallhelp, tvAgreement, tvSecret);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Calls super first so any base handling runs before the entry-specific action. Ids not
        // listed here get no extra action.
        switch (v.getId()) {
            case R.id.tv_callhelp:
                //意见反馈
                UIUtils.startActivity(SuggestActivity.class);
                break;
            case R.id.tv_agreement:
                Intent intent=new Intent(AboutCompanyActivity.this, WebViewActivity.class);
                // The preference key includes a trailing space, so the key used where this value
                // is written must match it exactly. Values 0 and 2 both put the agreement page,
                // built through RetrofitManager.pageUrl, in the url extra. Any other value leaves
                // url unset, so WebViewActivity receives only the title.
                if (SPutils.getInt("language ")==0) {
                    intent.putExtra("url", RetrofitManager.pageUrl("http://ota.vendor.example/xieyi.html"));
                }else if (SPutils.getInt("language ")==2){
                    intent.putExtra("url", RetrofitManager.pageUrl("http://ota.vendor.example/xieyi.html"));
                }
                // The title extra is set whatever the language value is.
                intent.putExtra("title", "用户协议");
                UIUtils.startActivity(intent);
                break;
            case R.id.tv_secret:
                Intent intentyisi=new Intent(AboutCompanyActivity.this, WebViewActivity.class);
                // Uses the same language rule as the agreement entry, with the privacy page
                // address.
                if (SPutils.getInt("language ")==0) {
                    intentyisi.putExtra("url", RetrofitManager.pageUrl("http://ota.vendor.example/app/privacy.html"));
                }else if (SPutils.getInt("language ")==2){
                    intentyisi.putExtra("url", RetrofitManager.pageUrl("http://ota.vendor.example/app/privacy.html"));
                }
                intentyisi.putExtra("title", "隐私政策");
                UIUtils.startActivity(intentyisi);
                break;
        }
    }

    @Override
    protected void initData() {
        // Fills the title bar text from the string resource, after initView has run.
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.mine_aboutcompany));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_aboutcompany;
    }
}
