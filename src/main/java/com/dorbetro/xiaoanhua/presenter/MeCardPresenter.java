/*
 * Loads the current user's posts once, when init runs: it reads the user id from the app's private
 * preferences, falling back to "1" when none is stored, and sends it as uid. Progress is shown
 * before the call is enqueued and hidden in every callback path that still has a listener. Code
 * "0" passes the list to onData, other codes toast the server message, and a transport failure
 * toasts a network error. destroy cancels the pending call and nulls the listener so a late
 * callback does nothing.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.dorbetro.xiaoanhua.entity.MeCardEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述: 我的帖子
 */

public class MeCardPresenter extends BasePresenter {

    private Listener listener;
    private SharedPreferences sp;

    public MeCardPresenter(AppCompatActivity activity) {
        super(activity);
        listener = (Listener) activity;
        // The same preference file the other presenters read the stored user id from.
        sp = activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        listener.setToolbar("我的帖子");
        MeCard();
    }

    @Override
    public void destroy(){
        finishCalls();
        listener = null;
    }
    /**
     * Must run while the listener is set, since progress is shown before any null check.
     */
    private void MeCard(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid",sp.getString("id","1"));
        Call<MeCardEntity> call = RetrofitHelper.getApi().myArticles(map);
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<MeCardEntity>() {
            @Override
            public void onResponse(@NonNull Call<MeCardEntity> call, @NonNull Response<MeCardEntity> response) {
                if (listener != null){
                    listener.onProgress(false);
                    MeCardEntity body = response.body();
                    if (body != null){
                        String code = body.getCode();
                        if("0".equals(code)){
                            ArrayList<MeCardEntity.list> list = body.getList();
                            listener.onData(list);
                        }else {
                            String msg = body.getMsg();
                            // Concatenating with an empty string turns a null msg into the text
                            // "null" rather than passing null to onToast.
                            listener.onToast(""+msg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MeCardEntity> call, @NonNull Throwable t) {
                if (listener != null){
                    listener.onToast("网络异常");
                    listener.onProgress(false);
                }
            }
        });
    }

    public interface Listener{
        void setToolbar(String title);
        void onToast(String msg);
        void onProgress(boolean show);
        void onData(ArrayList<MeCardEntity.list> data);
        void noData();
    }

}
