package adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.taltator.flitrack.vts.models.MachineItems;

import java.util.ArrayList;

import app.ui.binding.MachineItemBinding;
import app.map.MapScreenHelper;
import app.ui.BaseRecyclerAdapter;
import kotlin.collections.CollectionsKt;

/**
 * Adapter for the machine-hours list. Each row is bound to a
 * {@link MachineItems} bean and displays the idle / inactive / working /
 * machine-hour values, the vehicle number and a formatted time.
 *
 * A single {@link MachineLabelProvider} is registered so the list can be
 * filtered by vehicle number.
 */
public final class MachineItemAdapter
        extends BaseRecyclerAdapter<MachineItems, MachineItemBinding> {

    public MachineItemAdapter(Context mContext) {
        super(MachineItemInflater.INSTANCE);
        addFilters(new MachineLabelProvider());
    }

    /** Returns the row's vehicle-number view. */
    @Override
    public ArrayList<TextView> getTextViews(MachineItemBinding itemView) {
        TextView[] views = new TextView[1];
        AppCompatTextView tvVehicleNo = itemView.vehicleNo;
        views[0] = tvVehicleNo;
        return CollectionsKt.arrayListOf(views);
    }

    @Override
    public void bindItem(MachineItemBinding itemView, MachineItems item, int position) {
        itemView.idleValue.setText(item.getIdleHour());
        itemView.inactiveValue.setText(item.getInactiveHour());
        itemView.workingHrValue.setText(item.getWorkingHour());
        itemView.machineValue.setText(item.getMachineHour());
        itemView.vehicleNo.setText(item.getVehicleNo());
        itemView.dateText.setText(
                MapScreenHelper.Companion.formatDate("hh:mm a", item.getDateMillies()));
    }
}
