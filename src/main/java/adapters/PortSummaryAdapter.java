/*
 * Shows one row per vehicle, containing a PelreVikView for each of its ports. Each PelreVikView
 * reports clicks to an optional PortChangeListener, which is called with the row position and the
 * port. Rows are inflated through PortHeaderInflater and registered for text extraction by
 * PortKeyExtractor.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ports.PortChangeListener;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayPelreVikItemHeaderBinding;

import com.taltator.flitrack.vts.models.PelreVikItem;

import pelrevik.PelreVikView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class PortSummaryAdapter extends BaseRecyclerAdapter<PelreVikItem, LayPelreVikItemHeaderBinding> {
    /**
     * Stays null until setListener is called, and clicks are ignored until then.
     */
    private PortChangeListener listener;
    private final Context context;

    public PortSummaryAdapter(Context mContext) {
        super(PortHeaderInflater.INSTANCE);
        this.context = mContext;
        addFilters(new PortKeyExtractor());

    }

    @Override
    public ArrayList<TextView> getTextViews(LayPelreVikItemHeaderBinding itemView) {
        return CollectionsKt.arrayListOf(itemView.vehicleNoText);
    }

    @Override
    public void bindItem(LayPelreVikItemHeaderBinding binding, PelreVikItem item, int position) {
        binding.vehicleNoText.setText(item.getVehicleNo());
        // Recycled rows still hold the port views of their previous item, so they must be cleared
        // before adding new ones.
        binding.tripPanel.removeAllViews();
        ArrayList<PelreVikItem.Ports> portList = item.getPorts();
        // A null or empty port list leaves the panel empty.
        if (portList != null && portList.size() > 0) {
            for (PelreVikItem.Ports portDetail : portList) {


                PelreVikView pelreVikView = new PelreVikView(this.context);
                pelreVikView.setTripData(portDetail);
                binding.tripPanel.addView((View)pelreVikView);
                // The position is captured when the row is bound, so the listener receives the
                // position as it was at that bind.
                pelreVikView.setOnClickListener(v -> onPortClicked(PortSummaryAdapter.this, position, portDetail, v));
            }
        }

    }

    public final void setListener(PortChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Checks for a listener at click time, so setting one later also covers rows that are already
     * bound.
     */
    private static final void onPortClicked(PortSummaryAdapter this$0, int $position, PelreVikItem.Ports $portDetail, View view) {

        if (this$0.listener != null) {
            PortChangeListener portChangeListener = this$0.listener;
            Intrinsics.checkNotNull(portChangeListener);
            portChangeListener.onPortChanged($position, $portDetail);
        }
    }
}
