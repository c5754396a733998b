package com.welratec.report.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import base.ScrollSyncListener;

/** A horizontal scroller of the report table that reports its moves, so header, rows and footer scroll together. */
public class SyncScrollView extends HorizontalScrollView {

    private ScrollSyncListener scrollChangeListener;

    public SyncScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(ScrollSyncListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
