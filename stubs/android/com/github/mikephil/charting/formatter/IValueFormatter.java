/* Stand-in for MPAndroidChart's IValueFormatter (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not
 * serve: turns a drawn data value into its label text. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
