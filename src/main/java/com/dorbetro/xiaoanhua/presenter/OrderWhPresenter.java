/*
 * Serves a fragment that lists the user's orders and, on demand, fetches a credit enquiry for one
 * of them. init loads the list with the stored user id, or an empty string. The host calls
 * query(rid) later; a code of "0" hands the entity to goCreditIquiryDetail, otherwise its msg is
 * toasted. Both requests share the listener, the progress handling and the call tracking, so
 * destroy cancels either one that is still pending.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;
import com.dorbetro.xiaoanhua.entity.OrderWhEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderWhPresenter extends BasePresenter {

    private Listener listener;
    private SharedPreferences sp;

    Context context;

    public OrderWhPresenter(Fragment fragment) {
        super(fragment);
        // The fragment must implement Listener and be attached, since its activity is used right
        // away to open the preferences.
        listener = (Listener) fragment;
        context = fragment.getActivity();
        sp = context.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        OrderWh();
    }

    @Override
    public void destroy(){
        finishCalls();
        listener = null;
    }

    private void OrderWh(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid",sp.getString("id",""));
        Call<OrderWhEntity> call = RetrofitHelper.getApi().OrderWh(map);
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<OrderWhEntity>() {
            @Override
            public void onResponse(@NonNull Call<OrderWhEntity> call, @NonNull Response<OrderWhEntity> response) {
                if (listener != null){
                    listener.onProgress(false);
                    OrderWhEntity body = response.body();
                    if (body != null){
                        String code = body.getCode();
                        // Any other code only hides progress, with no toast.
                        if("0".equals(code)){
                            ArrayList<OrderWhEntity.list> list = body.getList();
                            listener.onData(list);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderWhEntity> call, @NonNull Throwable t) {
                if (listener != null){
                    listener.onToast("网络异常");
                    listener.onProgress(false);
                }
            }
        });
    }

    public void query(int rid){
        HashMap<String, Object> map = new HashMap<>();
        // The int is turned into decimal text: rid 42 is sent as "42".
        map.put("rid",""+rid);
        Call<CreditIquiryEntity> call = RetrofitHelper.getApi().selectData(map);
        addCall(call);
        // query must be called before destroy, since the listener is used here without a null
        // check.
        listener.onProgress(true);
        call.enqueue(new Callback<CreditIquiryEntity>() {
            @Override
            public void onResponse(@NonNull Call<CreditIquiryEntity> call, @NonNull Response<CreditIquiryEntity> response) {
                if (listener != null){
                    listener.onProgress(false);
                    CreditIquiryEntity body = response.body();
                    if (body != null){
                        String code = body.getCode();
                        if("0".equals(code)){
                            listener.goCreditIquiryDetail(body);
                        }else {
                            // The msg goes to onToast unchanged, null included.
                            listener.onToast(body.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CreditIquiryEntity> call, @NonNull Throwable t) {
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

        void onData(ArrayList<OrderWhEntity.list> list);
        void noData();
        void goCreditIquiryDetail(CreditIquiryEntity detail);

    }

}
