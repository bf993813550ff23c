/*
 * Runs the login screen. login checks that the mobile and password are non-empty, posts them, and
 * on success stores the mobile and the server's user id in "jieBa" before calling goMain. On
 * failure it toasts the server's msg, and on a network error it shows a generic toast. Callbacks
 * are ignored once destroy has nulled the listener.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述: 登录
 */
public class LoginPresenter extends BasePresenter {

    private Listener listener;
    private SharedPreferences sp;

    public LoginPresenter(AppCompatActivity activity) {
        super(activity);
        listener = (Listener) activity;
        // These are the same "jieBa" preferences whose "id" CardPresenter sends as uid.
        sp = activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        listener.setToolbar("登录");
    }

    @Override
    public void destroy() {
        finishCalls();
        listener = null;
    }

    /**
     * 登录成功后把手机号和服务器返回的用户id存入"jieBa"
     */
    public void login(final String mobile, String password) {
        if (TextUtils.isEmpty(mobile)) {
            listener.onToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            listener.onToast("请输入密码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", password);
        Call<ResponseBody> call = RetrofitHelper.getApi().login(params);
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
                if (body == null) return;
                try {
                    JSONObject data = new JSONObject(body.string());
                    // code is read with getInt here, unlike CardPresenter's string comparison; a
                    // non-numeric code throws and is only logged.
                    if (data.getInt("code") == 0) {
                        // If "list" or its "id" is missing, the JSONException skips both saving
                        // and goMain.
                        String id = data.getJSONObject("list").getString("id");
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("mobile", mobile);
                        editor.putString("id", id);
                        // apply writes to disk in the background, but the in-memory preferences
                        // already hold both values when goMain runs.
                        editor.apply();
                        listener.goMain();
                    } else {
                        listener.onToast(data.getString("msg"));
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

    public interface Listener {
        void setToolbar(String title);

        void onToast(String content);

        void onProgress(boolean bool);

        void goMain();
    }
}
