/*
 * Supplies an alert item's location text to BaseRecyclerAdapter as a TextExtractor.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.AlertDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class AlertLocationTitle implements BaseRecyclerAdapter.TextExtractor<AlertDetailItem>
{
    @Override
    public String extract(AlertDetailItem item)
    {
        Intrinsics.checkNotNullParameter(item, "item");
        String location = item.getLocation();
        // Throws if the location is null, so extract never returns null.
        Intrinsics.checkNotNullExpressionValue(location, "item.location");
        return location;
    }
}
