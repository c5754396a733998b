/* Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * one pie slice value with an optional label and attached object. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, Object data) {
        this(value, null, data);
    }

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
