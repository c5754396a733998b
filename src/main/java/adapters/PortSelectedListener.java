/*
 * Reacts to a spinner choice in one port allocation row by updating the adapter's selectedPorts
 * entry for that row's property. A real port produces a PortSelection with mode "U" or "I",
 * depending on the item's checked flag. Choosing the entry whose name equals the select string
 * produces a "D" entry for checked items and removes the entry for unchecked ones. The listener
 * reads the adapter's map and Context through the adapter's static accessors.
 */
package adapters;

import android.view.View;
import android.widget.AdapterView;

import app.map.MapScreenHelper;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;
import com.taltator.flitrack.vts.models.PortAllocationItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PortSelectedListener implements AdapterView.OnItemSelectedListener {
    final PortSpinnerAdapter spinnerAdapter;
    final PortAllocationAdapter.PortAllocationViewHolder holder;
    final PortAllocationAdapter adapter;
    final PortAllocationItem item;

    PortSelectedListener(PortSpinnerAdapter spinnerAdapter, PortAllocationAdapter.PortAllocationViewHolder holder, PortAllocationAdapter adapter, PortAllocationItem item) {
        this.spinnerAdapter = spinnerAdapter;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position_, long l) {
        // The view must be non-null; a null view throws here.
        Intrinsics.checkNotNullParameter(view, "view");
        // The spinner's current position is read instead of the position argument.
        AddDeviceSpinnerItem portName = spinnerAdapter.getItem(holder.getBinding().portSpinner.getSelectedItemPosition());
        String portNameStr = portName.getName();
        // A snapshot of the keys, so the map can be walked by index.
        ArrayList hTPortName = new ArrayList(PortAllocationAdapter.getSelectedPorts(adapter).keySet());
        if (!Intrinsics.areEqual(portNameStr, PortAllocationAdapter.getContext(adapter).getResources().getString(R.string.select))) {
            int size = PortAllocationAdapter.getSelectedPorts(adapter).size();
            // Duplicate check: if any stored selection already uses this port name, the spinner is
            // reset to entry 0 and a toast is shown.
            for (int j = 0; j < size; j++) {
                Object get = PortAllocationAdapter.getSelectedPorts(adapter).get(hTPortName.get(j));
                Intrinsics.checkNotNull(get);
                String name = ((PortAllocationAdapter.PortSelection) get).getSelectItem().getName();
                if (Intrinsics.areEqual(name, portNameStr)) {
                    holder.getBinding().portSpinner.setSelection(0);
                    MapScreenHelper.Companion.showToast(PortAllocationAdapter.getContext(adapter), "This port already selected");
                    break;
                }
            }
            // The new entry replaces any earlier entry for this property.
            PortAllocationAdapter.PortSelection selectedPort = adapter.new PortSelection(item, portName);
            if (item.isChecked()) {
                selectedPort.setMode("U");
            } else {
                selectedPort.setMode("I");
            }
            PortAllocationAdapter.getSelectedPorts(adapter).put(item.getPropertyName(), selectedPort);
        } else {
            // Clearing an unchecked item drops its entry, leaving nothing to send for it.
            if (!item.isChecked()) {
                PortAllocationAdapter.getSelectedPorts(adapter).remove(item.getPropertyName());
                return;
            }
            PortAllocationAdapter.PortSelection selectedPort2 = adapter.new PortSelection(item, portName);
            selectedPort2.setMode("D");
            PortAllocationAdapter.getSelectedPorts(adapter).put(item.getPropertyName(), selectedPort2);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
