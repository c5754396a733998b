/*
 * Draws a date summary header over a RecyclerView from one shared header view. On each draw pass
 * it fills that view with the title and totals the callback gives for each visible child, then
 * paints it just above that child unless the child continues the section already drawn in that
 * pass. getItemOffsets reserves topOffset pixels above each row the callback marks as a section
 * start, so the header has room. The header is inflated and measured once, on the first
 * onDrawOver, and reused for every later frame.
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

import java.util.ArrayList;

public final class DateSummaryHeaderDecoration extends RecyclerView.ItemDecoration {

    private final int layoutRes;
    private final int topOffset;
    /**
     * When true, a header whose child has scrolled near the top is pinned at y 0 instead of being
     * drawn partly off screen.
     */
    private final boolean clampToTop;
    private final DateHeaderCallback callback;


    /**
     * Single header view that is never attached to the RecyclerView; it is refilled and drawn
     * again for every header in a pass.
     */
    private View headerView;

    /**
     * Each field stays null if the layout lacks the matching id, so every setText on them is
     * guarded.
     */
    private AppCompatTextView dateText, tripsText, distanceText, durationText, alertsText;

    public DateSummaryHeaderDecoration(int layoutRes, int topOffset, boolean clampToTop, DateHeaderCallback callback) {
        this.layoutRes = layoutRes;
        this.topOffset = topOffset;
        this.clampToTop = clampToTop;
        this.callback = callback;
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
            dateText = headerView == null ? null : headerView.findViewById(R.id.tvDate);
            tripsText = headerView == null ? null : headerView.findViewById(R.id.tvSingleDateTotalTrip);
            distanceText = headerView == null ? null : headerView.findViewById(R.id.tvSingleDateTotalDistance);
            durationText = headerView == null ? null : headerView.findViewById(R.id.tvSingleDateTotalDuration);
            alertsText = headerView == null ? null : headerView.findViewById(R.id.tvSingleDateTotalAlerts);
            // Measured against the RecyclerView's size at first draw only; later size changes do
            // not re-measure the header.
            measureHeader(headerView, parent);
        }

        String previousHeader = "";
        for (int i = 0, size = parent.getChildCount(); i < size; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String title = callback.getSectionTitle(position);

            if (dateText != null) {
                dateText.setText(title);
            }

            // Totals come in order: trips, distance, duration, alerts
            int colIndex = 0;
            // Totals are applied by index. A list with two entries sets trips and distance and
            // leaves duration and alerts showing the previous child's values, and entries beyond
            // the fourth are ignored. The list must not be null because it is iterated directly.
            for (String total : callback.getSectionTotals(position)) {
                switch (colIndex++) {
                    case 0:
                        if (tripsText != null) {
                            tripsText.setText(total);
                        }
                        break;
                    case 1:
                        if (distanceText != null) {
                            distanceText.setText(total);
                        }
                        break;
                    case 2:
                        if (durationText != null) {
                            durationText.setText(total);
                        }
                        break;
                    case 3:
                        if (alertsText != null) {
                            alertsText.setText(total);
                        }
                        break;
                }
            }

            // The texts are set before this check, but a skipped child draws nothing. A section
            // start always draws, even if its title equals the last one drawn.
            if (previousHeader.equals(title) && !callback.isSectionStart(position)) {
                continue;
            }

            drawHeader(c, child, headerView);

            previousHeader = title;
        }
    }


    private void drawHeader(Canvas c, View child, View headerView) {
        c.save();
        // Example: a child top of 40 and a header height of 100 give -60, so the header is drawn
        // partly above the list unless clampToTop raises it to 0.
        float translateY = clampToTop ? Math.max(0, child.getTop() - headerView.getHeight()) : child.getTop() - headerView.getHeight();
        c.translate(0, translateY);
        headerView.draw(c);
        c.restore();
    }

    private void measureHeader(View headerView, ViewGroup parent) {
        int widthMs = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightMs = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthMs = ViewGroup.getChildMeasureSpec(widthMs, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
        int childHeightMs = ViewGroup.getChildMeasureSpec(heightMs, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

        headerView.measure(childWidthMs, childHeightMs);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    public interface DateHeaderCallback {
        String getSectionTitle(int position);

        ArrayList<String> getSectionTotals(int position);

        boolean isSectionStart(int position);
    }
}
