/*
 * Makes Checkable views anywhere inside this layout act as one radio group. Each added child, or
 * each Checkable found by walking nested ViewGroups, is stored in mCheckables and given a click
 * listener. A click checks that view, unchecks all the others, records its id and notifies the
 * listener. The list is created in the constructor and can be replaced through setMCheckables, and
 * the click handling then uses the new list.
 */
package com.taltator.flitrack.vts.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

public final class MyRadioGroup extends LinearLayoutCompat {
    /**
     * This holds 0 until a registered view is clicked; uncheckAll leaves it unchanged.
     */
    private int checkedRadioButtonId;
    private MyRadioGroup.OnCheckedChangeListener onCheckedChangeListener;
    private ArrayList<View> mCheckables;

    /**
     * Views are compared by reference, so v must be the same instance stored in the list. For
     * three registered buttons, clicking the second unchecks the first and third, checks the
     * second, stores its id and calls the listener. The listener fires on every click, even when
     * that view was already checked.
     */
    private static final void checkChild(MyRadioGroup this$0, View v) {
        int i = 0;

        for(int size = this$0.mCheckables.size(); i < size; ++i) {
            Checkable ch = (Checkable)this$0.mCheckables.get(i);
            if (ch == v) {
                ch.setChecked(true);
                this$0.checkedRadioButtonId = ((View)this$0.mCheckables.get(i)).getId();
                if (this$0.onCheckedChangeListener != null) {
                    MyRadioGroup.OnCheckedChangeListener listener = this$0.onCheckedChangeListener;
                    listener.onCheckedChanged(this$0.checkedRadioButtonId);
                }
            } else {
                ch.setChecked(false);
            }
        }
    }

    @Override
    public void addView(@NonNull View child, int index, @NonNull android.view.ViewGroup.LayoutParams params) {
        // Every view added to this layout, including views from inflation, passes through here and
        // is registered.
        super.addView(child, index, params);
        this.registerCheckable(child);
    }

    public final void registerCheckable(@NonNull View child) {
        if (child instanceof Checkable) {
            this.mCheckables.add(child);
            // This replaces any click listener the child already had.
            child.setOnClickListener((OnClickListener)(new OnClickListener() {
                public final void onClick(View it) {
                    checkChild(MyRadioGroup.this, it);
                }
            }
            ));
        } else if (child instanceof ViewGroup) {
            // A ViewGroup that is not Checkable is searched through registerChildren, which
            // registers only the children it has now; views added to it later are not picked up.
            registerChildren((ViewGroup)child);
        }

    }

    public final int getCheckedRadioButtonId() {
        return this.checkedRadioButtonId;
    }

    public final ArrayList <View> getMCheckables() {
        return this.mCheckables;
    }

    public final void registerChildren(@NonNull ViewGroup child) {
        int i = 0;

        for(int childCount = child.getChildCount(); i < childCount; ++i) {
            View childAt = child.getChildAt(i);
            this.registerCheckable(childAt);
        }

    }

    public final void uncheckAll() {
        int i = 0;

        for(int size = this.mCheckables.size(); i < size; ++i) {
            Checkable ch = (Checkable)this.mCheckables.get(i);
            ch.setChecked(false);
        }

    }

    /**
     * Entries are cast to Checkable on each click and in uncheckAll, so the list must hold only
     * Checkable views.
     */
    public final void setMCheckables(@NonNull ArrayList <View> checkables) {
        this.mCheckables = checkables;
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public final void setOnCheckedChangeListener(@NonNull MyRadioGroup.OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public MyRadioGroup(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mCheckables = new ArrayList<>();
    }

    public MyRadioGroup(@NonNull Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int checkedId);
    }
}
