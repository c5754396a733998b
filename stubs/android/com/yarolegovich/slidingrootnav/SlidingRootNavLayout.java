/* Stand-in for SlidingRootNav's SlidingRootNavLayout (com.yarolegovich:sliding-root-nav), which the registry here does not
 * serve: a FrameLayout holding the menu view behind the activity's root view; opening the menu animates the root view
 * sideways (and slightly smaller) to uncover the menu, reporting the progress to the drag listeners. */
package com.yarolegovich.slidingrootnav;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private static final float MIN_SCALE = 0.8f;

    private final List<DragListener> dragListeners = new ArrayList<>();
    private final int maxDragDistance;
    private View rootView;
    private View menuView;
    private SlideGravity gravity = SlideGravity.LEFT;
    private float progress;
    private ValueAnimator animator;

    public SlidingRootNavLayout(Context context) {
        super(context);
        maxDragDistance = (int) (180 * context.getResources().getDisplayMetrics().density);
    }

    void setViews(View menu, View root) {
        menuView = menu;
        rootView = root;
    }

    void addDragListener(DragListener listener) {
        dragListeners.add(listener);
    }

    /** Side the menu is on. */
    public void setGravity(SlideGravity gravity) {
        this.gravity = gravity;
        if (menuView != null) {
            LayoutParams lp = (LayoutParams) menuView.getLayoutParams();
            lp.gravity = (gravity == SlideGravity.LEFT ? Gravity.START : Gravity.END) | Gravity.TOP;
            menuView.setLayoutParams(lp);
        }
        applyProgress(progress);
    }

    @Override
    public boolean isMenuClosed() {
        return progress == 0f;
    }

    @Override
    public boolean isMenuOpened() {
        return progress == 1f;
    }

    @Override
    public void openMenu() {
        animateTo(1f);
    }

    @Override
    public void closeMenu() {
        animateTo(0f);
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    /** Jumps to a state without animation (used for the initial state). */
    void setProgress(float value) {
        if (animator != null) {
            animator.cancel();
        }
        applyProgress(value);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (progress == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration((long) (300 * Math.abs(target - progress)));
        animator.addUpdateListener(a -> applyProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void applyProgress(float value) {
        progress = value;
        if (rootView != null) {
            float direction = gravity == SlideGravity.LEFT ? 1f : -1f;
            rootView.setTranslationX(direction * maxDragDistance * value);
            float scale = 1f - (1f - MIN_SCALE) * value;
            rootView.setScaleX(scale);
            rootView.setScaleY(scale);
        }
        if (menuView != null) {
            menuView.setVisibility(value > 0f ? VISIBLE : INVISIBLE);
        }
        for (DragListener listener : dragListeners) {
            listener.onDrag(value);
        }
    }
}
