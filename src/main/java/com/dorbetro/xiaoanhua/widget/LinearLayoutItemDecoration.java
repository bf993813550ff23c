/*
 * A RecyclerView decoration that adds a fixed gap after every item along the list's axis.
 */
package com.dorbetro.xiaoanhua.widget;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的条目间距：orientation为LinearLayoutManager.VERTICAL时在条目下方留space，否则在右侧
 */
public class LinearLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int space;

    public LinearLayoutItemDecoration(int orientation, int space) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last one too: with space 10 each item gets 10 px below
            // it.
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }
}
