/*
 * Hosts a WebView on the electric route of the bundled asset page, with JavaScript, DOM storage
 * and file-URL access turned on. initView keeps the activity as context, copies stored ids into
 * the static ConstantData fields and pads the title bar. initData then wires the price-settings
 * icon and configures and loads the WebView. The static HOOMID written in initView is the value
 * onPageFinished reads later, so the page receives whatever id that field holds when a load ends.
 * Tapped tel: links become call intents that depend on the CALL_PHONE permission.
 */
package com.solrelin.wywl.dxy.module.fragment;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.electricstorage.EleEnergySetActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.StatusBarColorUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Shows the electric statistics page bundled in assets. After each load it hands the page the home
 * id and the login token through the page's setIdAndToken function.
 */
public class StatisticWebViewFragment extends BaseFragment {
    /**
     * Bound from R.id.webView; setWebView dereferences it straight away, so binding must be done
     * before initData runs.
     */
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Set in initView. The URL-override handler uses it for the CALL_PHONE check and casts it to
     * Activity to request the permission, so it must be set before a tel: link is tapped.
     */
    private Context context;
    @BindView(R.id.iv_setprice)
    ImageView ivSetprice;
    @BindView(R.id.rt_title)
    RelativeLayout RtTitle;

    /**
     * Applies settings, queues the asset URL, adjusts file-URL access, then installs a
     * WebViewClient that logs each stage and injects data on finish, and a WebChromeClient.
     */
    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//开启本地DOM存储
        webSettings.setAllowFileAccess(true);    // 可以读取文件缓存(manifest生效)
        webSettings.setJavaScriptEnabled(true);  // 设置支持js
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Only index.html is read from assets; the '#/electric' fragment stays in the URL for the
        // page's own script to read.
        String url = "file:///android_asset/index.html#/electric";
        //加载assets目录下的html文件
        webView.loadUrl(url);
        // API 16 and later call both file-URL setters directly. Older releases look up the
        // universal-access setter by name through reflection; any reflection failure is only
        // printed, and the page load already queued goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
        } else {
            try {
                Method method = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE);
                if (method != null) {
                    method.invoke(webView.getSettings(), true);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        webView.getSettings().setJavaScriptEnabled(true);//设置支持js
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
                // Runs after every finished load, so a reload gets the id and the stored login
                // token again. Both arguments are quoted into a JavaScript string literal.
                view.loadUrl("javascript:setIdAndToken(\"" + ConstantData.HOOMID + "\",\"" + SPutils.get("token") + "\")");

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
                // Logs the request in JSON form via JsonUtils and returns the default null, so the
                // WebView fetches every resource itself.
                LogUtils.d("url===============shouldInterceptRequest=" + JsonUtils.parseBeantojson(request));
                return super.shouldInterceptRequest(view, request);
            }

            // Every path returns true, so the WebView never follows a clicked link itself. Only
            // tel: URLs do anything: the whole URL becomes the call data.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url===============shouldOverrideUrlLoading=" + url);
                Log.e("用户单击超连接", url);
                if (url.startsWith("tel:")) {
                    // Only logged. For "tel:123" there is no '/', so lastIndexOf gives -1 and
                    // substring(0) returns the whole URL.
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    // If the permission is granted, the call starts and true is returned.
                    // Otherwise CALL_PHONE is requested with request code 1, and this tap places
                    // no call.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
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

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The price-settings icon opens EleEnergySetActivity through UIUtils and does not touch
        // the WebView.
        ivSetprice.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.startActivity(EleEnergySetActivity.class);
            }
        });
        setWebView();
    }


    @Override
    protected void initView() {
        context = getActivity();
        // onPageFinished reads this static field on every load, so the page gets whatever value it
        // holds at that moment.
        ConstantData.HOOMID = SPutils.getInt("homeid2");
        ConstantData.OWNERID = SPutils.getInt("ownerid ");
        /*
         * 设置状态栏
         */
        RtTitle.setPadding(0, StatusBarColorUtils.getStatusHeight(getContext()), 0, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded()) {
            if (!hidden) {
            } else {
            }
        } else {

        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide webView, iv_setprice and rt_title, the ids bound above.
        return R.layout.fragment_statistic_webview_content;
    }
}
