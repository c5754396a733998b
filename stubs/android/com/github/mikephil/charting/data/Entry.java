/* Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * one chart value (x, y) with an optional attached object. */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** The object attached to this entry when it was made. */
    public Object getData() {
        return data;
    }
}
