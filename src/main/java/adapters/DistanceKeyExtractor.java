/*
 * Supplies the vehicle number of a distance summary item as the text that DistanceSummaryAdapter
 * registers through addFilters.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.DistanceSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class DistanceKeyExtractor implements BaseRecyclerAdapter.TextExtractor<DistanceSummaryItem> {
    DistanceKeyExtractor() {}

    @Override
    public String extract(DistanceSummaryItem item) {
        String vehicleNo = item.getVehicleNo();
        // A null vehicle number throws NullPointerException here rather than returning null to the
        // base adapter.
        Intrinsics.checkNotNullExpressionValue(vehicleNo, "item.vehicleNo");
        return vehicleNo;
    }
}
