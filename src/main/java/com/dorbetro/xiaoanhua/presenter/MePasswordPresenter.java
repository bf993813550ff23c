/*
 * Handles the change-password screen: init only sets the title, and editPass checks both passwords
 * before posting them with the stored user id. If either password is empty, only a prompt toast is
 * shown and no request is sent. The response is parsed by hand as JSON; code 0 closes the
 * activity, and any other code toasts the server message. destroy nulls the listener, so every
 * callback checks it before touching the view.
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
 * 描述: 修改密码
 */

public class MePasswordPresenter extends BasePresenter {

    private Listener listener;
    private SharedPreferences sp;

    public MePasswordPresenter(AppCompatActivity activity) {
        super(activity);
        listener = (Listener) activity;
        sp = activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        listener.setToolbar("修改密码");
    }

    @Override
    public void destroy(){
        finishCalls();
        listener = null;
    }

    /**
     * The first argument is sent as oldpass and the second as newpass; TextUtils.isEmpty treats
     * null and "" alike, and the old password is checked first, so with both empty only its prompt
     * appears.
     */
    public void editPass(String jiu,String xin){
        if (TextUtils.isEmpty(jiu)){
            listener.onToast("请输入旧密码");
        }else if (TextUtils.isEmpty(xin)){
            listener.onToast("请输入新密码");
        }else {
            // When no id is stored an empty string is sent; unlike some other presenters there is
            // no "1" fallback here.
            String id = sp.getString("id", "");
            HashMap<String, Object> map = new HashMap<>();
            map.put("oldpass",jiu);
            map.put("newpass",xin);
            map.put("uid",id);
            Call<ResponseBody> call = RetrofitHelper.getApi().editPass(map);
            addCall(call);
            listener.onProgress(true);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (listener != null){
                        listener.onProgress(false);
                        ResponseBody body = response.body();
                        if (body != null){
                            try {
                                JSONObject data = new JSONObject(body.string());
                                // getInt accepts a number or a numeric string; a missing or
                                // non-numeric code throws into the catch below, so only the
                                // progress is hidden.
                                int code = data.getInt("code");
                                if (code == 0){
                                    // Success closes the screen directly, with no toast.
                                    getActivity().finish();
                                }else {
                                    String msg = data.getString("msg");
                                    listener.onToast(msg);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    if (listener != null){
                        listener.onToast("网络异常");
                        listener.onProgress(false);
                    }
                }
            });
        }

    }

    public interface Listener{
        void setToolbar(String toolbarTitle);
        void onToast(String msg);
        void onProgress(boolean show);
    }
}
