/* Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart 3.0.x), which the registry here does not serve:
 * only the easing option the app passes to animateY(); the charts apply the curve themselves. */
package com.github.mikephil.charting.animation;

public class Easing {

    /** Easing curves a chart animation can follow. */
    public enum EasingOption {
        /** Quadratic ease-in-out: slow start, fast middle, slow end. */
        EaseInOutQuad
    }
}
