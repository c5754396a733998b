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
        return CollectionsKt.arrayListOf(itemView.tvVehicleNo);
    }

    @Override
    public void bindItem(@NonNull BrareRiaDetailItemBinding binding, @NonNull BrareRiaItem item, int position) {
        binding.tvVehicleNo.setText(item.getObjectName());
        binding.tvAvgTempValue.setText(item.getAvgTemp() + "" + item.getTemperatureUnit());
        binding.tvMinTempValue.setText(item.getMinTemp() + "" + item.getTemperatureUnit());
        binding.tvMaxTempValue.setText(item.getMaxTemp() + "" + item.getTemperatureUnit());
        binding.tvDistanceValue.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.tvStartLocationValue.setText(item.getStartLocation());
        binding.tvEndLocationValue.setText(item.getEndLocation());
    }

}
