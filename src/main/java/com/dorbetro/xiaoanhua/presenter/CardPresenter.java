/*
 * Drives a post-writing screen hosted by an activity that implements Listener. release checks the
 * title and content, then posts them with the stored user id, and on success shows a toast and
 * closes the activity. The image methods turn a gallery result into a file path and pass it to
 * setImg. Network results arrive on Retrofit callbacks and are ignored once destroy has nulled the
 * listener.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述: 发帖
 */
public class CardPresenter extends BasePresenter {

    private Listener listener;
    private SharedPreferences sp;

    public CardPresenter(AppCompatActivity activity) {
        super(activity);
        listener = (Listener) activity;
        // These "jieBa" preferences hold the "id" that LoginPresenter stores after a successful
        // login.
        sp = activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        listener.setToolbar("发帖");
    }

    @Override
    public void destroy() {
        finishCalls();
        listener = null;
    }

    public void release(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            listener.onToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            listener.onToast("请输入内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // With no stored id, uid is sent as an empty string.
        map.put("uid", sp.getString("id", ""));
        map.put("title", title);
        map.put("content", content);
        Call<ResponseBody> call = RetrofitHelper.getApi().postComment(map);
        // Registered before enqueue so that destroy can cancel this request.
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // listener is null after destroy, so a late response is dropped.
                if (listener == null) return;
                listener.onProgress(false);
                ResponseBody body = response.body();
                // A null body, as Retrofit gives for a non-2xx response, only hides the progress
                // bar and shows no toast.
                if (body == null) return;
                try {
                    JSONObject json = new JSONObject(body.string());
                    // code is compared as a string. Android's JSONObject.getString also turns a
                    // numeric 0 into "0", so both forms match.
                    if ("0".equals(json.getString("code"))) {
                        listener.onToast("发布成功");
                        getActivity().finish();
                    } else {
                        listener.onToast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Hides the progress bar after the toast, matching the success path, which hides
                // it first.
                if (listener == null) return;
                listener.onToast("网络异常");
                listener.onProgress(false);
            }
        });
    }

    /**
     * Shows the image only for a non-empty path whose file exists; otherwise it shows a failure
     * toast.
     */
    public void displayImage(String path) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            listener.setImg(path);
        } else {
            listener.onToast("获取图片失败");
        }
    }

    /**
     * The two entry points differ only in whether DocumentsContract Uris are resolved.
     */
    public void handleImageOnKitKat(Intent data) {
        displayImage(getImagePath(data, true));
    }

    public void handleImageBeforeKitKat(Intent data) {
        displayImage(getImagePath(data, false));
    }

    public interface Listener {
        void setToolbar(String title);

        void onToast(String content);

        void onProgress(boolean bool);

        void setImg(String url);
    }
}
