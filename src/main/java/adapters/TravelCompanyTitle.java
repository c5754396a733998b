/*
 * Supplies a PrireNorItem's company name to BaseRecyclerAdapter as a TextExtractor.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.PrireNorItem;

import kotlin.jvm.internal.Intrinsics;

public final class TravelCompanyTitle implements BaseRecyclerAdapter.TextExtractor<PrireNorItem>
{
    @Override
    public String extract(PrireNorItem item)
    {
        String company = (item == null ? null : item.getCompany());
        // A null item or a null company throws here, so extract never returns null.
        Intrinsics.checkNotNull(company);
        return company;
    }
}
