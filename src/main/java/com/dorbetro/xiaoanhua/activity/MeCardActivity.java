/*
 * Lists MeCardEntity.list rows in a vertical RecyclerView fed by MeCardPresenter, which onCreate
 * creates with this activity as its Listener. The presenter answers through setToolbar, onData,
 * onToast and noData. onData builds the list on the first non-empty batch and only swaps the data
 * for later ones. A null or empty batch shows the no-data text. Tapping a child view inside a row
 * opens NewsActivity with that row's id.
 */
package com.dorbetro.xiaoanhua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.adapter.MeCardAdapter;
import com.dorbetro.xiaoanhua.base.BaseActivity;
import com.dorbetro.xiaoanhua.entity.MeCardEntity;
import com.dorbetro.xiaoanhua.presenter.MeCardPresenter;
import com.dorbetro.xiaoanhua.widget.LinearLayoutItemDecoration;

import java.util.ArrayList;

public class MeCardActivity extends BaseActivity implements MeCardPresenter.Listener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_me_card_no_data)
    TextView noData;
    @BindView(R.id.rv_me_card)
    RecyclerView recycler;
    @BindView(R.id.pb_loading)
    ProgressBar bar;
    MeCardPresenter presenter;
    /**
     * Stays null until the first non-empty onData. Whether it is null decides if the list is built
     * or only refilled.
     */
    MeCardAdapter adapter;

    public static void open(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MeCardActivity.class));
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_card);
        super.onCreate(savedInstanceState);
        // Receives this activity as its Listener, so title, data and message callbacks land on the
        // views bound above.
        presenter = new MeCardPresenter(this);
        presenter.init();
    }

    @Override
    protected void setListener() {

    }

    /**
     * The presenter supplies the title. This method also makes the toolbar the action bar and
     * shows the up arrow that onOptionsItemSelected handles.
     */
    @Override
    public void setToolbar(String s) {
        toolbar.setTitle(s);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onProgress(boolean b) {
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
    public void onData(ArrayList<MeCardEntity.list> data) {
        if (data != null) {
            if (data.size() > 0) {
                // Layout manager, spacing decoration and adapter are set only once; adding the
                // decoration on every batch would stack the spacing. For example, batches of 3 and
                // then 5 items build the list once with 3 and then call setNewData with the 5.
                if (adapter == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    recycler.setLayoutManager(layoutManager);
                    // The vertical gap between rows is the x20 dimension, converted to pixels.
                    recycler.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL,
                            getResources().getDimensionPixelSize(R.dimen.x20)));
                    adapter = new MeCardAdapter(data);
                    recycler.setAdapter(adapter);
                    recycler.setItemAnimator(new DefaultItemAnimator());
                } else {
                    adapter.setNewData(data);
                }
                // Runs on every non-empty batch and replaces the previous listener on the same
                // adapter.
                setItemClickListener();
            } else {
                noData();
            }
        } else {
            noData();
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is the callback parameter, which shadows the field. The cast
                // assumes it holds MeCardEntity.list items, as the adapter built in onData does.
                MeCardEntity.list list = (MeCardEntity.list) adapter.getData().get(position);
                String id = list.getId();
                NewsActivity.open(MeCardActivity.this,id);
            }
        });
    }

    @Override
    public void onToast(String msg) {
        showToast(msg);
    }

    /**
     * Also a Listener callback, so the presenter can show the empty state directly.
     */
    @Override
    public void noData() {
        noData.setVisibility(View.VISIBLE);
    }
}
