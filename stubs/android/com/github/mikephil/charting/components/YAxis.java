/* Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * a vertical axis of a line chart, optionally with a line drawn at zero. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }
}
