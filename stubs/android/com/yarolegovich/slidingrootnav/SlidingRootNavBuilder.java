/* Stand-in for SlidingRootNav's SlidingRootNavBuilder (com.yarolegovich:sliding-root-nav), which the registry here does not
 * serve: inject() takes the activity's content view out of android.R.id.content, puts a SlidingRootNavLayout there with
 * the inflated menu layout behind the old content, and (if a toolbar was given) makes its navigation button toggle the
 * menu, with a drawer-arrow icon following the progress. */
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.yarolegovich.slidingrootnav.callback.DragListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private final List<DragListener> dragListeners = new ArrayList<>();
    private Toolbar toolbar;
    private boolean menuOpened;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The toolbar whose navigation button opens and closes the menu. */
    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    /** Whether the menu starts open. */
    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        menuOpened = opened;
        return this;
    }

    /** Layout resource of the menu. */
    public SlidingRootNavBuilder withMenuLayout(int layoutResource) {
        menuLayoutRes = layoutResource;
        return this;
    }

    public SlidingRootNavBuilder addDragListener(DragListener listener) {
        dragListeners.add(listener);
        return this;
    }

    /** Wraps the activity content and the menu into the sliding layout and returns it. */
    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View oldRoot = contentParent.getChildAt(0);
        contentParent.removeAllViews();

        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        View menu = menuLayoutRes != 0
                ? LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false)
                : new FrameLayout(activity);
        layout.addView(menu, new FrameLayout.LayoutParams(menu.getLayoutParams() != null
                ? menu.getLayoutParams() : new ViewGroup.LayoutParams(-1, -1)));
        if (oldRoot != null) {
            layout.addView(oldRoot);
        }
        layout.setViews(menu, oldRoot);
        for (DragListener listener : dragListeners) {
            layout.addDragListener(listener);
        }

        if (toolbar != null) {
            DrawerArrowDrawable arrow = new DrawerArrowDrawable(toolbar.getContext());
            arrow.setColor(0xFFFFFFFF);
            toolbar.setNavigationIcon(arrow);
            toolbar.setNavigationOnClickListener(v -> {
                if (layout.isMenuClosed()) {
                    layout.openMenu();
                } else {
                    layout.closeMenu();
                }
            });
            layout.addDragListener(arrow::setProgress);
        }

        contentParent.addView(layout, new ViewGroup.LayoutParams(-1, -1));
        layout.setGravity(SlideGravity.LEFT);
        layout.setProgress(menuOpened ? 1f : 0f);
        return layout;
    }
}
