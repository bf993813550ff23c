/*
 * Loads the loan product list once in onCreate and shows it in a vertical RecyclerView. Tapping a
 * clickable child of a row opens LoanApplyActivity with that row's entry. loan() fetches the list
 * through Retrofit and shows the progress bar until a reply arrives. A successful body goes to
 * setData, which sets up the list on first use and afterwards only swaps the data. onDestroy
 * cancels a call still in flight, and onFailure stays silent for that cancellation.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.adapter.LoanAdapter;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.entity.LoanEntity;
import com.dorbetro.xiaoanhua.request.RetrofitHelper;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;
import com.dorbetro.xiaoanhua.widget.LinearLayoutItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 小额贷: loan product list, row -> LoanApplyActivity.
 */
public class LoanActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_loan)
    RecyclerView recycler;
    @BindView(R.id.pb_loading)
    ProgressBar bar;
    LoanAdapter adapter;
    /**
     * Kept so that onDestroy can cancel the request while it is still running.
     */
    Call<LoanEntity> call;

    public static void open(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, LoanActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loan);
        super.onCreate(savedInstanceState);
        AddActivityUtils.activity.add(this);
        toolbar.setTitle("小额贷");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loan();
    }

    /**
     * Nothing to register here; row clicks are wired in setData once the adapter exists.
     */
    @Override
    protected void setListener() {
    }

    @Override
    public void widgetClick(View v) {
    }

    private void loan() {
        call = RetrofitHelper.getApi().getProducts();
        bar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<LoanEntity>() {
            @Override
            public void onResponse(@NonNull Call<LoanEntity> call, @NonNull Response<LoanEntity> response) {
                bar.setVisibility(View.GONE);
                LoanEntity body = response.body();
                if (body != null) {
                    // Only code "0" fills the list and any other code shows the server's msg. A
                    // null body leaves the list empty with the bar hidden.
                    if ("0".equals(body.getCode())) {
                        setData(body);
                    } else {
                        showToast(body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoanEntity> call, @NonNull Throwable t) {
                // A cancellation from onDestroy also arrives here. It is skipped so that a closed
                // screen is left untouched.
                if (!call.isCanceled()) {
                    bar.setVisibility(View.GONE);
                    showToast("网络异常");
                }
            }
        });
    }

    private void setData(LoanEntity body) {
        // A null adapter marks the first load. The layout manager, the divider spaced by the x2
        // dimension and the animator are set only then, so a later reload does not stack a second
        // divider.
        if (adapter == null) {
            recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL,
                    getResources().getDimensionPixelSize(R.dimen.x2)));
            recycler.setItemAnimator(new DefaultItemAnimator());
            adapter = new LoanAdapter(body.getList());
            recycler.setAdapter(adapter);
            // This is a child-click listener, so only the views that LoanAdapter registers as
            // clickable children fire it; a tap elsewhere on the row does not.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data. The entry is Serializable,
                    // which lets it travel in the Intent.
                    LoanApplyActivity.open(LoanActivity.this, (LoanEntity.list) adapter.getData().get(position));
                }
            });
        } else {
            // Later loads replace the rows in place and keep the existing listener and decoration.
            adapter.setNewData(body.getList());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
    }
}
