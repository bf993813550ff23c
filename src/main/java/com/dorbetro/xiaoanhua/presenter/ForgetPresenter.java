/*
 * Runs the password reset screen. sendCode makes a four-digit code with randomCode, keeps it in
 * Code and asks the server to send it to the mobile number. forgetUser continues only when the
 * typed code equals Code, then submits the reset and calls goLogin on success. After a successful
 * send, a background thread counts the static time down once a second and posts messages to the
 * Handler, which updates the send button. destroy cancels calls, nulls the listener and removes
 * the Handler's pending messages.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.os.Handler;
import android.os.Message;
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
 * 描述: 忘记密码
 */
public class ForgetPresenter extends BasePresenter {

    private Listener listener;
    /**
     * Static, so every ForgetPresenter shares this countdown. It starts at 60 and message 2 puts
     * it back to 60.
     */
    private static int time = 60;
    /**
     * Null until sendCode runs, so forgetUser rejects any code before then, since equals(null) is
     * false. Each sendCode replaces it.
     */
    private String Code;
    /**
     * Created on the constructing thread's Looper, so the background countdown can update the
     * listener through it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 reads time when it is handled, not when it is sent, so the label
                    // shows the counter's current value.
                    if (listener != null) listener.setSendCodeClickable(false, "重新发送(" + ForgetPresenter.time + ")");
                    break;
                case 2:
                    if (listener != null) listener.setSendCodeClickable(true, "获取验证码");
                    // Message 2 re-enables the button and restores time to 60 for the next send.
                    ForgetPresenter.time = 60;
                    break;
            }
        }
    };

    public ForgetPresenter(AppCompatActivity activity) {
        super(activity);
        listener = (Listener) activity;
    }

    @Override
    public void init() {
        listener.setToolbar("忘记密码");
    }

    @Override
    public void destroy() {
        finishCalls();
        listener = null;
        // Clears pending messages; the countdown thread itself keeps running until time reaches
        // zero.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    public void forgetUser(String mobile, String password, String yzm) {
        if (TextUtils.isEmpty(mobile)) {
            listener.onToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            listener.onToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            listener.onToast("请输入验证码");
            return;
        }
        if (!yzm.equals(this.Code)) {
            listener.onToast("验证码错误");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", password);
        params.put("code", yzm);
        Call<ResponseBody> call = RetrofitHelper.getApi().forget(params);
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (listener == null) return;
                listener.onProgress(false);
                ResponseBody body = response.body();
                if (body == null) return;
                try {
                    JSONObject data = new JSONObject(body.string());
                    // code is read with getInt here, so a non-numeric code throws a JSONException
                    // that is only logged.
                    if (data.getInt("code") == 0) {
                        listener.goLogin();
                    } else {
                        listener.onToast(data.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (listener == null) return;
                listener.onToast("网络异常");
                listener.onProgress(false);
            }
        });
    }

    public void sendCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            listener.onToast("请输入手机号码");
            return;
        }
        // Replaced before the request is sent, so the stored code changes even if the send fails.
        Code = randomCode();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", Code);
        Call<ResponseBody> call = RetrofitHelper.getApi().sendCode(params);
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (listener == null) return;
                listener.onProgress(false);
                ResponseBody body = response.body();
                if (body == null) return;
                try {
                    JSONObject data = new JSONObject(body.string());
                    if ("0".equals(data.getString("code"))) {
                        // Disables the button at once with the current time, before the thread's
                        // first message.
                        listener.setSendCodeClickable(false, "重新发送(" + ForgetPresenter.time + ")");
                        // With time at 60, the loop sends message 1 sixty times, sleeping one
                        // second after each, then sends message 2.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (ForgetPresenter.time > 0) {
                                    handler.sendEmptyMessage(1);
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // If a sleep is interrupted, the count still drops by one on
                                    // that pass.
                                    ForgetPresenter.time--;
                                }
                                handler.sendEmptyMessage(2);
                            }
                        }).start();
                    } else {
                        listener.onToast(data.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (listener == null) return;
                listener.onToast("网络异常");
                listener.onProgress(false);
            }
        });
    }

    public interface Listener {
        void setToolbar(String title);

        void onToast(String content);

        void onProgress(boolean show);

        void setSendCodeClickable(boolean enabled, String msg);

        void goLogin();
    }
}
