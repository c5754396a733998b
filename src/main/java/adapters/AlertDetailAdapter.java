/*
 * Binds alert rows: each AlertDetailItem fills an AlertDetailBinding created by
 * AlertDetailInflater, which the base adapter receives at construction. The constructor registers
 * two extractors that pull an item's vehicle number and location. getTextViews hands the base
 * class the matching location and vehicle-number views. bindItem fills the text views and loads a
 * category icon through the stored context.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.map.MarkerIconFactory;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.AlertDetailBinding;

import com.taltator.flitrack.vts.models.AlertDetailItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDetailAdapter extends BaseRecyclerAdapter<AlertDetailItem, AlertDetailBinding>
{
    /**
     * Context
     */
    private final Context context;

    public AlertDetailAdapter(@NonNull Context context)
    {
        super(AlertDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;

        addFilters(
                new AlertVehicleNumberTitle(),
                new AlertLocationTitle());
    }

    @NonNull
    @Override
    public ArrayList<TextView> getTextViews(@NonNull AlertDetailBinding itemView)
    {
        // The order is location first, then vehicle number, which is the reverse of the extractor
        // order given to addFilters.
        return CollectionsKt.arrayListOf(itemView.tvLocation, itemView.tvVehicleNo);
    }

    @Override
    public void bindItem(@NonNull AlertDetailBinding binding, @NonNull AlertDetailItem item, int position)
    {
        binding.tvVehicleNo.setText(item.getVehicle_number());
        binding.tvAlertDateTime.setText(item.getAlert_datetime());
        // Joins the two values with a tab, a dash and a tab, so A and B read as A, tab, dash, tab,
        // B.
        binding.tvAlertTypeAndLocation.setText(item.getConnected_entity() + "\t-\t" + item.getIgnition_type());
        binding.tvLocation.setText(item.getLocation());

        // MarkerIconFactory maps the item's category id to a drawable resource id, and the
        // drawable is loaded through the application context.
        binding.ivAlert.setImageDrawable(ContextCompat.getDrawable(context.getApplicationContext(), MarkerIconFactory.Companion.getCategoryIconRes(item.getCategory_id())));
    }

    public static final class Companion
    {
        private Companion()
        {
        }
    }
}
