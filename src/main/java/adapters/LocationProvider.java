/*
 * Returns a dashboard item's location as filter text. DashboardAdapter registers it together with
 * VehicleNumberProvider, and the package-private constructor keeps creation inside this package.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.DashboardDetailItem;

public final class LocationProvider implements BaseRecyclerAdapter.TextExtractor<DashboardDetailItem> {
    LocationProvider() {
    }

    @Override
    public String extract(DashboardDetailItem dashboardDetailItem) {
        return dashboardDetailItem.getLocation();
    }
}
