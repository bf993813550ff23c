/*
 * Shows one item's detail and posts comments on it. init reads the id extra from the launching
 * intent, keeps it in restId and requests the detail. submit later sends content for that same
 * restId with the stored user id. A successful submit requests the detail again, so showView is
 * called with fresh data; otherwise the server message is toasted. Both requests show progress
 * before enqueueing and hide it in every callback that still has a listener.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.dorbetro.xiaoanhua.entity.NewsEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:详情
 */
public class NewsPresenter extends BasePresenter {

    private Listener listener;
    /**
     * Set only in init; submit sends whatever it holds, which is null if init has not run or the
     * intent had no id extra.
     */
    private String restId;
    private SharedPreferences sp;

    public NewsPresenter(AppCompatActivity activity) {
        super(activity);
        listener = (Listener) activity;
        sp = activity.getSharedPreferences("jieBa", Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        listener.setToolbar("详情");
        Intent intent = getActivity().getIntent();
        if (intent != null){
            restId = intent.getStringExtra("id");
            newsDetail(restId);
        }
    }

    @Override
    public void destroy(){
        finishCalls();
        listener = null;
    }

    private void newsDetail(String id){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id",id);
        Call<NewsEntity> call = RetrofitHelper.getApi().newsDetail(hashMap);
        addCall(call);
        listener.onProgress(true);
        call.enqueue(new Callback<NewsEntity>() {
            @Override
            public void onResponse(@NonNull Call<NewsEntity> call, @NonNull Response<NewsEntity> response) {
                if (listener != null){
                    listener.onProgress(false);
                    NewsEntity body = response.body();
                    if (body != null){
                        String code = body.getCode();
                        if("0".equals(code)){
                            // A non-zero code hides progress and shows nothing else.
                            listener.showView(body);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewsEntity> call, @NonNull Throwable t) {
                if (listener != null){
                    listener.onToast("网络异常");
                    listener.onProgress(false);
                }
            }
        });
    }

    public void submit(String content){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",restId);
        // Falls back to uid "1" when no id is stored.
        map.put("uid",sp.getString("id","1"));
        map.put("content",content);
        Call<ResponseBody> call = RetrofitHelper.getApi().rest(map);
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
                           JSONObject json = new JSONObject(body.string());
                            String code = json.getString("code");
                            if("0".equals(code)){
                                // The reload shows progress again through newsDetail right after
                                // it was hidden above, and the host gets a second showView call.
                                newsDetail(restId);
                            }else {
                                // getString throws if msg is absent, which lands in the catch and
                                // shows nothing; a present msg is concatenated with an empty
                                // string before the toast.
                                listener.onToast(""+json.getString("msg"));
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

    public interface Listener{
        void setToolbar(String title);
        void onToast(String msg);
        void onProgress(boolean show);
        void showView(NewsEntity entity);
    }
}
