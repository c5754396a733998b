package app.gartedor;

import com.taltator.flitrack.vts.models.VehicleItem;

import app.ui.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;

/** Searches the vehicle list by the vehicle's name. */
public final class VehicleNameFilter implements BaseRecyclerAdapter.TextExtractor<VehicleItem> {

    @Override
    public String extract(VehicleItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleName();
    }
}
