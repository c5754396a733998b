/*
 * Lists permissions, each with a name, a description and an icon that depends on whether its value
 * is 0, and reports taps to a PermissionClickListener by adapter position. setPermissions replaces
 * the list and redraws it. onCreateViewHolder inflates a row binding held by PermissionViewHolder,
 * and onBindViewHolder fills that binding from the shared list.
 */
package adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.PermissionItem;

import java.util.ArrayList;

import app.ui.binding.PermissionListBinding;

public final class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {
    private ArrayList<PermissionItem> listPermission = new ArrayList<>();
    /**
     * May be null, in which case taps do nothing.
     */
    private final PermissionClickListener clickListener;

    public PermissionAdapter(PermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the given list itself, not a copy, and redraws every row.
     */
    public final void setPermissions(ArrayList<PermissionItem> items) {
        listPermission = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        PermissionItem itemContent = listPermission.get(position);
        holder.getBinding().tvPermissionName.setText(itemContent.getPermissionName());
        holder.getBinding().tvPermissionDescription.setText(itemContent.getPermissionDescription());
        // Logs each bound permission value at error level under the tag "adapter".
        Log.e("adapter", "" + itemContent.getPermissionValue());
        // A value of 0 shows the selected settings icon; any other value shows the not-selected
        // icon.
        if (itemContent.getPermissionValue() == 0) {
            holder.getBinding().ivPermission.setImageResource(R.drawable.ic_setting_selected);
        } else {
            holder.getBinding().ivPermission.setImageResource(R.drawable.ic_settings_not_selected);
        }
        // Replaces the row's listener on every bind and reads the position when the click happens,
        // so it reports where the row is now, not where it was bound.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onPermissionSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PermissionViewHolder(
                PermissionListBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }

    @Override
    public int getItemCount() {
        return listPermission.size();
    }

    public final class PermissionViewHolder extends RecyclerView.ViewHolder {
        private final PermissionListBinding binding;

        public PermissionViewHolder(PermissionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PermissionListBinding getBinding() {
            return binding;
        }
    }

    /**
     * Receives the adapter position of the tapped row, which indexes the list last passed to
     * setPermissions.
     */
    public interface PermissionClickListener {
        void onPermissionSelected(int position);
    }
}
