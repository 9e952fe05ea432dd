package com.zoho.invoice.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout of the lists whose scrolling view is not its direct child (a list under a
 * header, or an empty state in its place): the screen tells it, through its pull action listener,
 * whether the content can still scroll up, and a pull refreshes only when it can't.
 */
public class ZISwipeRefreshLayout extends SwipeRefreshLayout {

    /** Answers whether the content can still scroll up, which blocks the refresh pull. */
    public interface CanChildScrollUpCallback {
        boolean canChildScrollUp();
    }

    private CanChildScrollUpCallback pullActionListener;

    public ZISwipeRefreshLayout(Context context) {
        super(context);
    }

    public ZISwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanChildScrollUpCallback getPullActionListener() {
        return pullActionListener;
    }

    public void setPullActionListener(CanChildScrollUpCallback listener) {
        pullActionListener = listener;
    }

    @Override
    public boolean canChildScrollUp() {
        if (pullActionListener != null) {
            return pullActionListener.canChildScrollUp();
        }
        return super.canChildScrollUp();
    }
}
