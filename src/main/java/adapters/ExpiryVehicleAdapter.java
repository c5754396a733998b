/*
 * Binds expiry rows with the vehicle, expiry date and status text, and picks a vehicle icon and a
 * status circle from a numeric expiry status. ExpiryVehicleInflater builds the rows, and no filter
 * text is registered.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.DorteBexBinding;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.ExpiryVehicleItem;

public final class ExpiryVehicleAdapter extends BaseRecyclerAdapter<ExpiryVehicleItem, DorteBexBinding> {

    public ExpiryVehicleAdapter() {
        super(ExpiryVehicleInflater.INSTANCE);
    }

    @Override
    public void bindItem(DorteBexBinding binding, ExpiryVehicleItem item, int position) {
        binding.tvVehicle.setText(item.getVehicle());
        binding.tvExpireDate.setText(item.getExpireDate());
        binding.tvExpiryStatus.setText(item.getStatus());

        // 0 means expired, 1 active and 2 inactive. Any other value leaves both images as the
        // recycled view last showed them.
        switch (item.getExpiryStatus()) {
            case 0:
                binding.ivVehicleStatus.setImageResource(R.drawable.ic_expired);
                binding.ivStatus.setImageResource(R.drawable.bg_expire_circle);
                break;
            case 1:
                binding.ivVehicleStatus.setImageResource(R.drawable.ic_active);
                binding.ivStatus.setImageResource(R.drawable.bg_active_circle);
                break;
            case 2:
                binding.ivVehicleStatus.setImageResource(R.drawable.ic_inactive);
                binding.ivStatus.setImageResource(R.drawable.bg_inactive_circle);
                break;
        }
    }
}
