/*
 * Shows one fuel summary row per EstimatedFuelSummaryModel, covering object number, fuel
 * consumption, basis, distance, working duration and average fuel. FuelSummaryTextSelector is the
 * single registered extractor, and getTextViews returns only the vehicle-number view to match it.
 */
package adapters;

import android.widget.TextView;

import com.taltator.flitrack.vts.models.EstimatedFuelSummaryModel;

import java.util.ArrayList;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FuelEstimatedSummaryBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FuelEstimatedSummaryAdapter extends BaseRecyclerAdapter<EstimatedFuelSummaryModel, FuelEstimatedSummaryBinding> {
    public FuelEstimatedSummaryAdapter() {
        super(FuelEstimatedSummaryBindingFactory.INSTANCE);
        // This one extractor supplies only the object number.
        addFilters(new FuelSummaryTextSelector());
    }

    @Override
    public ArrayList<TextView> getTextViews(FuelEstimatedSummaryBinding itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // A one-element array, matching the single extractor registered in the constructor.
        TextView[] arrayOfTextView = new TextView[1];
        TextView textView = itemView.vehicleNumberText;
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvVehicleNumber");
        arrayOfTextView[0] = textView;
        return CollectionsKt.arrayListOf((TextView[])arrayOfTextView);
    }

    @Override
    public void bindItem(final FuelEstimatedSummaryBinding binding, final EstimatedFuelSummaryModel item, final int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNumberText.setText((CharSequence)item.getObjectNumber());
        binding.fuelConsumptionText.setText((CharSequence)String.valueOf(item.getFuelConsumption()));
        // The getBasedOn text goes into the view named durationText; working duration has its own
        // view two lines below.
        binding.durationText.setText((CharSequence)item.getBasedOn());
        binding.distanceText.setText((CharSequence)String.valueOf(item.getDistance()));
        binding.workingDurationText.setText((CharSequence)item.getWorkingDuration());
        // Numbers are printed by String.valueOf with no unit or rounding.
        binding.averageFuelText.setText((CharSequence)String.valueOf(item.getAvgFuel()));
    }
}
