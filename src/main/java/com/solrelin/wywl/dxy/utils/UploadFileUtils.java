/*
 * Uploads the content behind a Uri and returns the server's stored path through
 * UploadFileCallBack. read pulls every byte through the content resolver first, so nothing is sent
 * when that yields nothing. The bytes go out as a single multipart part named "file" through
 * RetrofitManager's uploadimg call. The response body is parsed as JSON, and its "data" string
 * reaches the callback. A failed call or an unsuccessful response shows a toast and never reaches
 * the callback.
 */
package com.solrelin.wywl.dxy.utils;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads one picture (/v4/Uploads/uploadimg) and hands back the path the server keeps it under.
 * A Uri that can't be read (a photo the camera has not written yet) uploads nothing.
 */
public class UploadFileUtils {

    public interface UploadFileCallBack {
        void getPath(String path);
    }

    public static void uploadfile(Context context, Uri uri, final UploadFileCallBack callBack) {
        byte[] bytes = read(context, uri);
        // A null or empty read returns quietly, with no toast and no callback, so the caller hears
        // nothing at all.
        if (bytes == null || bytes.length == 0) {
            return;
        }
        // A content Uri ending in "media/42" gives "42", which has no dot, so the part is named
        // with the current milliseconds plus ".jpg".
        String name = uri.getLastPathSegment();
        if (name == null || !name.contains(".")) {
            name = System.currentTimeMillis() + ".jpg";
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("file", name,
                RequestBody.create(MediaType.parse("image/*"), bytes)));
        RetrofitManager.getInstance().uploadimg(parts).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx status or an empty body is treated like a network failure.
                if (!response.isSuccessful() || response.body() == null) {
                    UIUtils.showToast("图片上传失败");
                    return;
                }
                JSONObject result = JSON.parseObject(response.body());
                callBack.getPath(result.getString("data"));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                UIUtils.showToast("图片上传失败");
            }
        });
    }

    /**
     * Returns the whole stream as bytes, or null when the resolver gives no stream or reading
     * throws an IOException or SecurityException.
     */
    private static byte[] read(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read signals end of stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
