/*
 * Draws a sticky title header over a RecyclerView from one shared view inflated from a fixed
 * layout. getItemOffsets leaves topOffset pixels above each row the callback marks as a section
 * start. onDrawOver sets each visible child's title on the header and draws it above that child
 * when the title differs from the last one drawn in the pass, or when the row starts a section.
 * The header is inflated and measured once, on the first draw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taltator.avtrackpro.vts.R;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    private final int topOffset;
    private final boolean clampToTop;
    private final HeaderCallback callback;
    private AppCompatTextView headerText;
    private View headerView;
    private int layoutRes;

    public SectionHeaderDecoration(int topOffset, boolean clampToTop, HeaderCallback callback) {
        this.topOffset = topOffset;
        this.clampToTop = clampToTop;
        this.callback = callback;
        this.layoutRes = R.layout.lay_sticky_header_trip_detail;
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        if (callback.isSectionStart(pos)) {
            outRect.top = topOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (headerView == null) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            // The setText call below is unguarded, so the layout must contain this id.
            headerText = headerView.findViewById(R.id.list_item_section_text);
            measureHeader(headerView, parent);
        }

        CharSequence previousHeader = "";
        for (int i = 0, size = parent.getChildCount(); i < size; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            CharSequence title = callback.getSectionTitle(position);
            headerText.setText(title);
            // Example: visible rows B, B, C, with C starting a section, draw one header above the
            // first B and one above C. That first B may be a mid-section row, in which case it
            // acts as the pinned header.
            if (!previousHeader.equals(title) || callback.isSectionStart(position)) {
                drawHeader(c, child, headerView);
                previousHeader = title;
            }
        }
    }

    private void drawHeader(Canvas c, View child, View headerView) {
        c.save();
        float translateY = clampToTop ? Math.max(0, child.getTop() - headerView.getHeight()) : child.getTop() - headerView.getHeight();
        c.translate(0, translateY);
        headerView.draw(c);
        c.restore();
    }

    private void measureHeader(View headerView, ViewGroup parent) {
        // Width is exact and height unspecified, so the header takes its natural height;
        // getChildMeasureSpec then subtracts the list's padding and applies the header's own
        // layout params.
        int widthMs = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightMs = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthMs = ViewGroup.getChildMeasureSpec(widthMs, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
        int childHeightMs = ViewGroup.getChildMeasureSpec(heightMs, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

        headerView.measure(childWidthMs, childHeightMs);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    public interface HeaderCallback {
        CharSequence getSectionTitle(int position);

        boolean isSectionStart(int position);
    }
}
