/* Stand-in for MPAndroidChart's LineData (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * the lines of a LineChart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
