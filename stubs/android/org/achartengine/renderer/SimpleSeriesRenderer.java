/* Stand-in for AChartEngine's SimpleSeriesRenderer (org.achartengine:achartengine 1.2.0), which the registry here does not
 * serve: how one series item (pie slice) is drawn: its colour and the format of its value text. */
package org.achartengine.renderer;

import android.graphics.Color;

import java.text.NumberFormat;

public class SimpleSeriesRenderer {
    private int color = Color.BLUE;
    private NumberFormat chartValuesFormat;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public NumberFormat getChartValuesFormat() {
        return chartValuesFormat;
    }

    /** Format of the value text drawn when the renderer displays values (plain number when none). */
    public void setChartValuesFormat(NumberFormat format) {
        chartValuesFormat = format;
    }
}
