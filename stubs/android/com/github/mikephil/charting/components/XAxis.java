/* Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * the horizontal axis of a line chart and where its labels go. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the x-axis labels are drawn. */
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
