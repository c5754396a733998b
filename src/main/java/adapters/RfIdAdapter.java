/*
 * Shows RFID report rows, each with branch and company labels, the RFID value, a date-time hint
 * and the weapon type with its id. The item list is replaced by setItems and emptied by
 * clearItems, and both methods trigger a full redraw.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RfidReportBinding;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.RfIdItem;

import java.util.ArrayList;

public final class RfIdAdapter extends RecyclerView.Adapter<RfIdAdapter.RfIdViewHolder> {
    private final Context context;
    private ArrayList<RfIdItem> items = new ArrayList<>();

    public RfIdAdapter(Context mContext) {
        super();
        this.context = mContext;
    }

    public final void setItems(ArrayList<RfIdItem> rfIdItems) {

        // Keeps the caller's list object, not a copy, so clearItems later empties that same list
        // for the caller as well.
        this.items = rfIdItems;
        this.notifyDataSetChanged();

    }

    public final void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RfIdAdapter.RfIdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's context.
        RfidReportBinding binding = RfidReportBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new RfIdViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RfIdViewHolder holder, int position) {
        RfIdItem item = this.items.get(position);
        // Labels come from string resources and are joined with " :  " to the value, for example
        // the branch label followed by " :  " and the branch name.
        holder.getBinding().branch.setText(this.context.getString(R.string.branch) + " :  " + item.getBranch());
        holder.getBinding().company.setText(this.context.getString(R.string.company) + " :  " + item.getCompany());
        holder.getBinding().rfId.setText(item.getRfId());
        // The date-time is set as a hint, so it appears only while the view has no text of its
        // own.
        holder.getBinding().dateTime.setHint(item.getDateTime());
        // The weapon id is shown in parentheses after the type: type "A" and id "7" give "A( 7 )".
        holder.getBinding().weaponType.setText(item.getWeaponType() + "( " + item.getWeaponId() + " )");

    }

    public static final class RfIdViewHolder extends RecyclerView.ViewHolder {
        private final RfidReportBinding binding;

        public final RfidReportBinding getBinding() {
            return binding;
        }

        public RfIdViewHolder(RfidReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
