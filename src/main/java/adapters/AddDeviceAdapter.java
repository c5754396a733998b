/*
 * Shows a list of label/value rows: each item's id is resolved as a string resource for the label,
 * and its name fills the value. setItems swaps in a whole list and redraws it, onCreateViewHolder
 * inflates a row binding, and onBindViewHolder leaves the work to the holder, which reads its item
 * back from the adapter's shared list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EditGpsDeviceItemBinding;

import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;

import java.util.ArrayList;

public final class AddDeviceAdapter extends RecyclerView.Adapter<AddDeviceAdapter.AddDeviceViewHolder> {
    private ArrayList<AddDeviceSpinnerItem> items = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list appear only after
     * another notify call.
     */
    public final void setItems(ArrayList<AddDeviceSpinnerItem> gpsDeviceItems) {
        items = gpsDeviceItems;
        notifyDataSetChanged();
    }

    public final class AddDeviceViewHolder extends RecyclerView.ViewHolder {
        private final EditGpsDeviceItemBinding binding;

        public AddDeviceViewHolder(EditGpsDeviceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindData() {
            // Looks up the item by the holder's current adapter position, not by the position
            // given to onBindViewHolder. getId() must be a valid string resource id because it is
            // passed to getString.
            binding.fieldName.setText(itemView.getContext().getString(items.get(getAdapterPosition()).getId()));
            binding.fieldValue.setText(items.get(getAdapterPosition()).getName());
        }
    }

    @Override
    public void onBindViewHolder(AddDeviceViewHolder holder, int position) {
        holder.bindData();
    }

    @Override
    public AddDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddDeviceViewHolder(
                EditGpsDeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
