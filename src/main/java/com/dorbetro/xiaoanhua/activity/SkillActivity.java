/*
 * Paged list screen: SkillPresenter delivers pages through setData, which appends them to one
 * shared list and sets up the RecyclerView the first time. A SmartScrollView does the scrolling,
 * and reaching its bottom asks the presenter for the next page, up to 100 items. Pull-to-refresh
 * resets the presenter's page number and reloads. The presenter's public loadType flag is read
 * before each load and is also changed by the back key, so the activity and presenter share that
 * state.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.adapter.MainAdapter;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.entity.MainEntity;
import com.dorbetro.xiaoanhua.presenter.SkillPresenter;
import com.dorbetro.xiaoanhua.utils.AddActivityUtils;
import com.dorbetro.xiaoanhua.widget.LinearLayoutItemDecoration;
import com.dorbetro.xiaoanhua.widget.SmartScrollView;

import java.util.ArrayList;

public class SkillActivity extends BaseActivity implements SkillPresenter.Listener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pb_loading)
    ProgressBar pb;
    @BindView(R.id.rv_skill_recycler)
    RecyclerView recycler;
    @BindView(R.id.nsv_skill_scroll)
    SmartScrollView scrollView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    SkillPresenter presenter;
    MainAdapter varietyAdapter;
    /**
     * Single backing list handed to the adapter by reference; pages are appended here and the
     * adapter sees them without being replaced.
     */
    ArrayList<MainEntity.list> allData = new ArrayList<>();
    LinearLayoutManager layoutManager;

    public static void open(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, SkillActivity.class));
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it exists when the base onCreate runs.
        setContentView(R.layout.activity_skill);
        super.onCreate(savedInstanceState);
        AddActivityUtils.activity.add(this);
        presenter = new SkillPresenter(this);
        presenter.init();
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onToast(String content) {
        showToast(content);
    }

    @Override
    public void onProgress(boolean show) {
        pb.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void setData(ArrayList<MainEntity.list> data) {
        // A null page is ignored completely, so no adapter is created and no listeners are
        // attached.
        if (data != null) {
            allData.addAll(data);
            if(varietyAdapter==null) {
                // The adapter is built only once, with the allData reference, so later calls only
                // append and reattach it.
                varietyAdapter = new MainAdapter(allData, this);
                mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
                // Vertical scrolling is turned off in the RecyclerView so the outer
                // SmartScrollView scrolls and can detect reaching the bottom.
                layoutManager = new LinearLayoutManager(this){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler.setLayoutManager(layoutManager);
                // Adds a vertical divider whose size comes from the x2 dimension resource.
                recycler.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.x2)));
                recycler.setItemAnimator(new DefaultItemAnimator());
                recycler.setAdapter(varietyAdapter);
            }else{
                // Setting the same adapter again makes the RecyclerView rebind its rows with the
                // newly appended items.
                recycler.setAdapter(varietyAdapter);
            }
            // Runs after every delivered page, so the scroll and refresh listeners are set again
            // each time, replacing the earlier ones.
            loadData();
        }
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void setLoadState() {
        if(varietyAdapter!=null){
            // Shows the adapter's error load state; nothing happens if no page has arrived yet.
            varietyAdapter.setLoadState(varietyAdapter.LOADING_Exce);
        }
    }

    @Override
    public void setToolbar(String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clearData() {
        // Empties the shared list in place, so the adapter, which holds the same list, sees the
        // change.
        if (allData != null) {
            allData.clear();
        }
    }
    public void loadData() {
        scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            /**
             * 滑动到底部加载
             */
            @Override
            public void onScrolledToBottom() {
                // Loads are requested only while the presenter's loadType flag is true.
                if (presenter.loadType) {
                    varietyAdapter.setLoadState(varietyAdapter.LOADING);
                    // The list is capped at 100 items: with 100 or more already loaded, no further
                    // page is requested and LOADING_END is shown.
                    if (allData.size() < 100) {
                        presenter.skill();
                        varietyAdapter.setLoadState(varietyAdapter.LOADING);
                    } else {
                        varietyAdapter.setLoadState(varietyAdapter.LOADING_END);
                    }
                }
            }

            @Override
            public void onScrolledToTop() {
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter.loadType) {
                    // Resets paging to the first page before reloading; clearing the old items is
                    // left to clearData.
                    presenter.pageNum = 0;
                    presenter.skill();
                    if (varietyAdapter != null) {
                        varietyAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed (returns true), so the default back behaviour never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {   //监控/拦截/屏蔽返回键
            // If loadType is false, the first back press sets it back to true and hides both
            // progress indicators instead of closing; once it is true, back closes the screen.
            if (presenter != null && !presenter.loadType) {
                presenter.loadType = true;
                onProgress(false);
                onRefreshing(false);
            } else {
                finish();    //关闭当前的Activity
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
