/*
 * Binds BrareRiaItem rows into BrareRiaDetailItemBinding views created by BrareRiaInflater. Each
 * row shows the object name, the average, minimum and maximum temperature, the distance, and the
 * start and end locations. The object name is both the one extractor registered and the one view
 * returned by getTextViews.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.BrareRiaDetailItemBinding;

import com.taltator.flitrack.vts.models.BrareRiaItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Adapter to bind the Temperature Summary Item TextView
 */
public final class BrareRiaAdapter extends BaseRecyclerAdapter<BrareRiaItem, BrareRiaDetailItemBinding> {
    public BrareRiaAdapter(@NonNull Context context) {
        super(BrareRiaInflater.INSTANCE);

        addFilters(new TemperatureObjectNameTitle());
    }

    @NonNull
    @Override
    public ArrayList<TextView> getTextViews(@NonNull BrareRiaDetailItemBinding itemView) {
        return CollectionsKt.arrayListOf(itemView.vehicleNo);
    }

    @Override
    public void bindItem(@NonNull BrareRiaDetailItemBinding binding, @NonNull BrareRiaItem item, int position) {
        binding.vehicleNo.setText(item.getObjectName());
        // The temperature and its unit are joined with no space, so 21.5 and °C read 21.5°C. A
        // null value or unit prints as the word null through string concatenation.
        binding.avgTempValue.setText(item.getAvgTemp() + "" + item.getTemperatureUnit());
        binding.minTempValue.setText(item.getMinTemp() + "" + item.getTemperatureUnit());
        binding.maxTempValue.setText(item.getMaxTemp() + "" + item.getTemperatureUnit());
        // The distance gets a space before its unit, so 12 and km give 12 km.
        binding.distanceValue.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.startLocationValue.setText(item.getStartLocation());
        binding.endLocationValue.setText(item.getEndLocation());
    }

}
