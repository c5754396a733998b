/*
 * Lists playback trips, one row per TripWisePlaybackItem.Trip held in a list that setTrips
 * replaces and clearTrips empties in place. onCreateViewHolder builds TripViewHolder rows, and
 * onBindViewHolder delegates to bindTrip. bindTrip fills the row from the trip at the holder's
 * adapter position and wires the trip icon to the listener given to the constructor.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem;

import java.util.ArrayList;

import app.ui.binding.PlaybackTripItemBinding;

/**
 * Adapter for a list of {@link TripWisePlaybackItem.Trip} rows. Tapping a
 * row's trip icon passes the trip to the {@link TripClickListener}.
 */
public final class TripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<TripWisePlaybackItem.Trip> trips = new ArrayList<>();
    /**
     * Called without a null check in onTripClick, so a null listener makes an icon tap throw
     * NullPointerException.
     */
    private TripClickListener listener;

    public TripAdapter(Context context, TripClickListener iPlaybackTripClickListener) {
        this.listener = iPlaybackTripClickListener;
    }

    public final void setTrips(ArrayList<TripWisePlaybackItem.Trip> alTripData) {
        // Keeps the caller's list object. clearTrips later empties that same object.
        this.trips = alTripData;
        notifyDataSetChanged();
    }

    public final void clearTrips() {
        trips.clear();
        notifyDataSetChanged();
    }

    public final String getStartDate(int position) {
        // An empty list yields "" instead of throwing. With a non-empty list, an out-of-range
        // position still throws IndexOutOfBoundsException.
        return trips.size() > 0 ? trips.get(position).getStartDate() : "";
    }

    public final TripWisePlaybackItem.Trip getTrip(int position) {
        TripWisePlaybackItem.Trip trip = trips.get(position);
        return trip;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TripAdapter.TripViewHolder) holder).bindTrip();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlaybackTripItemBinding bindings = PlaybackTripItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new TripAdapter.TripViewHolder(bindings);
    }

    /**
     * Callback invoked when the user taps a trip row's icon.
     */
    public interface TripClickListener {
        void onTripClicked(TripWisePlaybackItem.Trip trip);
    }

    /**
     * Binds a single {@link TripWisePlaybackItem.Trip} into the row layout's
     * views. Tapping the row's icon dispatches the trip to the parent
     * adapter's {@link TripClickListener}.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder {
        private final PlaybackTripItemBinding binding;

        public TripViewHolder(PlaybackTripItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static void onTripClick(TripAdapter adapter,
                                         TripWisePlaybackItem.Trip tripInfo,
                                         View view) {
            adapter.listener.onTripClicked(tripInfo);
        }

        public final void bindTrip() {
            // Reads by adapter position, so the bind call's position argument is not needed here.
            TripWisePlaybackItem.Trip tripInfo = trips.get(getAdapterPosition());

            // Trips are numbered from one: position 0 shows "1" and position 4 shows "5".
            binding.tvTripCount.setText(String.valueOf(getAdapterPosition() + 1));
            binding.tvTripStartEndTime.setText(
                    tripInfo.getStartTime() + " " + tripInfo.getEndTime());
            binding.tvSourceAddress.setText(tripInfo.getStartLocation());
            binding.tvDestinationAddress.setText(tripInfo.getEndLocation());
            binding.tvDriverName.setText(tripInfo.getDriverInfo());
            binding.tvRunningValue.setText(tripInfo.getTotalDuration());
            // Values are converted with String.valueOf. If any of them is an int, passing it
            // straight to setText would be read as a string resource id.
            binding.tvDistanceValue.setText(String.valueOf(tripInfo.getTotalDistance()));
            binding.tvAvgSpeedValue.setText(String.valueOf(tripInfo.getAvgSpeed()));
            binding.tvAlertValue.setText(String.valueOf(tripInfo.getNoOfAlert()));

            // Re-set on every bind so the lambda captures this row's trip. Otherwise a recycled
            // holder would report the trip it showed before.
            binding.ivSingleTrip.setOnClickListener(
                    view -> onTripClick(TripAdapter.this, tripInfo, view));
        }
    }
}
