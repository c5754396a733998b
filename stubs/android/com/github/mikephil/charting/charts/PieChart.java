/* Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * draws the entries of its PieDataSet as pie slices on a Canvas (optionally with a hole, a translucent ring, a centre
 * text, values and entry labels); animateY grows the slices; a tap selects a slice, which is pulled out. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private static final float START_ANGLE = 270f;

    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean usePercentValues;
    private CharSequence centerText;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;

    // geometry of the last draw, used for touches and the marker
    private final RectF circleBox = new RectF();
    private float radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Values are drawn as percent of the total instead of as they are. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Text drawn in the hole (spans are kept). */
    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    private PieDataSet dataSet() {
        return getData() == null ? null : getData().getDataSetByIndex(0);
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    /** Sweep of slice i in degrees, scaled by the running animation. */
    private float sweep(PieDataSet set, int i, float total) {
        return Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * getPhaseY();
    }

    private float selectionShift() {
        return dp(12f);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = dataSet();
        if (set == null) {
            return;
        }
        float total = total(set);
        if (total <= 0f) {
            return;
        }
        radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - selectionShift());
        float cx = content.centerX();
        float cy = content.centerY();
        circleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float gapAngle = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        Highlight selected = getHighlighted();
        paint.setStyle(Paint.Style.FILL);
        float angle = START_ANGLE;
        RectF box = new RectF();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweep(set, i, total);
            if (sweep > gapAngle) {
                box.set(circleBox);
                if (selected != null && (int) selected.getX() == i) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    box.offset((float) Math.cos(mid) * selectionShift(), (float) Math.sin(mid) * selectionShift());
                }
                paint.setColor(set.getColor(i));
                canvas.drawArc(box, angle + gapAngle / 2f, sweep - gapAngle, true, paint);
            }
            angle += sweep;
        }

        float holeRadius = radius * holeRadiusPercent / 100f;
        if (drawHole) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                paint.setColor(holeColor);
                paint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, paint);
            drawCenterText(canvas, cx, cy, holeRadius);
        }
        drawValues(canvas, set, total, cx, cy, drawHole ? (radius + holeRadius) / 2f : radius * 0.7f);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float holeRadius) {
        if (centerText == null || centerText.length() == 0 || holeRadius <= 0f) {
            return;
        }
        TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.setTextSize(dp(12f));
        tp.setColor(Color.BLACK);
        int width = Math.max(1, (int) (holeRadius * 2f * 0.8f));
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), tp, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        int save = canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float cx, float cy, float labelRadius) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        float angle = START_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sweep(set, i, total);
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (entry.getValue() == 0f) {
                continue;
            }
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            boolean drawLabel = drawEntryLabels && entry.getLabel() != null;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(formatValue(set, 0, value, entry), x, y, textPaint);
                y += textPaint.getFontSpacing();
            }
            if (drawLabel) {
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(dp(10f));
                canvas.drawText(entry.getLabel(), x, y, textPaint);
            }
        }
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = dataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = dataSet();
        if (set == null || radius <= 0f) {
            return null;
        }
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        double distance = Math.hypot(dx, dy);
        if (distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - START_ANGLE) % 360f + 360f) % 360f;
        float total = total(set);
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += sweep(set, i, total);
            if (fromStart < angle) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = dataSet();
        int index = (int) h.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        PieDataSet set = dataSet();
        if (set == null) {
            return null;
        }
        float total = total(set);
        float angle = START_ANGLE;
        int index = (int) h.getX();
        for (int i = 0; i < index && i < set.getEntryCount(); i++) {
            angle += sweep(set, i, total);
        }
        double mid = Math.toRadians(angle + sweep(set, Math.min(index, set.getEntryCount() - 1), total) / 2f);
        float r = radius * 0.7f;
        return new float[]{circleBox.centerX() + (float) Math.cos(mid) * r, circleBox.centerY() + (float) Math.sin(mid) * r};
    }
}
