/* Stand-in for pengrad's MapScaleView (com.github.pengrad:mapscaleview), which the registry here does not serve:
 * a View that, given the map zoom and the latitude, works out the ground distance per pixel (Web Mercator, 256 dp
 * tiles) and draws a scale bar of a round length (1, 2 or 5 x 10^n metres, or km) that fits its width, with the text. */
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapScaleView extends View {
    /** Metres per pixel at zoom 0 on the equator for a 256-pixel world tile. */
    private static final double EQUATOR_METERS_PER_TILE_PIXEL = 40075016.686 / 256.0;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float zoom = -1f;
    private double latitude;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStrokeWidth(2f * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12f * density);
    }

    /** Sets the map state the scale is drawn for: zoom level and latitude (degrees) of the map centre. */
    public void update(float zoom, double latitude) {
        this.zoom = zoom;
        this.latitude = latitude;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (100 * density) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (textPaint.getFontSpacing() + 6 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (zoom < 0f) {
            return;
        }
        double metersPerPixel = EQUATOR_METERS_PER_TILE_PIXEL * Math.cos(Math.toRadians(latitude))
                / Math.pow(2, zoom) / density;
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight() - linePaint.getStrokeWidth();
        if (metersPerPixel <= 0 || maxWidth <= 0) {
            return;
        }
        double meters = roundDown(metersPerPixel * maxWidth);
        float barWidth = (float) (meters / metersPerPixel);
        String text = meters >= 1000 ? format(meters / 1000) + " km" : format(meters) + " m";

        float left = getPaddingLeft() + linePaint.getStrokeWidth() / 2;
        float baseline = getPaddingTop() - textPaint.ascent();
        canvas.drawText(text, left + 2 * density, baseline, textPaint);
        float lineY = baseline + textPaint.descent() + 3 * density;
        canvas.drawLine(left, lineY, left + barWidth, lineY, linePaint);
        canvas.drawLine(left, lineY, left, lineY - 4 * density, linePaint);
        canvas.drawLine(left + barWidth, lineY, left + barWidth, lineY - 4 * density, linePaint);
    }

    /** Largest 1, 2 or 5 x 10^n not above the value. */
    private static double roundDown(double value) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(value)));
        double fraction = value / magnitude;
        return (fraction >= 5 ? 5 : fraction >= 2 ? 2 : 1) * magnitude;
    }

    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
