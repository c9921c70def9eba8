/*
 * Adapts Retrofit's Callback into three hooks that subclasses implement: onSuccess,
 * onFailure(code, message) and onComplete. On a thrown failure it tries to read the throwable's
 * message as HttpStatus JSON. On an HTTP error it reads the error body text, swaps in fixed
 * messages for 401, 403 and 502, and posts RLogin(true) on the default EventBus for 401. On each
 * of these paths onComplete runs after the outcome hook.
 */
package com.solrelin.wywl.dxy.httpretrofit;

import android.text.TextUtils;

import com.solrelin.wywl.dxy.bean.RLogin;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract  class MyCallback<T> implements Callback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFailure(int errorCode, String msg);

    public abstract void onComplete();

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtils.e("onFailure===:" + t.getMessage());
        if (t.getMessage()!=null){
            // A parsed status is passed on only when its msg is non-empty. Otherwise, as with a
            // null message, code 0 and the generic text are reported.
            HttpStatus httpStatus= JsonUtils.parseJsonToBean(t.getMessage(),HttpStatus.class);
            if (httpStatus!=null&&!TextUtils.isEmpty(httpStatus.getMsg())){
                onFailure(httpStatus.getCode(), httpStatus.getMsg());
            }else {
                onFailure(0, "服务器链接失败,请稍后重试");
            }
        }else {
            onFailure(0, "服务器链接失败,请稍后重试");
        }
        onComplete();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if(response.isSuccessful() ){
            LogUtils.d("----数据解析成功----" + JsonUtils.parseBeantojson(response.body()));
            // An exception thrown by onSuccess is logged and swallowed, so onComplete still runs.
            try {
                onSuccess(response.body());
            } catch (Exception e) {
                LogUtils.d("----Exception----" + e.getMessage());
                e.printStackTrace();
            }
            onComplete();
        }else{
            ResponseBody responseBody=response.errorBody();
            try {
                // Codes other than 401, 403 and 502 keep this raw body text as the failure
                // message; for example, a 500 body is passed on as is.
                String error1 =responseBody.source().readUtf8().toString();
                LogUtils.d("请求失败:"+error1);
                if (response.code()==HttpConstants.TOKEN_EXPRIED){
                    error1="登录信息失效";
                    EventBus.getDefault().post(new RLogin(true));
                }else if (response.code()==403){
                    error1="没有访问权限";
                }else if (response.code()==502){
                    error1="服务器链接失败,请稍后重试";
                }
                TextUtils.isEmpty(error1);
                LogUtils.d("response.code()========="+response.code()+error1);
                onFailure(response.code(),error1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            onComplete();
        }


    }
}
