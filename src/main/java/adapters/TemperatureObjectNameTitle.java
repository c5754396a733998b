/*
 * Supplies a BrareRiaItem's object name to BaseRecyclerAdapter as a TextExtractor.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.BrareRiaItem;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureObjectNameTitle implements BaseRecyclerAdapter.TextExtractor<BrareRiaItem>
{
    @Override
    public String extract(BrareRiaItem item)
    {
        Intrinsics.checkNotNullParameter(item, "item");
        // The name is returned unchecked, so a null object name passes through as null.
        return item.getObjectName();
    }
}
