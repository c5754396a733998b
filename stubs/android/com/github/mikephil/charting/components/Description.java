/* Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not
 * serve: the chart's description part; the app only switches it off, and it has no text of its own to draw. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
