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
        binding.vehicle.setText(item.getVehicle());
        binding.expireDate.setText(item.getExpireDate());
        binding.expiryStatus.setText(item.getStatus());

        switch (item.getExpiryStatus()) {
            case 0:
                binding.vehicleStatusIcon.setImageResource(R.drawable.ic_expired);
                binding.statusIcon.setImageResource(R.drawable.bg_expire_circle);
                break;
            case 1:
                binding.vehicleStatusIcon.setImageResource(R.drawable.ic_active);
                binding.statusIcon.setImageResource(R.drawable.bg_active_circle);
                break;
            case 2:
                binding.vehicleStatusIcon.setImageResource(R.drawable.ic_inactive);
                binding.statusIcon.setImageResource(R.drawable.bg_inactive_circle);
                break;
        }
    }
}
