/*
 * Hosts a WebView on the work order route of the bundled asset page, with JavaScript, DOM storage
 * and file-URL access turned on. Each time a load finishes, it calls the page's setIdAndToken with
 * a fixed id of "0" and the stored login token. initView keeps the activity as context, which the
 * link handler needs for the CALL_PHONE check; initData then configures and loads the WebView.
 * Tapped tel: links become call intents, and every other link is swallowed.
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
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WorkOrderWebViewFragment extends BaseFragment {
    /**
     * Bound from R.id.webView; setWebView requires it to be bound before initData runs.
     */
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Set in initView; used for the CALL_PHONE check and cast to Activity for the permission
     * request.
     */
    private Context context;

    private void setWebView() {
        final WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//开启本地DOM存储
        webSettings.setAllowFileAccess(true);    // 可以读取文件缓存(manifest生效)
        webSettings.setJavaScriptEnabled(true);  // 设置支持js
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Only index.html is read from assets; the '#/WorkOrder' fragment stays in the URL for the
        // page's own script.
        String url = "file:///android_asset/index.html#/WorkOrder";
        //加载assets目录下的html文件
        webView.loadUrl(url);
        // API 16 and later call both file-URL setters directly. Older releases try the
        // universal-access setter by reflection and only print a failure, while the load already
        // queued still proceeds.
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
                // Read again on each finished load, so a reload picks up the latest stored token.
                // The token text is placed between double quotes inside the JavaScript call.
                String token = SPutils.get("token");
                view.loadUrl("javascript:setIdAndToken(\"0\",\"" + token + "\")");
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
                // Logs the JSON form of each request and returns the default null, so the WebView
                // loads every resource itself.
                LogUtils.d("url===============shouldInterceptRequest=" + JsonUtils.parseBeantojson(request));
                return super.shouldInterceptRequest(view, request);
            }

            // Every path returns true, so links never navigate inside the WebView. Only URLs
            // with the tel: scheme act: the text after the scheme and any '/' is the number dialed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url===============shouldOverrideUrlLoading=" + url);
                Log.e("用户单击超连接", url);
                if (url.startsWith("tel:")) {
                    String mobile = url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(":")) + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    // If granted, the call starts and true is returned. If not, CALL_PHONE is
                    // requested with request code 1, and this tap places no call.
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
        setWebView();
    }

    @Override
    protected void initView() {
        context = getActivity();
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
        // The layout must supply the webView id bound above.
        return R.layout.fragment_workorder_webview;
    }
}
