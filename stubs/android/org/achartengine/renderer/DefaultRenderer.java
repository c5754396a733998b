/* Stand-in for AChartEngine's DefaultRenderer (org.achartengine:achartengine 1.2.0), which the registry here does not
 * serve: the chart-wide drawing settings (labels, values, legend, pan/zoom) and one SimpleSeriesRenderer per item. */
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<>();
    private boolean showLabels = true;
    private boolean displayValues;
    private int labelsColor = Color.LTGRAY;
    private float labelsTextSize = 10f;
    private boolean showLegend = true;
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    /** Whether each item's category name is drawn next to it. */
    public boolean isShowLabels() {
        return showLabels;
    }

    public void setShowLabels(boolean show) {
        showLabels = show;
    }

    /** Whether each item's value is drawn on it. */
    public boolean isDisplayValues() {
        return displayValues;
    }

    public void setDisplayValues(boolean display) {
        displayValues = display;
    }

    public int getLabelsColor() {
        return labelsColor;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    /** Size of label and value text, in pixels. */
    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    /** Whether dragging turns the pie. */
    public boolean isPanEnabled() {
        return panEnabled;
    }

    public void setPanEnabled(boolean enabled) {
        panEnabled = enabled;
    }

    /** Whether pinching scales the pie. */
    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }
}
