/*
 * Returns each MachineItems row's vehicle number as its text; MachineItemAdapter registers an
 * instance through addFilters.
 */
package adapters;

import com.taltator.flitrack.vts.models.MachineItems;

import app.ui.BaseRecyclerAdapter;

/** Labels a {@link MachineItems} by its vehicle number. */
public final class MachineLabelProvider
        implements BaseRecyclerAdapter.TextExtractor<MachineItems> {

    /**
     * Package-private, so only classes in the adapters package can create one.
     */
    MachineLabelProvider() {}

    @Override
    public String extract(MachineItems item) {
        String vehicleNo = item.getVehicleNo();
        return vehicleNo;
    }
}
