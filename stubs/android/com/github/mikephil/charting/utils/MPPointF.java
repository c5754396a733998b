/* Stand-in for MPAndroidChart's MPPointF (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * a plain float point, used as a marker's drawing offset. */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
