/* Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * the chart's legend part (colour box + label per slice or line), drawn below the chart when enabled. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
