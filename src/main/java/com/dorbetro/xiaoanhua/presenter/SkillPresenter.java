/*
 * Loads a paged list of tips, 10 items a page, for an activity that implements Listener. skill
 * advances pageNum before each request and rolls it back when the server answers with a non-zero
 * code or the call fails, so the next call asks for the same page again. loadType is false while a
 * request is in flight and true once any answer comes back; it and pageNum are public fields that
 * callers can read or set.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.dorbetro.xiaoanhua.entity.MainEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkillPresenter extends BasePresenter {
    private Listener listener;
    public boolean loadType = true;
    private ArrayList<String> images = new ArrayList<>();
    public int pageNum = 0;

    public SkillPresenter(AppCompatActivity activity) {
        super(activity);
        this.listener = (Listener) activity;
    }

    @Override
    public void init() {
        listener.setToolbar("提额技巧");
        skill();
    }

    @Override
    public void destroy() {
        finishCalls();
        listener = null;
    }

    public void skill() {

        // The first call turns 0 into 1; when pageNum is 1 a successful answer clears the old data
        // first, so setting pageNum to 0 before calling skill reloads from the first page.
        pageNum++;

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        // Stays false until onResponse or onFailure sets it back to true.
        loadType = false;

        final Call<MainEntity> call = RetrofitHelper.getApi().Skill(params);
        addCall(call);
        call.enqueue(new Callback<MainEntity>() {
            @Override
            public void onResponse(@NonNull Call<MainEntity> call, @NonNull Response<MainEntity> response) {
                if (listener == null) return;
                listener.onProgress(false);
                listener.onRefreshing(false);
                loadType = true;
                MainEntity body = response.body();
                // With a null body the method returns and pageNum stays advanced.
                if (body == null) return;
                String code = body.getCode();
                if ("0".equals(code)) {
                    if (pageNum == 1) {
                        listener.clearData();
                    }
                    ArrayList<MainEntity.list> data = body.getList();
                    listener.setData(data);
                } else {
                    pageNum--;
                }
            }

            @Override
            public void onFailure(@NonNull Call<MainEntity> call, @NonNull Throwable t) {
                if (listener == null) return;
                // Only the failure path calls setLoadState.
                pageNum--;
                listener.onProgress(false);
                loadType = true;
                listener.onRefreshing(false);
                listener.setLoadState();
                listener.onToast("网络异常");
            }
        });
    }

    public interface Listener {

        void setToolbar(String title);

        void onToast(String s);

        void onProgress(boolean isProgress);

        void onRefreshing(boolean isRefreshing);

        void setLoadState();

        void clearData();

        void setData(ArrayList<MainEntity.list> data);
    }
}
