/* Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not
 * serve: draws each ILineDataSet as a polyline (optionally dashed, filled, with circles and values) over a grid with
 * x labels at the bottom and y labels on the enabled side axes; animateX/animateY reveal/grow the lines; tapping or
 * dragging selects the nearest entry, shown with highlight lines and the marker. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private float visibleXRangeMinimum;

    // geometry of the last draw, used for touches and the marker
    private final RectF plot = new RectF();
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
        highlightPerDrag = true;
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightPerDrag = true;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The x range shown is never narrower than this. */
    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
    }

    private float toX(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    private float toY(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    private static float step(float range, int wantedCount, AxisBase axis) {
        float raw = Math.max(range / Math.max(1, wantedCount), 1e-6f);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        float step = (float) (nice * magnitude);
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        return step;
    }

    private static String label(AxisBase axis, float value, float step) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        int decimals = step >= 1f ? 0 : (int) Math.ceil(-Math.log10(step));
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        LineData data = getData();
        // value ranges
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMax - xMin < visibleXRangeMinimum) {
            xMax = xMin + visibleXRangeMinimum;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        float dataRange = Math.abs(data.getYMax() - data.getYMin());
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : data.getYMin() - dataRange * 0.1f;
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : data.getYMax() + dataRange * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        // room for the labels
        float yStep = step(yMax - yMin, 5, axisLeft);
        float sideWidth = 0f;
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        for (float v = (float) Math.ceil(yMin / yStep) * yStep; v <= yMax; v += yStep) {
            sideWidth = Math.max(sideWidth, textPaint.measureText(label(axisLeft, v, yStep)));
        }
        float leftWidth = axisLeft.isEnabled() ? sideWidth + dp(6f) : 0f;
        float rightWidth = axisRight.isEnabled() ? sideWidth + dp(6f) : 0f;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float bottomHeight = xAxis.isEnabled() ? textPaint.getFontSpacing() + dp(4f) : 0f;
        plot.set(content.left + leftWidth + dp(4f), content.top + dp(8f),
                content.right - rightWidth - dp(8f), content.bottom - bottomHeight);
        if (plot.width() <= 0f || plot.height() <= 0f) {
            return;
        }

        drawYAxes(canvas, yStep);
        drawXAxis(canvas);

        int save = canvas.save();
        canvas.clipRect(plot.left - dp(4f), plot.top - dp(4f), plot.right + dp(4f), plot.bottom);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, i, data.getDataSetByIndex(i));
        }
        canvas.restoreToCount(save);
        drawHighlight(canvas);
    }

    private void drawYAxes(Canvas canvas, float yStep) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setStrokeWidth(dp(0.5f));
        for (float v = (float) Math.ceil(yMin / yStep) * yStep; v <= yMax + yStep * 1e-3f; v += yStep) {
            float y = toY(v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            drawYLabel(canvas, axisLeft, label(axisLeft, v, yStep), plot.left - dp(4f), y, Paint.Align.RIGHT);
            drawYLabel(canvas, axisRight, label(axisLeft, v, yStep), plot.right + dp(4f), y, Paint.Align.LEFT);
        }
        if (axisLeft.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(1f));
            canvas.drawLine(plot.left, toY(0f), plot.right, toY(0f), paint);
        }
    }

    private void drawYLabel(Canvas canvas, YAxis axis, String text, float x, float y, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(align);
        canvas.drawText(text, x, y + textPaint.getTextSize() / 3f, textPaint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // widest label decides how many fit
        float widest = dp(20f);
        for (int i = 0; i <= 10; i++) {
            float v = xMin + (xMax - xMin) * i / 10f;
            widest = Math.max(widest, textPaint.measureText(label(xAxis, v, 1f)));
        }
        int fitting = Math.max(1, (int) (plot.width() / (widest + dp(8f))));
        float xStep = step(xMax - xMin, fitting, xAxis);
        float baseline = plot.bottom + dp(2f) + textPaint.getTextSize();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(Color.GRAY);
        for (float v = (float) Math.ceil(xMin / xStep) * xStep; v <= xMax + xStep * 1e-3f; v += xStep) {
            float x = toX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            canvas.drawText(label(xAxis, v, xStep), x, baseline, textPaint);
        }
    }

    private void drawDataSet(Canvas canvas, int setIndex, ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * getPhaseX());
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = toX(e.getX());
            ys[i] = toY(e.getY() * getPhaseY());
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(line);
            fill.lineTo(xs[count - 1], plot.bottom);
            fill.lineTo(xs[0], plot.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) plot.left, (int) plot.top, (int) plot.right, (int) plot.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(line, paint);
        paint.setPathEffect(null);

        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleHoleRadius()), paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                Entry e = set.getEntryForIndex(i);
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatValue(set, setIndex, e.getY(), e), xs[i], ys[i] - dp(5f), textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        Highlight h = getHighlighted();
        if (h == null) {
            return;
        }
        ILineDataSet set = getData().getDataSetByIndex(h.getDataSetIndex());
        float[] pos = getMarkerPosition(h);
        if (set == null || pos == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(set.getHighLightColor());
        canvas.drawLine(pos[0], plot.top, pos[0], plot.bottom, paint);
        canvas.drawLine(plot.left, pos[1], plot.right, pos[1], paint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        LineData data = getData();
        if (data == null || plot.width() <= 0f) {
            return null;
        }
        float xValue = xMin + (x - plot.left) / plot.width() * (xMax - xMin);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - xValue) * plot.width() / (xMax - xMin)
                        + Math.abs(toY(e.getY()) - y) * 0.01f;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        ILineDataSet set = getData() == null ? null : getData().getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        if (plot.width() <= 0f) {
            return null;
        }
        return new float[]{toX(h.getX()), toY(h.getY() * getPhaseY())};
    }
}
