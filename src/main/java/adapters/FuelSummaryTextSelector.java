/*
 * Gives an EstimatedFuelSummaryModel's object number as its filter text for
 * FuelEstimatedSummaryAdapter; the value is passed on unchecked.
 */
package adapters;

import com.taltator.flitrack.vts.models.EstimatedFuelSummaryModel;

import app.ui.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FuelSummaryTextSelector implements BaseRecyclerAdapter.TextExtractor<EstimatedFuelSummaryModel> {
    FuelSummaryTextSelector() {}

    @Override
    public String extract(final EstimatedFuelSummaryModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getObjectNumber();
    }
}
