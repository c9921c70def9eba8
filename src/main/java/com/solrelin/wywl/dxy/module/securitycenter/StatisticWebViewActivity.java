/*
 * Shows an energy statistics page from a bundled web app inside a WebView. initView records the
 * activity as the context and loads the home id and owner id from stored preferences into
 * ConstantData; initData then configures the WebView and loads the asset page. After every
 * finished page load, the WebView client calls the page's setIdAndToken script with that home id
 * and the stored token. Link taps never navigate inside the WebView. A tel: link places a call
 * when CALL_PHONE is granted, and the right title image opens the energy settings screen.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.electricstorage.EleEnergySetActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatisticWebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set in initView; the link handler uses it for the permission check and as the Activity for
     * the permission request.
     */
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistic_webview_content;
    }

    /**
     * Configures storage, file and JavaScript access, loads the asset page and installs the page
     * and chrome callbacks.
     */
    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        //启用或禁用DOM Storage API
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //加载asset中index.html文件
        webView.loadUrl("file:///android_asset/index.html#/electric");

        // On JELLY_BEAN and later the file-URL access settings are set directly. On older versions
        // the method is looked up by reflection, and if that fails the exception is only printed
        // and the WebView keeps its default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
        } else {
            try {
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (m != null) {
                    m.invoke(webView.getSettings(), true);// 是否允许跨域调用
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // 接口回调
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                LogUtils.d("url===============onLoadResource=" + url);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d("url===============onPageFinished=" + url);

                // Runs after every finished load, so the page must define setIdAndToken. The
                // arguments are ConstantData.HOOMID and the stored login token.
                view.loadUrl("javascript:setIdAndToken(\""+ConstantData.HOOMID+"\",\""+SPutils.get("token")+"\")");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d("url===============onPageStarted=" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.d("url===============onReceivedError=");
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Each request is logged as JSON and then handled by the default WebViewClient
                // behavior.
                LogUtils.d("url===============shouldInterceptRequest=" + JsonUtils.parseBeantojson( request));

                return super.shouldInterceptRequest(view, request);
            }


            // Every branch returns true, so no link navigates inside the WebView. Only tel: URLs
            // trigger any action.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtils.d("url===============shouldOverrideUrlLoading=" + url);
                Log.e("用户单击超连接", url);

                if (url.startsWith("tel:")) {
                    // The whole URL is used as the call URI.
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    //打电话
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    // Without the permission no call is placed; a CALL_PHONE request is made with
                    // request code 1, and the link is still consumed.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        // A granted call is started through UIUtils.startActivity with the tel:
                        // URI as the intent data.
                        UIUtils.startActivity(intent);
                        return true;
                    } else {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }

                }
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // For Android 5.0+
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                return true;
            }
        });


    }
    @Override
    protected void initData() {
        setWebView();
    }

    @Override
    protected void initView() {
        context=this;
        titleBar.titleMiddle.setText("电能统计");
        // These values are read later by onPageFinished, which passes HOOMID to the page.
        ConstantData.HOOMID= SPutils.getInt("homeid2");
        ConstantData.OWNERID= SPutils.getInt("ownerid ");
        // The right title image is made visible here; its click opens EleEnergySetActivity in
        // onViewClick.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Other clicked views get only the base class handling.
        switch (v.getId()){
            case R.id.title_image_right:
                UIUtils.startActivity(EleEnergySetActivity.class);
                break;
        }
    }
}
