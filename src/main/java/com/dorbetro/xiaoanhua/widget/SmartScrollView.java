/*
 * A NestedScrollView that tells a listener when its content sits at the bottom or the top, both
 * after normal scrolling and when the user keeps dragging past an edge.
 */
package com.dorbetro.xiaoanhua.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 滑动到顶部或底部时通知监听者
 */
public class SmartScrollView extends NestedScrollView {

    private ISmartScrollChangedListener listener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        // Passing null stops notifications.
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This runs after every scroll change, so while the view rests at an edge the listener can
        // be called repeatedly.
        notifyEdge();
    }

    //已在边缘时继续拖动
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY means the vertical scroll was held at a bound.
        if (clampedY) notifyEdge();
    }

    private void notifyEdge() {
        if (listener == null) return;
        // Bottom is checked first, so content too short to scroll either way reports only
        // onScrolledToBottom.
        if (!canScrollVertically(1)) {
            listener.onScrolledToBottom();
        } else if (!canScrollVertically(-1)) {
            listener.onScrolledToTop();
        }
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
