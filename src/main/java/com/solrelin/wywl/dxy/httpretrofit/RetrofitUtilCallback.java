package com.solrelin.wywl.dxy.httpretrofit;

import com.solrelin.wywl.dxy.utils.LogUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A plain Retrofit Callback that hands a successful reply's body to onSuccess. A reply with an error
 * status reaches onFailure like a failed call, with the status and error body as the message; the
 * default onFailure only logs.
 */
public abstract class RetrofitUtilCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, T response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response.body());
        } else {
            String error = "";
            try {
                if (response.errorBody() != null) {
                    error = response.errorBody().string();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            onFailure(call, new IOException(response.code() + " " + error));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtils.e("onFailure===:" + t.getMessage());
    }
}
