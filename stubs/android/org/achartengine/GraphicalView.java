/* Stand-in for AChartEngine's GraphicalView (org.achartengine:achartengine 1.2.0), which the registry here does not serve:
 * a View that draws a CategorySeries as a pie on a Canvas, as its DefaultRenderer says (slice colours, values in the
 * renderer's number format, category labels, legend); when enabled, dragging turns the pie and pinching scales it. */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import java.text.NumberFormat;

public class GraphicalView extends View {
    private final CategorySeries series;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float startAngle = 0f;
    private float scale = 1f;
    private float lastTouchAngle = Float.NaN;

    GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(0.5f, Math.min(3f, scale * detector.getScaleFactor()));
                invalidate();
                return true;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = series.getItemCount();
        double total = 0;
        for (int i = 0; i < count; i++) {
            total += Math.abs(series.getValue(i));
        }
        paint.setTextSize(renderer.getLabelsTextSize());
        float legendHeight = renderer.isShowLegend() && count > 0 ? drawLegend(canvas) : 0f;
        if (total <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float labelRoom = renderer.isShowLabels() ? paint.getTextSize() * 3f : 0f;
        float radius = Math.max(0f, (Math.min(width, height) / 2f - labelRoom) * 0.9f * scale);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = startAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            SimpleSeriesRenderer item = renderer.getSeriesRendererAt(i);
            double value = series.getValue(i);
            float sweep = (float) (Math.abs(value) / total * 360.0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.getColor());
            canvas.drawArc(oval, angle, sweep, true, paint);

            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            paint.setColor(renderer.getLabelsColor());
            if (renderer.isDisplayValues()) {
                NumberFormat format = item.getChartValuesFormat();
                String text = format != null ? format.format(value) : String.valueOf(value);
                float r = radius * 0.65f;
                canvas.drawText(text, cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, paint);
            }
            String category = series.getCategory(i);
            if (renderer.isShowLabels() && category != null && !category.isEmpty()) {
                float r = radius + paint.getTextSize();
                canvas.drawText(category, cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, paint);
            }
        }
    }

    /** Draws colour boxes and category names in one row at the bottom; returns the height used. */
    private float drawLegend(Canvas canvas) {
        float lineHeight = paint.getFontSpacing() * 1.5f;
        float box = paint.getTextSize();
        float x = getPaddingLeft() + box;
        float baseline = getHeight() - getPaddingBottom() - lineHeight / 3f;
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < series.getItemCount(); i++) {
            String category = series.getCategory(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getSeriesRendererAt(i).getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            x += box * 1.5f;
            if (category != null && !category.isEmpty()) {
                paint.setColor(renderer.getLabelsColor());
                canvas.drawText(category, x, baseline, paint);
                x += paint.measureText(category);
            }
            x += box;
        }
        return lineHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!renderer.isPanEnabled() && !renderer.isZoomEnabled()) {
            return false;
        }
        if (renderer.isZoomEnabled()) {
            scaleDetector.onTouchEvent(event);
        }
        if (renderer.isPanEnabled() && event.getPointerCount() == 1) {
            float touchAngle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f,
                    event.getX() - getWidth() / 2f));
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !Float.isNaN(lastTouchAngle)) {
                startAngle += touchAngle - lastTouchAngle;
                invalidate();
            }
            lastTouchAngle = event.getActionMasked() == MotionEvent.ACTION_UP ? Float.NaN : touchAngle;
        } else {
            lastTouchAngle = Float.NaN;
        }
        return true;
    }
}
