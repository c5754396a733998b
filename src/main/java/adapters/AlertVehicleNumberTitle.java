/*
 * Supplies an alert item's vehicle number to BaseRecyclerAdapter as a TextExtractor.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.AlertDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class AlertVehicleNumberTitle implements BaseRecyclerAdapter.TextExtractor<AlertDetailItem>
{
    @Override
    public String extract(AlertDetailItem item)
    {
        Intrinsics.checkNotNullParameter(item, "item");
        String vehicle_number = item.getVehicle_number();
        // Throws when the vehicle number is null. A null item is rejected one step earlier.
        Intrinsics.checkNotNullExpressionValue(vehicle_number, "item.vehicle_number");
        return vehicle_number;
    }
}
