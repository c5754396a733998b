/* Stand-in for AChartEngine's ChartFactory (org.achartengine:achartengine 1.2.0), which the registry here does not serve:
 * makes the view of a pie chart from a series and its renderer. */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {
    private ChartFactory() {
    }

    /** A view drawing the series as a pie; the renderer needs one series renderer per series item. */
    public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        if (dataset == null || renderer == null || dataset.getItemCount() != renderer.getSeriesRendererCount()) {
            throw new IllegalArgumentException("Dataset and renderer should be not null and have the same number of series");
        }
        return new GraphicalView(context, dataset, renderer);
    }
}
