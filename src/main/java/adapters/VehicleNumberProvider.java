/*
 * Returns a dashboard item's vehicle number as filter text. DashboardAdapter registers it before
 * LocationProvider, and the package-private constructor keeps creation inside this package.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.DashboardDetailItem;

public final class VehicleNumberProvider implements BaseRecyclerAdapter.TextExtractor<DashboardDetailItem> {
    VehicleNumberProvider() {
    }

    @Override
    public String extract(DashboardDetailItem dashboardDetailItem) {
        return dashboardDetailItem.getVehicleNumber();
    }
}
