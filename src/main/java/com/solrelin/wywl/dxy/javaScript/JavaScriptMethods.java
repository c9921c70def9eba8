/*
 * Bridges a WebView page to the app: page script calls these @JavascriptInterface methods, each
 * logs its string argument, and all but showToast turn the call into an EventBus event (Finish,
 * HtmlBean, RLogin, UpdateBean) for subscribers elsewhere. Because such calls arrive on the
 * WebView bridge thread, showToast hands its work to a Handler instead of touching the UI
 * directly.
 */
package com.solrelin.wywl.dxy.javaScript;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.solrelin.wywl.dxy.bean.Finish;
import com.solrelin.wywl.dxy.bean.HtmlBean;
import com.solrelin.wywl.dxy.bean.RLogin;
import com.solrelin.wywl.dxy.bean.UpdateBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptMethods {

    private Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so it
     * must be created on a thread with a Looper, normally the main thread.
     */
    private Handler mHandler = new Handler() ;

    public JavaScriptMethods(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void showToast(final String toast) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @JavascriptInterface
    public void netPluginBack(String param){
        LogUtils.d("netPluginBack=" + param);
        EventBus.getDefault().post(new Finish());

    }

    @JavascriptInterface
    public void netPluginHomeId(String param){
        LogUtils.d("netPluginHomeId=" + param);
        HtmlBean htmlBean = new HtmlBean();

        EventBus.getDefault().post(htmlBean);
    }

    @JavascriptInterface
    public void netPluginLogout(String param){
        LogUtils.d("netPluginUpdate=" + param);
        String type = JsonUtils.getFieldValue(param,"type");
        EventBus.getDefault().post(new RLogin(true));
    }

    @JavascriptInterface
    public void netPluginUpdate(String param){
        LogUtils.d("netPluginUpdate=" + param);
        String type = JsonUtils.getFieldValue(param,"type");
        UIUtils.showToast("保存成功");
        EventBus.getDefault().post(new UpdateBean(type));

    }
}
