/*
 * Drives the home screen: init sets an empty toolbar title and starts three independent
 * asynchronous requests, for the banner image URLs, a page of news, and the latest release info
 * fetched through the second API. Each call is registered with addCall so that destroy can cancel
 * it through finishCalls. destroy then nulls the listener, which is why every callback checks it
 * first and otherwise does nothing. The host activity must implement Listener, since the
 * constructor casts it. pageNum carries the news paging between calls, and loadType is lowered
 * when a request starts and raised again by the news callbacks and the banner failure path.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.dorbetro.xiaoanhua.entity.FirEntity;
import com.dorbetro.xiaoanhua.entity.MainEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述: 首页
 */
public class MainPresenter extends BasePresenter {

    private Listener listener;
    /**
     * Public flag the host can read: news() and latest() set it false when they start, and both
     * news callbacks and the banner failure path set it back to true.
     */
    public boolean loadType = true;
    /**
     * Banner URLs gathered from responses; the same list instance is handed to setBanner, and
     * nothing here clears it, so each successful banner response appends its URLs to the ones
     * already held.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Pages already requested. It starts at 0, so the first news() call asks for page 1. A page
     * that fails is taken back, so the next call asks for it again.
     */
    public int pageNum = 0;

    public MainPresenter(AppCompatActivity activity) {
        super(activity);
        // Throws ClassCastException at construction if the activity does not implement Listener.
        listener = (Listener) activity;
    }

    @Override
    public void init() {
        listener.setToolbar("");
        setBannerData();
        news();
        latest();
    }

    @Override
    public void destroy(){
        // Cancels pending calls before dropping the listener, so callbacks that still arrive see
        // null and return.
        finishCalls();
        listener = null;
    }

    //获取banner图片
    public void setBannerData(){
        Call<ResponseBody> call = RetrofitHelper.getApi().banner();
        // Registered so destroy can cancel it.
        addCall(call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (listener != null){
                    ResponseBody body = response.body();
                    if (body != null){
                        try {
                            // The body is parsed by hand: a JSON object whose string field code
                            // must be "0", holding a list array whose items each carry a url
                            // string.
                            JSONObject resultJson = new JSONObject(body.string());
                            String code = resultJson.getString("code");
                            // Any other code is ignored with no toast, and a missing field or bad
                            // JSON throws into the catch below, which only prints the trace.
                            if ("0".equals(code)){
                                JSONArray array = resultJson.getJSONArray("list");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = (JSONObject) array.get(i);
                                    images.add(object.getString("url"));
                                }
                                listener.setBanner(images);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A banner failure resets the same indicators as a failed news page (progress,
                // refresh spinner, load state) and shows a network-error toast.
                if(listener != null){
                    listener.onProgress(false);
                    loadType = true;
                    listener.onRefreshing(false);
                    listener.setLoadState();
                    listener.onToast("网络异常");
                }
            }
        });
    }

    //获取新闻
    public void news(){
        // Incremented before the request: from 0 the first call sends pageNum 1 with pageSize 10,
        // the next sends 2, and so on.
        pageNum++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        loadType = false;
        Call<MainEntity> call = RetrofitHelper.getApi().news(map);
        addCall(call);
        call.enqueue(new Callback<MainEntity>() {
            @Override
            public void onResponse(@NonNull Call<MainEntity> call, @NonNull Response<MainEntity> response) {
                if (listener != null){
                    listener.onProgress(false);
                    listener.onRefreshing(false);
                    loadType = true;
                    MainEntity body = response.body();
                    if (body != null){
                        String code = body.getCode();
                        if("0".equals(code)){
                            // pageNum is read when the response arrives, not when the request was
                            // made, so if another news() started meanwhile it reflects that later
                            // call; page 1 clears the host's data before setData, later pages skip
                            // the clear.
                            if (pageNum == 1)listener.clearData();
                            ArrayList<MainEntity.list> data = body.getList();
                            listener.setData(data);
                        }else {
                            // A non-zero code keeps the current data, takes the page back and
                            // asks the host to refresh.
                            pageNum--;
                            listener.refreshData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MainEntity> call, @NonNull Throwable t) {
                if (listener != null){
                    // Takes the page back so the next call repeats it: after a failed request for
                    // page 3, pageNum returns to 2 and the next news() asks for 3 again.
                    pageNum--;
                    listener.onProgress(false);
                    loadType = true;
                    listener.onRefreshing(false);
                    listener.setLoadState();
                    listener.onToast("网络异常");
                    // After the indicators are reset and the toast is shown, the host is also
                    // asked to refresh.
                    listener.refreshData();
                }
            }
        });
    }

    private void latest(){
        HashMap<String, Object> map = new HashMap<>();
        // The second API receives its token as an entry in the query map.
        map.put("api_token","YOUR_API_TOKEN");
        loadType = false;
        Call<FirEntity> call = RetrofitHelper.getApi2().latest(map);
        addCall(call);
        call.enqueue(new Callback<FirEntity>() {
            @Override
            public void onResponse(@NonNull Call<FirEntity> call, @NonNull Response<FirEntity> response) {
                if (listener != null){
                    listener.onProgress(false);
                    FirEntity body = response.body();
                    if(body != null){
                        // The update dialog appears only for HTTP 200 with a parsed body; other
                        // status codes show nothing, and a transport failure only toasts.
                        if (response.code() == 200){
                            listener.showUpdateDialog(body);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FirEntity> call, @NonNull Throwable t) {
                if (listener != null){
                    listener.onProgress(false);
                    listener.onToast("网络异常");
                }
            }
        });
    }

    /**
     * Implemented by the host activity; clearData and setData together let it tell a first page
     * from later ones, while setLoadState and refreshData are what the failure paths call.
     */
    public interface Listener{
        void setToolbar(String title);
        void onToast(String msg);
        void onProgress(boolean show);
        void setBanner(ArrayList<String> images);
        void setLoadState();
        void setData(ArrayList<MainEntity.list> lists);
        void onRefreshing(boolean b);
        void clearData();
        void refreshData();
        void showUpdateDialog(FirEntity entity);
    }
}
