package com.taltator.flitrack.vts.widgets.circleMenu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.taltator.avtrackpro.vts.R;

/**
 * The vehicle-status menu of the circle dashboard: one round button per status (running, stop,
 * idle, inactive, no data) laid out on a circle; a click on button i tells the listener index i.
 */
public class CircleMenuView extends FrameLayout {

    private static final int[] ITEM_COLORS = {R.color.running, R.color.stop, R.color.idle, R.color.inactive, R.color.nodata};

    private MenuItemListener eventListener;

    public CircleMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (56 * density);
        for (int i = 0; i < ITEM_COLORS.length; i++) {
            View item = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(context, ITEM_COLORS[i]));
            item.setBackground(circle);
            final int index = i;
            item.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onItemClick(CircleMenuView.this, index);
                }
            });
            addView(item, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int count = getChildCount();
        float radius = Math.min(right - left, bottom - top) / 3f;
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            View child = getChildAt(i);
            child.setTranslationX((float) (radius * Math.cos(angle)));
            child.setTranslationY((float) (radius * Math.sin(angle)));
        }
    }

    public void setEventListener(MenuItemListener listener) {
        this.eventListener = listener;
    }

    /** Told which menu item was clicked. */
    public abstract static class MenuItemListener {
        public void onItemClick(CircleMenuView view, int index) {
        }
    }
}
