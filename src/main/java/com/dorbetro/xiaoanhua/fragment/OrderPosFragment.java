/*
 * Shows the user's POS orders as a list. onCreateView inflates the layout and binds the views, and
 * onViewCreated creates an OrderPosPresenter and calls init. The presenter then reports back
 * through the Listener methods: it toggles the progress bar, shows toasts and delivers rows. The
 * first non-empty delivery sets up the RecyclerView and its adapter, and later deliveries swap in
 * new data. Tapping a row child opens the order detail screen with that row's id, and
 * onDestroyView destroys the presenter before unbinding the views.
 */
package com.dorbetro.xiaoanhua.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.activity.OrderPosDetailsActivity;
import com.dorbetro.xiaoanhua.adapter.OrderPosAdapter;
import com.dorbetro.xiaoanhua.entity.OrderPosEntity;
import com.dorbetro.xiaoanhua.presenter.OrderPosPresenter;
import com.dorbetro.xiaoanhua.widget.LinearLayoutItemDecoration;

import java.util.ArrayList;

/**
 * 我的订单: POS机申请订单, row -> order detail.
 */
public class OrderPosFragment extends Fragment implements OrderPosPresenter.Listener {
    @BindView(R.id.rv_order_pos)
    RecyclerView recycler;
    @BindView(R.id.tv_order_pos_no_data)
    TextView noData;
    @BindView(R.id.pb_loading)
    ProgressBar bar;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound view fields.
     */
    Unbinder unbinder;
    OrderPosPresenter presenter;
    OrderPosAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_pos, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new OrderPosPresenter(this);
        presenter.init();
    }

    @Override
    public void onToast(String msg) {
        // Skips empty messages, and skips any message once the fragment is detached, because
        // getActivity is then null.
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProgress(boolean show) {
        bar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onData(ArrayList<OrderPosEntity.list> list) {
        // A null or empty list shows the no-data view and returns early, so an existing adapter
        // keeps its old rows.
        if (list == null || list.size() == 0) {
            noData();
            return;
        }
        // Hides a no-data view left visible by an earlier empty delivery.
        noData.setVisibility(View.GONE);
        // adapter doubles as a set-up flag, so the layout manager, divider, animator and click
        // listener are attached once. Calling addItemDecoration again would stack another divider.
        if (adapter == null) {
            recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL,
                    getResources().getDimensionPixelSize(R.dimen.x2)));
            recycler.setItemAnimator(new DefaultItemAnimator());
            adapter = new OrderPosAdapter(list);
            recycler.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data, so after setNewData the tap
                    // reads from the latest list.
                    OrderPosEntity.list item = (OrderPosEntity.list) adapter.getData().get(position);
                    OrderPosDetailsActivity.open(getActivity(), item.getId());
                }
            });
        } else {
            // Replaces the rows in the existing adapter; the click listener set above stays
            // attached.
            adapter.setNewData(list);
        }
    }

    @Override
    public void noData() {
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a presenter that onViewCreated never assigned.
        if (presenter != null) {
            presenter.destroy();
        }
        // Runs after presenter.destroy, so the presenter is shut down while recycler, noData and
        // bar are still set.
        unbinder.unbind();
    }
}
