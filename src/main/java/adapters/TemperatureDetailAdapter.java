/*
 * Shows one row per TemperatureDetailItem: date, average, minimum and maximum temperature with
 * unit, distance with unit, and start and end locations. Rows are BrareRiaDetailItemBinding views
 * from TemperatureDetailBindingFactory, and the context argument is only checked for null.
 */
package adapters;

import android.content.Context;
import android.view.View;

import com.taltator.flitrack.vts.models.TemperatureDetailItem;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.BrareRiaDetailItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TemperatureDetailAdapter extends BaseRecyclerAdapter<TemperatureDetailItem, BrareRiaDetailItemBinding> {
    public TemperatureDetailAdapter(final Context mContext) {
        super(TemperatureDetailBindingFactory.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override
    public void bindItem(final BrareRiaDetailItemBinding binding, final TemperatureDetailItem item, final int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Hidden on every bind, so recycled rows never show the vehicle temperature view in this
        // list.
        binding.vehicleTemperature.setVisibility(View.GONE);
        // Here the view named vehicleNo holds the item's date.
        binding.vehicleNo.setText((CharSequence)item.getDate());
        // The unit follows the value with no space, e.g. 21 and °C give "21°C".
        binding.avgTempValue.setText((CharSequence)(item.getAvgTemp() + item.getTemperatureUnit()));
        binding.minTempValue.setText((CharSequence)(item.getMinTemp() + item.getTemperatureUnit()));
        binding.maxTempValue.setText((CharSequence)(item.getMaxTemp() + item.getTemperatureUnit()));
        // Distance gets a space before its unit, e.g. 12.3 and km give "12.3 km".
        binding.distanceValue.setText((CharSequence)(item.getDistance() + " " + item.getDistanceUnit()));
        binding.startLocationValue.setText((CharSequence)item.getStartLocation());
        binding.endLocationValue.setText((CharSequence)item.getEndLocation());
    }
}
