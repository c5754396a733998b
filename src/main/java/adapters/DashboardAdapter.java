/*
 * Binds vehicle overview rows with the vehicle number, the location, and an icon that
 * MarkerIconFactory picks from the vehicle type and status. DashboardInflater builds the rows. The
 * vehicle number and location are both registered as filter text through VehicleNumberProvider and
 * LocationProvider, and their two text views are returned to the base adapter.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.map.MarkerIconFactory;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayoutPlaybackOverviewBinding;

import com.taltator.flitrack.vts.models.DashboardDetailItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DashboardAdapter extends BaseRecyclerAdapter<DashboardDetailItem, LayoutPlaybackOverviewBinding> {
    private final Context mContext;
    private final MarkerIconFactory iconHelper;

    public DashboardAdapter(Context mContext) {
        super(DashboardInflater.INSTANCE);
        this.mContext = mContext;
        iconHelper = new MarkerIconFactory(mContext);
        // Registers the filter text sources in the order vehicle number, then location.
        addFilters(new VehicleNumberProvider(), new LocationProvider());
    }

    @Override
    public ArrayList<TextView> getTextViews(LayoutPlaybackOverviewBinding itemView) {
        return CollectionsKt.arrayListOf(itemView.txtLocation, itemView.txtVNo);
    }

    @Override
    public void bindItem(LayoutPlaybackOverviewBinding binding, DashboardDetailItem item, int position) {
        binding.txtVNo.setText(item.getVehicleNumber());
        binding.txtLocation.setText(item.getLocation());
        iconHelper.setVehicleIcon(binding.imgVehicle, item.getVehicleType(), item.getVehicleStatus());
        // A status of "NODATA", compared without regard to case, hides the location text, the
        // location icon and the play button. Every other status shows them, so a recycled row is
        // reset in both cases.
        int vs = StringsKt.equals(item.getVehicleStatus(), "NODATA", true) ? View.GONE : View.VISIBLE;
        binding.txtLocation.setVisibility(vs);
        binding.imgLocation.setVisibility(vs);
        binding.imgPlay.setVisibility(vs);
    }
}
