/*
 * Wraps the generated binding's static inflate call as a Kotlin three-argument function, so code
 * expecting a Function3 can create a RouteInfoDashboardBinding from an inflater, parent and attach
 * flag.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RouteInfoDashboardBinding;

import kotlin.jvm.functions.Function3;

// Inflates the dashboard layout for the base fragment
final class DashboardFragmentBindingInflater
        implements Function3<LayoutInflater, ViewGroup, Boolean, RouteInfoDashboardBinding> {

    /**
     * The class holds no state, so one shared instance can serve every caller.
     */
    public static final DashboardFragmentBindingInflater INSTANCE = new DashboardFragmentBindingInflater();

    @Override
    public RouteInfoDashboardBinding invoke(
            LayoutInflater inflater,
            ViewGroup container,
            Boolean attachToParent
    ) {
        // All three arguments pass through unchanged to the generated inflate method.
        return RouteInfoDashboardBinding.inflate(inflater, container, attachToParent);
    }
}
