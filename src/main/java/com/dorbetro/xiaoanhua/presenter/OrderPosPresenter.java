/*
 * Loads the current user's POS orders for a fragment. The constructor opens the preferences
 * through the fragment's activity, so the fragment must be attached at that point or getActivity
 * returns null and the call throws. init requests the list with the stored user id, or an empty
 * string when none is stored. Code "0" passes the list to onData; any other code only hides
 * progress. A transport failure toasts a network error, and destroy cancels the call and nulls the
 * listener.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorbetro.xiaoanhua.entity.OrderPosEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPosPresenter extends BasePresenter {

    private Listener listener;
    private SharedPreferences sp;

    /**
     * Package-private; holds the fragment's activity as it was at construction.
     */
    Context context;

    public OrderPosPresenter(Fragment fragment) {
        super(fragment);
        // Throws ClassCastException if the fragment does not implement Listener.
        listener = (Listener) fragment;
        context = fragment.getActivity();
        sp = context.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        pos();
    }

    @Override
    public void destroy(){
        finishCalls();
        listener = null;
    }

    private void pos(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid",sp.getString("id",""));
        Call<OrderPosEntity> call = RetrofitHelper.getApi().OrderPos(map);
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<OrderPosEntity>() {
            @Override
            public void onResponse(@NonNull Call<OrderPosEntity> call, @NonNull Response<OrderPosEntity> response) {
                if (listener != null){
                    listener.onProgress(false);
                    OrderPosEntity body = response.body();
                    if (body != null){
                        String code = body.getCode();
                        // A non-zero code produces no toast, unlike a transport failure.
                        if("0".equals(code)){
                            ArrayList<OrderPosEntity.list> list = body.getList();
                            listener.onData(list);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderPosEntity> call, @NonNull Throwable t) {
                if (listener != null){
                    listener.onToast("网络异常");
                    listener.onProgress(false);
                }
            }
        });
    }

    public interface Listener{
        void onToast(String msg);
        void onProgress(boolean show);

        void onData(ArrayList<OrderPosEntity.list> list);
        void noData();
    }

}
