/* Stand-in for MPAndroidChart's PieData (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * the data of a PieChart (its first data set holds the slices). */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {
        super();
    }
}
