/* Stand-in for toanvc's FloatingActionsMenu (toan.android.floatingactionmenu, FloatingActionMenu library), which the
 * registry here does not serve: a ViewGroup with its own main button at the bottom; the action buttons added to it
 * (e.g. from XML) are stacked above it and shown only while the menu is expanded. Tapping the main button toggles the
 * menu; every change is reported to the OnFloatingActionsMenuUpdateListener. */
package toan.android.floatingactionmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FloatingActionsMenu extends ViewGroup {

    /** Told when the menu opens or closes. */
    public interface OnFloatingActionsMenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    private final FloatingActionButton mainButton;
    private final int spacing;
    private boolean expanded;
    private OnFloatingActionsMenuUpdateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (16 * context.getResources().getDisplayMetrics().density);
        mainButton = new FloatingActionButton(context);
        mainButton.setOnClickListener(v -> toggle());
        addView(mainButton);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mainButton) {
            child.setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    /** Icon of the main button. */
    public void setIcon(Drawable icon) {
        mainButton.setImageDrawable(icon);
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(boolean expand) {
        if (expanded == expand) {
            return;
        }
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mainButton) {
                child.setVisibility(expand ? VISIBLE : GONE);
            }
        }
        requestLayout();
        if (listener != null) {
            if (expand) {
                listener.onMenuExpanded();
            } else {
                listener.onMenuCollapsed();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height += child.getMeasuredHeight() + (height > 0 ? spacing : 0);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = (r - l + getPaddingLeft() - getPaddingRight()) / 2;
        int bottom = b - t - getPaddingBottom();
        // main button at the bottom, the visible action buttons stacked upwards from it
        bottom = place(mainButton, centerX, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mainButton && child.getVisibility() != GONE) {
                bottom = place(child, centerX, bottom - spacing);
            }
        }
    }

    private static int place(View child, int centerX, int bottom) {
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        child.layout(centerX - w / 2, bottom - h, centerX - w / 2 + w, bottom);
        return bottom - h;
    }
}
