package com.taltator.flitrack.vts.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.taltator.avtrackpro.vts.R;

public class CircleView extends View {


    private Paint paint;
    /*
 * The color of the circle drawn by this view.
 */
    private int circleColor = Color.RED;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    /**
     * Initialize the view by obtaining the custom attributes and creating the paint object.
     *
     * @param context of the application (used to access the current theme)
     * @param attrs   used to fetch the values of the circleView xml tag
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // access the current theme.
        // the third and fourth parameter is the default style resource.
        // we don't have one in this case, so we pass 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleView, 0, 0);
        try {
            /*
             * get the color value of the circle, by default the color is set to red.
             */
            circleColor = a.getColor(0, Color.RED);
        } finally {
            // we need to recycle the TypedArray before we exit the function.
            a.recycle();
        }

        // we set up the paint object.
        paint = new Paint();
        paint.setAntiAlias(true);          // to avoid jagged edges of the circle.
    }


    /**
     * @return currently set circle color.
     */
    public int getCircleColor() {
        return circleColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int usableWidth = viewWidth - (paddingLeft + paddingRight);
        int usableHeight = viewHeight - (paddingTop + paddingBottom);

        int radius = Math.min(usableWidth, usableHeight) / 2;
        int centerX = paddingLeft + (usableWidth / 2);
        int centerY = paddingTop + (usableHeight / 2);




        // draw the circle.
        paint.setColor(circleColor);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawCircle(centerX, centerY, radius, paint);

    }

    /**
     * Sets the circle color and updates the view.
     *
     * @param color to be set
     */
    public void setCircleColor(int color) {
        // set the new circle color.
        this.circleColor = color;

        // update the view.
        invalidate();
    }



}
