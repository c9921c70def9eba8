/*
 * Hosts a web page in a WebView and bridges it to the app. initView looks up the views and
 * registers for EventBus. initData reads the page address and title from the launching intent and
 * then calls setWebView. setWebView configures the WebView, exposes a JavaScript interface and
 * installs two clients: one handles page events and tel: links, the other handles uploads. A file
 * chooser launched by the page hands its pending callback to onActivityResult through the
 * uploadMessage field.
 */
package com.solrelin.wywl.dxy.module.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.Finish;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.javaScript.JavaScriptMethods;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Back key steps back through the page history and closes the screen once there is none. A
 * Finish event posted on EventBus also closes it.
 */
public class WebViewActivity extends BaseActivity {
    private Activity context = this;
    private WebView webView;
    private String weburl;
    private String title;
    private ProgressBar progressBar;
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Pending file-chooser callback, set in onShowFileChooser and answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;

    public static final int REQUEST_SELECT_FILE = 100;
    private void onWebViewGoBack() {
        this.webView.goBack();
    }
    /**
     * Relies on initView having already assigned webView and on initData having set weburl.
     */
    private void setWebView() {
        WebSettings mWebSettings =  webView.getSettings();
        mWebSettings.setAppCacheEnabled(true);//可以设置缓存机制
        mWebSettings.setDomStorageEnabled(true);
        //支持file

        mWebSettings.setAllowFileAccess(true);
        //支持js
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // Page scripts reach the JavaScriptMethods object as the global name Wykj, so the page and
        // that class must agree on this name.
        webView.addJavascriptInterface(new JavaScriptMethods(WebViewActivity.this), "Wykj");
        webView.loadUrl(weburl);
        /**
         *文件支持问题
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
        } else {
            try {
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs",
                        boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), false);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                LogUtils.d("url===============onLoadResource="+url);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d("url===============onPageFinished=" + url);
                // After every finished load, this runs the page's own setIdAndToken function with
                // the home id and the saved token. A page that does not define that function
                // receives nothing.
                view.loadUrl("javascript:setIdAndToken(\""+ ConstantData.HOOMID+"\",\""+SPutils.get("token")+"\")");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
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
                // Serializes the whole request to JSON only for logging, then lets the default
                // handling load it.
                LogUtils.d("url===============shouldInterceptRequest=" + JsonUtils.parseBeantojson(request));
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url===============shouldOverrideUrlLoading=" + url);
                Log.e("用户单击超连接", url);
                // A tel: link is handled here and true is returned in both branches, so the
                // WebView never tries to navigate to it. When permission is missing, only the
                // CALL_PHONE request is made, with request code 1, and no call is placed.
                if (url.startsWith("tel:")) {
                    // Takes the text after the last slash for logging. For tel:10086 there is no
                    // slash, so lastIndexOf gives -1 and the whole URL is logged.
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    // 直接拨打电话，同时传递电话号码
                    Log.e("mobile----------->", mobile);
                    Intent dialIntent = new Intent(Intent.ACTION_CALL);
                    dialIntent.setData(Uri.parse(url));
                    //返回值为0说明拥有相关权限
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == 0) {
                        UIUtils.startActivity(dialIntent);
                    } else {
                        //请求CALL_PHONE权限，第三个参数为自定义的权限回调值，用于判断权限请求结果
                        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                    return true;
                }
                // Returning false lets the WebView load every other URL itself.
                return false;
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
                // Any earlier callback is answered with null first, because the WebView waits on
                // each callback until it gets a value and would otherwise stay stuck.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    UIUtils.showToast("Cannot Open File Chooser");
                    return false;
                }

                return true;

            }

        });

    }
    @Override
    protected void initData() {
        weburl = getIntent().getStringExtra("url");
        title =getIntent().getStringExtra("title");
        titleBar.titleMiddle.setText(title);
        setWebView();
        LogUtils.d("weburl="+weburl);
        LogUtils.d("title="+title);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        //进度条
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseResult gives the chosen URIs, or null on cancel, and clearing the field afterwards
        // lets the next chooser start fresh.
        if (requestCode == REQUEST_SELECT_FILE && uploadMessage != null) {
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            uploadMessage = null;
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back navigates inside the page history first. When there is none, finish() runs
                // and the key still passes on to super.
                if (webView.canGoBack()) {
                    this.onWebViewGoBack();
                    return true;
                } else {
                    finish();
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageBack(Finish finish) {
        finish();
    }
}
