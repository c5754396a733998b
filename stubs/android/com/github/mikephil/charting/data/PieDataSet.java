/* Stand-in for MPAndroidChart's PieDataSet (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not
 * serve: the slices of a pie, with the gap drawn between them. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** Gap between two slices, in dp (0..20). */
    public void setSliceSpace(float spaceDp) {
        sliceSpace = Math.max(0f, Math.min(20f, spaceDp));
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
