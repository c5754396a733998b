/*
 * Supplies a PrireNorItem's vehicle number to BaseRecyclerAdapter as a TextExtractor.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.PrireNorItem;

import kotlin.jvm.internal.Intrinsics;

public final class TravelVehicleNumberTitle implements BaseRecyclerAdapter.TextExtractor<PrireNorItem>
{
    @Override
    public String extract(PrireNorItem item)
    {
        String vehicleNumber = (item==null?null:item.getVehicleNumber());
        // A null item or a null vehicle number throws here, so extract never returns null.
        Intrinsics.checkNotNull(vehicleNumber);
        return vehicleNumber;
    }
}
