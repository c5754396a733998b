/* Stand-in for MPAndroidChart's Chart base class (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not
 * serve: a ViewGroup that holds its data, draws it on a Canvas (subclasses draw the chart itself, this class the "no data"
 * text, the legend and the marker), animates it by growing an x/y phase from 0 to 1, and selects values by touch. */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private String noDataText = "No chart data available.";
    private Highlight highlighted;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final DecimalFormat defaultFormat = new DecimalFormat("#,##0.#");
    /** Whether dragging a finger moves the selection (line charts). */
    protected boolean highlightPerDrag;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    // ---- data ----

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Re-reads the data after it was changed and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Drops the data: the chart shows its "no data" text. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Removes all data sets but keeps the (now empty) data object. */
    public void clearValues() {
        if (data != null) {
            data.getDataSets().clear();
            data.notifyDataChanged();
        }
        highlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    // ---- parts ----

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    // ---- touch & selection ----

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    protected Highlight getHighlighted() {
        return highlighted;
    }

    /** The selection under a touch point, or null when the point hits no value. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a selection stands for. */
    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Canvas position {x, y} of a selection, where the marker is drawn. */
    protected abstract float[] getMarkerPosition(Highlight h);

    private void select(Highlight h, boolean toggle) {
        if (h != null && toggle && highlighted != null
                && highlighted.getX() == h.getX() && highlighted.getDataSetIndex() == h.getDataSetIndex()) {
            h = null;
        }
        Entry e = h == null ? null : getEntryForHighlight(h);
        highlighted = e == null ? null : h;
        if (selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, highlighted);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || !highlightPerTapEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (highlightPerDrag && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (highlightPerDrag) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null) {
                        select(h, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                select(getHighlightByTouchPoint(event.getX(), event.getY()), !highlightPerDrag);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- animation ----

    public void animateX(int durationMillis) {
        animate(true, durationMillis, null);
    }

    public void animateY(int durationMillis) {
        animate(false, durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        animate(false, durationMillis, option);
    }

    private void animate(boolean xPhase, int durationMillis, Easing.EasingOption option) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(interpolatorFor(option));
        animator.addUpdateListener(a -> {
            float value = (Float) a.getAnimatedValue();
            if (xPhase) {
                phaseX = value;
            } else {
                phaseY = value;
            }
            invalidate();
        });
        if (xPhase) {
            phaseX = 0f;
        } else {
            phaseY = 0f;
        }
        animator.start();
    }

    private static TimeInterpolator interpolatorFor(Easing.EasingOption option) {
        if (option == Easing.EasingOption.EaseInOutQuad) {
            return t -> t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
        }
        return t -> t;
    }

    /** Share (0..1) of the x extent currently shown by the running animation. */
    protected float getPhaseX() {
        return phaseX;
    }

    /** Share (0..1) of the values currently shown by the running animation. */
    protected float getPhaseY() {
        return phaseY;
    }

    // ---- drawing ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // no child views: everything is drawn on the canvas
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (legend.isEnabled()) {
            content.bottom -= drawLegend(canvas, content);
        }
        drawChart(canvas, content);
        if (marker != null && highlighted != null) {
            float[] pos = getMarkerPosition(highlighted);
            if (pos != null) {
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /** Draws the chart itself into the content area. */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** Legend items: one label and colour per line by default. */
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    /** Draws the legend as rows at the bottom of the content area; returns the height it took. */
    private float drawLegend(Canvas canvas, RectF content) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (labels.isEmpty()) {
            return 0f;
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8f);
        float gap = dp(6f);
        float lineHeight = Math.max(box, textPaint.getFontSpacing());
        float[] xs = new float[labels.size()];
        int[] rows = new int[labels.size()];
        float x = content.left + gap;
        int row = 0;
        for (int i = 0; i < labels.size(); i++) {
            float w = box + gap / 2 + textPaint.measureText(labels.get(i));
            if (x + w > content.right && x > content.left + gap) {
                row++;
                x = content.left + gap;
            }
            xs[i] = x;
            rows[i] = row;
            x += w + gap * 2;
        }
        float height = (row + 1) * lineHeight + gap;
        float top = content.bottom - height + gap / 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < labels.size(); i++) {
            float rowTop = top + rows[i] * lineHeight;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            float boxTop = rowTop + (lineHeight - box) / 2;
            canvas.drawRect(xs[i], boxTop, xs[i] + box, boxTop + box, paint);
            textPaint.setColor(legend.getTextColor());
            float baseline = rowTop + lineHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(labels.get(i), xs[i] + box + gap / 2, baseline, textPaint);
        }
        return height;
    }

    /** Text for a drawn value: the set's formatter when it has one, else the number. */
    protected String formatValue(IDataSet<? extends Entry> set, int dataSetIndex, float value, Entry entry) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
        }
        return defaultFormat.format(value);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
