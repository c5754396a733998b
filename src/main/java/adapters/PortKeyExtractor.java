/*
 * Supplies a port item's vehicle number as the text that PortSummaryAdapter registers through
 * addFilters, throwing if the number is null.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.PelreVikItem;

import kotlin.jvm.internal.Intrinsics;

public final class PortKeyExtractor implements BaseRecyclerAdapter.TextExtractor<PelreVikItem> {
    PortKeyExtractor() {}

    @Override
    public String extract(PelreVikItem item) {
        String vehicleNo = item.getVehicleNo();
        Intrinsics.checkNotNullExpressionValue(vehicleNo, "item.vehicleNo");
        return vehicleNo;
    }
}
