/*
 * A bottom sheet behavior that can be frozen with setLocked: while the flag is set, each touch and
 * nested-scroll callback it overrides skips the BottomSheetBehavior logic, so the user can neither
 * drag nor fling the sheet. When it is unlocked, every callback goes to the parent unchanged. The
 * flag is read on each event, so changing it during a gesture takes effect at the next callback.
 */
package com.taltator.flitrack.vts.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {


    private boolean locked = false;

    /**
     * The no-argument constructor serves behaviors created in code.
     */
    @SuppressWarnings("unused")
    public LockableBottomSheetBehavior() {
        super();
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout attribute.
     */
    @SuppressWarnings("unused")
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target) {
        // While locked, the sheet does not settle into a new state at the end of a nested scroll.
        if (!locked) {
            super.onStopNestedScroll(coordinatorLayout, child, target);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Returning false tells CoordinatorLayout that the sheet did not handle the event.
        if (!locked) {
            return super.onTouchEvent(parent, child, event);
        } else {
            return false;
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Not intercepting leaves the gesture with the sheet's child views.
        if (!locked) {
            return super.onInterceptTouchEvent(parent, child, event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, float velocityX, float velocityY) {
        if (!locked) {
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        } else {
            return false;
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // While locked, consumed is left untouched, so the scrolling child keeps the whole dx and
        // dy.
        if (!locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Refusing the nested scroll at its start means the later nested-scroll callbacks for that
        // gesture are not sent to this behavior.
        if (!locked) {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
        } else {
            return false;
        }
    }
}
