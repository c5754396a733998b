/* Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does
 * not serve: turns an axis position into its label text. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
