/*
 * Backs a vehicle list in which each row shows the vehicle number and an icon chosen by
 * MarkerIconFactory from the vehicle's type and status. setItems and filterByVehicleIds replace
 * the list, and clearItems empties it in place. Each view holder installs one click handler when
 * it is created. At tap time the handler looks up the row's current item and passes it to the
 * listener set through setListener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flitrack.vts.models.LiveTrackingItem;

import java.util.ArrayList;

import app.ui.binding.LiveTrackVehicleBinding;
import kotlin.jvm.internal.Intrinsics;
import app.map.MarkerIconFactory;

/**
 * Adapter for the "Live tracking" vehicle list. Each row shows the vehicle
 * number and an icon for its type and status. Tapping a row invokes the
 * configured {@link LiveTrackingClickListener}.
 */
public final class LiveTrackingAdapter extends RecyclerView.Adapter<LiveTrackingAdapter.LiveTrackingViewHolder> {

    /**
     * Built once from the constructor's context and shared by every row.
     */
    private final MarkerIconFactory vehicleIconHelper;
    private ArrayList<LiveTrackingItem> items = new ArrayList<>();
    /**
     * setItems points this at the same list object as items.
     */
    private ArrayList<LiveTrackingItem> displayedItems = new ArrayList<>();
    private LiveTrackingClickListener listener;

    public LiveTrackingAdapter(Context mContext) {
        this.vehicleIconHelper = new MarkerIconFactory(mContext);
    }

    @Override
    public LiveTrackingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveTrackVehicleBinding binder = LiveTrackVehicleBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LiveTrackingViewHolder(binder);
    }

    @Override
    public void onBindViewHolder(LiveTrackingViewHolder holder, int position) {
        // Reads by the holder's adapter position instead of the position parameter.
        LiveTrackingItem liveTrackingItem = items.get(holder.getAdapterPosition());
        holder.getBinding().tvVehicleNumber.setText(liveTrackingItem.getVehicleNumber());
        String vehicleType = liveTrackingItem.getVehicleType();
        // Both the type and the status must be non-null. checkNotNull throws NullPointerException
        // otherwise, and the row is not bound.
        Intrinsics.checkNotNull(vehicleType);
        String vehicleStatus = liveTrackingItem.getVehicleStatus();
        Intrinsics.checkNotNull(vehicleStatus);
        vehicleIconHelper.setVehicleIcon(
                holder.getBinding().imgVehicle,
                vehicleType,
                vehicleStatus);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it changes whenever the list is replaced or filtered.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<LiveTrackingItem> items) {
        this.items = items;
        this.displayedItems = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Empties the current list object in place, which also empties any list the caller passed
        // to setItems.
        items.clear();
        displayedItems.clear();
        notifyDataSetChanged();
    }

    public LiveTrackingItem getItem(int position) {
        return items.get(position);
    }

    public void setListener(LiveTrackingClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the entries of {@code itemsNew} whose {@code vehicleId} is already
     * in the list, and replaces the list with them.
     */
    public void filterByVehicleIds(ArrayList<LiveTrackingItem> itemsNew) {
        ArrayList<LiveTrackingItem> filtered = new ArrayList<>();
        for (LiveTrackingItem newItem : itemsNew) {
            for (LiveTrackingItem existing : items) {
                if (newItem.getVehicleId() == existing.getVehicleId()) {
                    filtered.add(newItem);
                    break;
                }
            }
        }
        // The current list is cleared in place before the filtered list replaces it.
        clearItems();
        setItems(filtered);
    }

    /** Callback fired when a row is tapped. */
    public interface LiveTrackingClickListener {
        void onItemClick(LiveTrackingItem item);
    }

    public final class LiveTrackingViewHolder extends RecyclerView.ViewHolder {

        private final LiveTrackVehicleBinding binding;

        public LiveTrackingViewHolder(LiveTrackVehicleBinding binder) {
            super(binder.getRoot());
            this.binding = binder;
            // Set once per holder. The item is resolved at tap time, so a recycled holder reports
            // whichever row it currently shows.
            binder.getRoot().setOnClickListener(view -> onRowClick(LiveTrackingAdapter.this, this, view));
        }

        private static void onRowClick(LiveTrackingAdapter adapter,
                                       LiveTrackingViewHolder holder,
                                       View itemView) {
            // With no listener set, taps are ignored.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(adapter.getItem(holder.getAdapterPosition()));
            }
        }

        public LiveTrackVehicleBinding getBinding() {
            return binding;
        }
    }
}
