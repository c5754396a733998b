/*
 * Fills one fuel detail row per EstimatedFuelDetailModel: date, start and end time and location,
 * working duration, distance and fuel consumption, each copied into its text view. Rows are
 * inflated through FuelDetailBindingFactory, and no filter extractor is registered.
 */
package adapters;

import com.taltator.flitrack.vts.models.EstimatedFuelDetailModel;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FuelDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FuelDetailAdapter extends BaseRecyclerAdapter<EstimatedFuelDetailModel, FuelDetailBinding> {
    public FuelDetailAdapter() {
        super(FuelDetailBindingFactory.INSTANCE);
    }

    @Override
    public void bindItem(final FuelDetailBinding binding, final EstimatedFuelDetailModel item, final int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.dateText.setText((CharSequence)item.getDate());
        binding.startTimeText.setText((CharSequence)item.getStartTime());
        binding.endTimeText.setText((CharSequence)item.getEndTime());
        binding.startLocationText.setText((CharSequence)item.getStartLocation());
        binding.endLocationText.setText((CharSequence)item.getEndLocation());
        binding.workingDurationText.setText((CharSequence)item.getWorkingDuration());
        // String.valueOf prints the value as is, with no unit or rounding; a double 12.0 would
        // appear as "12.0".
        binding.distanceText.setText((CharSequence)String.valueOf(item.getDistance()));
        binding.fuelConsumptionText.setText((CharSequence)String.valueOf(item.getFuelConsumption()));
    }
}
