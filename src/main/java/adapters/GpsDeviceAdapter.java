/*
 * Shows GPS device rows, each binding only a vehicle number and a device model into
 * LayGpsDeviceItemBinding views created by GpsDeviceInflater. Unlike the other adapters with
 * extractors, it registers none and does not override getTextViews.
 */
package adapters;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayGpsDeviceItemBinding;

import com.taltator.flitrack.vts.models.GpsDeviceItem;

public final class GpsDeviceAdapter extends BaseRecyclerAdapter<
        GpsDeviceItem,
        LayGpsDeviceItemBinding>
{
    public GpsDeviceAdapter()
    {
        super(GpsDeviceInflater.INSTANCE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(
            @NonNull final LayGpsDeviceItemBinding binding,
            @NonNull final GpsDeviceItem itm,
            int position)
    {
        binding.vehicleNo.setText(itm.getVehicleNo());
        binding.deviceModel.setText(itm.getDeviceModel());
    }
}
