/*
 * Gives a DriverBean's vehicle number as filter text; DriverInfoAdapter registers this extractor
 * first, ahead of EmployeeNameSelector.
 */
package adapters;

import com.taltator.flitrack.vts.models.DriverBean;

import app.ui.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleNoSelector implements BaseRecyclerAdapter.TextExtractor<DriverBean> {
    VehicleNoSelector() {}

    @Override
    public String extract(final DriverBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final String vehicleNo = item.getVehicleNo();
        // A null vehicle number throws here rather than reaching the filter.
        Intrinsics.checkNotNullExpressionValue(vehicleNo, "item.vehicleNo");
        return vehicleNo;
    }
}
