/*
 * Binds GarteDorItem rows showing company name, location, time, distance and average speed, plus
 * an ignition icon and a vehicle-type image. A MarkerIconFactory built once from the Context
 * resolves both images and is reused by every bind. Rows are inflated by GarteDorInflater through
 * the base adapter.
 */
package adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.map.MarkerIconFactory;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.GarteDorItemBinding;

import com.taltator.flitrack.vts.models.GarteDorItem;

import kotlin.jvm.internal.Intrinsics;

public final class GarteDorAdapter extends BaseRecyclerAdapter<GarteDorItem, GarteDorItemBinding> {
    private final MarkerIconFactory iconResolver;

    public GarteDorAdapter(Context mContext) {
        super(GarteDorInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        iconResolver = new MarkerIconFactory(mContext);
    }

    @Override
    public void bindItem(GarteDorItemBinding binding, GarteDorItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvCompanyName.setText(item.getCompanyName());
        binding.txtLocation.setText(item.getLocation());
        binding.tvDateTime.setText(item.getDateTime());
        binding.tvDistanceValue.setText(item.getDistance());
        binding.tvAvgSpeedValue.setText(item.getAvgSpeed());
        AppCompatImageView appCompatImageView = binding.ivIgnition;
        MarkerIconFactory markerIconFactory = iconResolver;
        String ignition = item.getIgnition();
        // ignition and vehicleType must be non-null; these checks throw before the factory is ever
        // called with a null string.
        Intrinsics.checkNotNullExpressionValue(ignition, "item.ignition");
        // The icon is looked up under the fixed port name "IGNITION" using the item's ignition
        // value.
        appCompatImageView.setImageResource(markerIconFactory.getPortIconRes("IGNITION", ignition));
        MarkerIconFactory markerIconFactory2 = iconResolver;
        ImageView imageView = binding.imgVehicle;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgVehicle");
        String vehicleType = item.getVehicleType();
        Intrinsics.checkNotNullExpressionValue(vehicleType, "item.vehicleType");
        // The vehicle image is always requested in its "running" state, whatever the ignition
        // value.
        markerIconFactory2.setVehicleIcon(imageView, vehicleType, "running");
    }
}
