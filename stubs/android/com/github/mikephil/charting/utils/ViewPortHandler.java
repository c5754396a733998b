/* Stand-in for MPAndroidChart's ViewPortHandler (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * holds the rectangle of a chart view that its content is drawn into; handed to value formatters. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /** The area (in view pixels) the chart content is drawn into. */
    public RectF getContentRect() {
        return contentRect;
    }
}
