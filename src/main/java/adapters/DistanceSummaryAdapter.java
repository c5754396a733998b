/*
 * Shows distance summary rows in a BaseRecyclerAdapter, with a vehicle number, a vehicle type icon
 * and a distance whose unit is drawn smaller. Rows are inflated through DistanceBindingInflater
 * and registered for text extraction by DistanceKeyExtractor. Callers pass lists through
 * setSortedItems, which orders them before handing them to the base class.
 */
package adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.map.MapScreenHelper;
import app.map.MarkerIconFactory;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.DistanceSummaryBinding3;

import com.taltator.flitrack.vts.models.DistanceSummaryItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class DistanceSummaryAdapter extends BaseRecyclerAdapter<DistanceSummaryItem, DistanceSummaryBinding3> {
    private final Context context;
    private final MarkerIconFactory imageLoader;

    public DistanceSummaryAdapter(Context mContext) {
        super(DistanceBindingInflater.INSTANCE);
        this.context = mContext;
        this.imageLoader = new MarkerIconFactory(mContext);
        addFilters(new DistanceKeyExtractor());
    }

    // Sorts by distance, longest first, before showing the items.
    public final void setSortedItems(ArrayList<DistanceSummaryItem> items) {
        // Sorts the caller's list in place, so the same ArrayList object is reordered before it is
        // stored.
        CollectionsKt.sortWith(items, (left, right) -> DistanceSummaryAdapter.compareByDistance(left, right));
        this.setItems(items);
        this.notifyDataSetChanged();
    }

    /**
     * Arguments are swapped to give descending order: left 5.0 and right 12.5 gives
     * Double.compare(12.5, 5.0) = 1, so 12.5 sorts first. Double.compare ranks NaN above every
     * number, so NaN distances come first.
     */
    private static final int compareByDistance(DistanceSummaryItem left, DistanceSummaryItem right) {
        return Double.compare(right.getDistanceInDouble(), left.getDistanceInDouble());
    }

    @Override
    public ArrayList<TextView> getTextViews(DistanceSummaryBinding3 itemView) {
        return CollectionsKt.arrayListOf(itemView.vehicleNo);
    }

    @Override
    public void bindItem(DistanceSummaryBinding3 binding, DistanceSummaryItem item, int position) {


        binding.vehicleNo.setText(item.getVehicleNo());
        AppCompatImageView appCompatImageView = binding.vehicleIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivVehicle");
        // The icon is always requested with the "running" state, whatever the item's actual state.
        this.imageLoader.setVehicleIcon(appCompatImageView,  item.getVehicleType(), "running");
        AppCompatTextView appCompatTextView = binding.totalDistance;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvTotalDistance");
        // Distance and unit are separate strings, joined inside setDistanceText.
        this.setDistanceText(appCompatTextView, item.getDistance(), item.getDistanceUnit());

    }

    // Shows the unit in a smaller text size after the distance.
    private final void setDistanceText(TextView view, String distance, String unit) {

        // Distance must be non-null, because its length is used below as the span start.
        Spannable spannable = new SpannableString(distance + unit);
        int px = MapScreenHelper.Companion.dpToPx(this.context, 10);
        // The span runs from the end of the distance to the end of the text, so only the unit is
        // resized to 10dp; for "12.5" and "km" it covers characters 4 to 6.
        spannable.setSpan(new AbsoluteSizeSpan(px), distance.length(), spannable.length(), 33);
        view.setText(spannable);

    }
}
