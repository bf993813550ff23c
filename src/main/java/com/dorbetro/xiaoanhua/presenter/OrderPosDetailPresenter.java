/*
 * Loads the detail of one POS order whose id arrives as the id extra of the launching intent and
 * is sent as pid. init sets the title and starts the query. Code "0" hands the whole entity to
 * onView, any other code toasts its msg, and a failure toasts a network error. The code and the
 * failure message are both written to the log under tag TAG. destroy cancels the call and nulls
 * the listener, which every callback checks first.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.dorbetro.xiaoanhua.entity.OrderPosDetailEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPosDetailPresenter extends BasePresenter {

    private  Listener listener;

    public OrderPosDetailPresenter(AppCompatActivity activity) {
        super(activity);
        listener = (Listener) activity;
    }

    @Override
    public void init() {
        listener.setToolbar("POS机订单详情");
        Intent intent = getActivity().getIntent();
        if (intent != null){
            // A missing extra gives a null id, which is put into the map unchanged.
            String id =  intent.getStringExtra("id");
            query(id);
        }
    }
    @Override
    public void destroy(){
        finishCalls();
        listener = null;
    }
    private void query(String id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid",id);
        Call<OrderPosDetailEntity> call = RetrofitHelper.getApi().getDetail(map);
        addCall(call);
        // Progress is shown before the call is enqueued; each listener-present callback path hides
        // it again.
        listener.onProgress(true);
        call.enqueue(new Callback<OrderPosDetailEntity>() {
            @Override
            public void onResponse(@NonNull Call<OrderPosDetailEntity> call, @NonNull Response<OrderPosDetailEntity> response) {
                if (listener != null){
                    listener.onProgress(false);
                    OrderPosDetailEntity body = response.body();
                    if (body != null){
                        String code = body.getCode();
                        Log.i("TAG","---"+code);
                        if("0".equals(code)){
                            listener.onView(body);
                        }else {
                            // The msg goes to onToast as is, so a null msg reaches the host as
                            // null.
                            listener.onToast(body.getMsg());

                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderPosDetailEntity> call, @NonNull Throwable t) {
                if (listener != null){
                    listener.onToast("网络异常");
                    Log.i("TAG","---"+t.getMessage());

                    listener.onProgress(false);
                }
            }
        });
    }

    public interface Listener{
        void setToolbar(String title);
        void onToast(String msg);
        void onProgress(boolean show);
        void onView(OrderPosDetailEntity entity);
    }
}
