/*
 * Hosts a WebView that shows the app's bundled index.html, routed to the page given by the "url"
 * extra as a hash fragment, and passes that page its context once it loads. initData depends on
 * initView having found webView and progressBar, because setWebView dereferences webView right
 * away. setWebView enables JavaScript, DOM storage and file access, and exposes JavaScriptMethods
 * under the name "dxy". It then installs clients that push an id/token string into the page after
 * each load, turn tel: links into phone calls, and relay file-picker requests through
 * startActivityForResult. The back key steps through WebView history before closing, and a Finish
 * event from EventBus closes the screen.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网页容器
 */
public class WebContainerActivity extends BaseActivity {


    private WebView webView;
    private ProgressBar progressBar;
    private String weburl;
    private String title;
    /**
     * Alias for this, used from inside the anonymous WebViewClient, where this would refer to the
     * client rather than the activity.
     */
    private Activity context = this;
    /**
     * Request code that onActivityResult matches to route a chooser result back to uploadMessage.
     */
    public final static int REQUEST_SELECT_FILE = 100;
    private static final int FILECHOOSER_RESULTCODE = 2;

    /**
     * File-chooser callback still waiting for an answer; at most one is held. onShowFileChooser
     * sets it, and onActivityResult answers and clears it.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Both values come from intent extras and are passed to the page in onPageFinished as part of
     * the token string.
     */
    private String category;
    private String devno;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }


    @Override
    protected void initData() {
        weburl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // If the "title" extra is absent, setText(null) leaves the title bar text empty.
        titleBar.titleMiddle.setText(title);
        setWebView();
        LogUtils.d("weburl=" + weburl);
    }

    @Override
    protected void initView() {
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initwebview() {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.addJavascriptInterface(new JavaScriptMethods(this), "Wykj");
            webView.loadUrl(weburl);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            } else {
                try {
                    Method setAllowUniversalAccessFromFileURLs = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                    if (setAllowUniversalAccessFromFileURLs != null) {
                        setAllowUniversalAccessFromFileURLs.invoke(webView.getSettings(), new Object[]{true});
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            webView.setWebViewClient(new WebViewClient() {//H5监听

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.d("shouldOverrideUrlLoading=" + url);
                    view.loadUrl(url);
                    return true;
                }
            });


        webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setSecondaryProgress(newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    getWebTitle();
                }

        /*普通页面的素材选择 */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
          if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
          }
          uploadMessage = callback;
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

    private void onWebViewGoBack() {
        // Callers check canGoBack first, so this always has a history entry to return to.
        webView.goBack();
        getWebTitle();
    }

    private void getWebTitle() {
    }

    private void setWebView() {
        // Every setting below is applied before loadUrl, so the first load already runs with
        // JavaScript and storage enabled.
        WebSettings settings = webView.getSettings();

        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);// 网页支持js
        settings.setDefaultTextEncodingName("utf-8");// 设置网页字符编码
        // Registered before loadUrl because an injected object only appears in JavaScript from the
        // next page load onward. The page reaches it as window.dxy.
        webView.addJavascriptInterface(new JavaScriptMethods(this), "dxy");// web与js交互接口
        webView.loadUrl("file:///android_asset/index.html#/" + weburl);//进行本机html的加载
        // Lets scripts in the asset page reach other file: resources and make requests to any
        // origin. Below API 16 the setter is looked up by reflection; if that fails, the stack
        // trace is printed and the setting keeps its default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
        } else {
            try {
                Method setAllowUniversalAccessFromFileURLs = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (setAllowUniversalAccessFromFileURLs != null) {
                    setAllowUniversalAccessFromFileURLs.invoke(webView.getSettings(), new Object[]{true});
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
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                LogUtils.d("url===============onLoadResource=" + url);
                super.onLoadResource(view, url);
            }

            /** html加载完成 */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page load, including in-app navigations, so the page
                // receives the string again each time.
                super.onPageFinished(view, url);
                LogUtils.d("url===============onPageFinished=" + url);
                // Four parts joined by commas, where a null part becomes "null". For example, with
                // category "2" and devno "A1" the string is ConstantData.HOOMID + ",2,A1," + the
                // stored token.
                String token=ConstantData.HOOMID+","+category+","+devno+","+SPutils.get("token");
                // Calls a global setIdAndToken function in the page. If the page does not define
                // it, the error stays inside the page's JavaScript.
                view.loadUrl("javascript:setIdAndToken(\"" +
                        token
                        + "\")");
            }

            /** html加载开始 */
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
                // Logs each request as JSON. super returns null, so WebView loads the resource
                // normally.
                LogUtils.d("url===============shouldInterceptRequest=" + JsonUtils.parseBeantojson(request));
                return super.shouldInterceptRequest(view, request);
            }

            /**
             * 页面跳转拦截，电话链接时拨打电话
             * @param view
             * @param url
             * @return
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url===============shouldOverrideUrlLoading=" + url);

                Log.e("用户单击超连接", url);
                // Trace: "tel:123/" becomes "123/" after substring(4), then "123" after removing
                // slashes, and the intent data becomes tel:123.
                if (url.startsWith("tel:")) {
                    String mobile = url.substring(4).replace("/", "");
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);

                    // With CALL_PHONE already granted, the call starts directly. Otherwise the
                    // permission is requested with request code 1, and this tap places no call.
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE)
                            == PackageManager.PERMISSION_GRANTED) {
                        UIUtils.startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(context,
                                new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } //申请权限
                    // Returning true for tel: links, whether or not the call started, stops
                    // WebView from trying to load them as pages.
                    return true;
                }

                // Returning false lets WebView load every other URL itself.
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
                getWebTitle();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // WebView expects each callback to receive exactly one value, so an earlier
                // request still waiting is answered with null before it is replaced.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;

                // createIntent builds a picker intent from the page's accepted types. If no app
                // handles it, the callback is dropped and returning false tells WebView that no
                // chooser was shown.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks WebView history and consumes the key. With no history left, it finishes
        // the activity and still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                onWebViewGoBack();
                return true;
            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only chooser results that have a callback waiting. parseResult turns a cancelled
        // result into null, so the page learns that nothing was picked.
        if (requestCode == REQUEST_SELECT_FILE && uploadMessage != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            }
            // Cleared on every version so the next chooser request starts fresh.
            uploadMessage = null;
        }
    }

    /**
     * Delivered on the main thread. Any Finish event posted while this activity is registered with
     * EventBus closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageBack(Finish finish) {
        finish();
    }
}
