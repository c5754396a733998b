/*
 * Lists a device's port properties, each with a checkbox and a port spinner, and records the
 * user's port choices in selectedPorts keyed by property name. Each PortSelection pairs a property
 * with the chosen spinner entry and a mode: "I" for a choice on an unchecked item, "U" for a new
 * choice on a checked one, "D" for clearing a checked one. PortSelectedListener writes these on
 * spinner changes, and the checkbox listener writes "D" or removes entries. toPortDataJson and
 * toPortArrayJson serialize the stored selections, and countPendingChanges counts those not marked
 * "D". setPortData supplies the rows and also drops earlier selections.
 */
package adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayPortAllocationBinding;

import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;
import com.taltator.flitrack.vts.models.PortAllocationItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PortAllocationAdapter extends RecyclerView.Adapter<PortAllocationAdapter.PortAllocationViewHolder> {
    /**
     * Used for the inflater and the spinner adapters, and, through getContext, for
     * PortSelectedListener's string lookup and toast.
     */
    private final Context context;
    /**
     * When true, bind preselects the spinner entry whose name equals the item's stored port name.
     */
    private final boolean selectedPortMode;
    /**
     * Keyed by property name, so each property has at most one entry and a later put replaces the
     * earlier one. Hashtable iteration order is unspecified, so the order of the JSON output is
     * too.
     */
    private final Hashtable<String, PortSelection> selectedPorts;
    /**
     * setPortData replaces this with the caller's list rather than a copy, so clearPortData
     * empties that same list.
     */
    private ArrayList<PortAllocationItem> portData;

    /**
     * One pending change for one property; mode stays null until a listener sets it.
     */
    final class PortSelection {
        private String mode;
        private PortAllocationItem portItem;
        private AddDeviceSpinnerItem selectItem;

        public PortSelection(PortAllocationItem portAllocationItem, AddDeviceSpinnerItem portSelectData) {
            Intrinsics.checkNotNullParameter(portAllocationItem, "portAllocationItem");
            Intrinsics.checkNotNullParameter(portSelectData, "portSelectData");
            portItem = portAllocationItem;
            selectItem = portSelectData;
        }

        public final PortAllocationItem getPortItem() {
            return portItem;
        }

        public final AddDeviceSpinnerItem getSelectItem() {
            return selectItem;
        }

        public final String getMode() {
            return mode;
        }

        public final void setMode(String str) {
            mode = str;
        }
    }

    public PortAllocationAdapter(Context mContext, boolean isPortAllocationEnabled) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        selectedPortMode = isPortAllocationEnabled;
        selectedPorts = new Hashtable();
        portData = new ArrayList();
    }

    // Accessors used by PortSelectedListener.
    public static final Hashtable getSelectedPorts(PortAllocationAdapter adapter) {
        return adapter.selectedPorts;
    }

    public static final Context getContext(PortAllocationAdapter adapter) {
        return adapter.context;
    }

    public final void setPortData(ArrayList<PortAllocationItem> portAllocationItems) {
        Intrinsics.checkNotNullParameter(portAllocationItems, "portData");
        // Old selections are dropped because they refer to the previous rows.
        selectedPorts.clear();
        portData = portAllocationItems;
        notifyDataSetChanged();
    }

    public final void clearPortData() {
        // Clears the list in place but leaves selectedPorts untouched.
        portData.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds {"port_data":[...]} with one object per stored selection, including its mode, so "D"
     * entries are sent too. If a JSONException occurs, the loop stops, port_data is never added
     * and the result is "{}".
     */
    public final String toPortDataJson() {
        JSONArray jsonArray = new JSONArray();
        JSONObject objMain = new JSONObject();
        // Iterates a copy of the values, so the map is not read through a live view during the
        // loop.
        ArrayList<PortSelection> values = new ArrayList<>(selectedPorts.values());
        try {
            int size = values.size();
            for (int i = 0; i < size; i++) {
                JSONObject json = new JSONObject();
                PortSelection portSelection = values.get(i);
                PortSelection selectedPort = portSelection;
                PortAllocationItem portItem = selectedPort.getPortItem();
                AddDeviceSpinnerItem selectItem = selectedPort.getSelectItem();
                json.put("MODELPORTSPECIFICATIONID", portItem.getPropertyId());
                json.put("PROPERTYCATEGORY", portItem.getPropertyCategory());
                json.put("PROPERTYNAME", portItem.getPropertyName());
                json.put("DEVICEPORTSPECIFICATIONID", portItem.getDevicePortSpeciId());
                json.put("MODE", selectedPort.getMode());
                json.put("PORTALLOCATIONID", selectItem.getId());
                json.put("PORTNAME", selectItem.getName());
                jsonArray.put(json);
            }
            objMain.put("port_data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jSONObject = objMain.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "objMain.toString()");
        return jSONObject;
    }

    /**
     * Counts selections whose mode is not "D". Example: modes I, U and D give 2, and an entry with
     * a null mode also counts.
     */
    public final int countPendingChanges() {
        int count = 0;
        ArrayList<PortSelection> values = new ArrayList<>(selectedPorts.values());
        int size = values.size();
        for (int i = 0; i < size; i++) {
            PortSelection portSelection = values.get(i);
            if (!Intrinsics.areEqual(portSelection.getMode(), "D")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a bare array with no mode field. On a JSONException, the array built so far is
     * returned.
     */
    public final String toPortArrayJson() {
        JSONArray jsonArray = new JSONArray();
        ArrayList<PortSelection> values = new ArrayList<>(selectedPorts.values());
        try {
            int size = values.size();
            for (int i = 0; i < size; i++) {
                JSONObject json = new JSONObject();
                PortSelection portSelection = values.get(i);
                PortSelection selectedPort = portSelection;
                PortAllocationItem portItem = selectedPort.getPortItem();
                AddDeviceSpinnerItem selectItem = selectedPort.getSelectItem();
                json.put("DEVICEPORTSPECIFICATIONID", portItem.getDevicePortSpeciId());
                json.put("PROPERTYNAME", portItem.getPropertyName());
                json.put("READINGTYPE", portItem.getPropertyCategory());
                json.put("PORTALLOCATION", selectItem.getName());
                jsonArray.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonArray2 = jsonArray.toString();
        Intrinsics.checkNotNullExpressionValue(jsonArray2, "jsonArray.toString()");
        return jsonArray2;
    }

    @Override
    public void onBindViewHolder(PortAllocationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The spinner starts disabled and is re-enabled below only for checked items, because a
        // recycled row may carry a previous row's state.
        holder.getBinding().portSpinner.setEnabled(false);
        // Cleared before setChecked runs later in bind, so restoring the state does not trigger
        // this row's uncheck logic.
        holder.getBinding().propertyNameCheckBox.setOnCheckedChangeListener(null);
        Object obj = portData.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "arrayList[position]");
        PortAllocationItem item = (PortAllocationItem) obj;
        holder.getBinding().propertyNameCheckBox.setText(item.getPropertyName());
        // A fresh spinner adapter is made on each bind, and the listeners below capture this
        // instance.
        PortSpinnerAdapter adPort = new PortSpinnerAdapter(context);
        ArrayList<AddDeviceSpinnerItem> alSpinner = item.getAlPortData();
        Intrinsics.checkNotNullExpressionValue(alSpinner, "alSpinner");
        adPort.setItems(alSpinner);
        holder.getBinding().portSpinner.setAdapter(adPort);
        // A tap on the surrounding layout opens the spinner's dropdown.
        holder.getBinding().spinnerLayout.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(holder, "$holder");
            holder.getBinding().portSpinner.performClick();
        });
        // Example: if the stored name matches entry 2, the spinner opens on entry 2; with no match
        // it stays on its default entry.
        if (selectedPortMode) {
            Log.e("SELECTEDPORT_NAME", item.getSelectedPortName());
            int size = alSpinner.size();
            for (int i = 0; i < size; i++) {
                AddDeviceSpinnerItem addDeviceSpinnerItem = alSpinner.get(i);
                if (Intrinsics.areEqual(item.getSelectedPortName(), addDeviceSpinnerItem.getName())) {
                    holder.getBinding().portSpinner.setSelection(i);
                    break;
                }
            }
        }
        // Set after the preselection; an Android spinner reports its selection after layout, so
        // this listener can still fire for the initial position.
        holder.getBinding().portSpinner.setOnItemSelectedListener(new PortSelectedListener(adPort, holder, this, item));
        // This is the model's flag, so the spinner is enabled only for items that were already
        // checked.
        if (item.isChecked()) {
            holder.getBinding().propertyNameCheckBox.setChecked(true);
            holder.getBinding().portSpinner.setEnabled(true);
            holder.getBinding().spinnerLayout.setClickable(true);
        } else {
            holder.getBinding().propertyNameCheckBox.setChecked(false);
            holder.getBinding().spinnerLayout.setClickable(false);
        }
        holder.getBinding().propertyNameCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            Intrinsics.checkNotNullParameter(holder, "$holder");
            Intrinsics.checkNotNullParameter(adPort, "$adPort");
            Intrinsics.checkNotNullParameter(item, "$item");
            // Checking only enables the spinner; nothing is recorded until a port is picked.
            if (isChecked) {
                holder.getBinding().portSpinner.setEnabled(true);
                holder.getBinding().propertyNameCheckBox.setChecked(true);
                return;
            }
            holder.getBinding().propertyNameCheckBox.setChecked(false);
            holder.getBinding().portSpinner.setEnabled(false);
            AddDeviceSpinnerItem portName = adPort.getItem(holder.getBinding().portSpinner.getSelectedItemPosition());
            String portNameStr = portName.getName();
            if (selectedPorts.containsKey(portNameStr)) {
                // For an item checked in the model, unchecking records a "D" entry with the
                // current spinner choice; otherwise the property's pending entry is removed.
                if (item.isChecked()) {
                    AddDeviceSpinnerItem selectItem = adPort.getItem(holder.getBinding().portSpinner.getSelectedItemPosition());
                    PortSelection selectedPort = new PortSelection(item, selectItem);
                    selectedPort.setMode("D");
                    selectedPorts.put(item.getPropertyName(), selectedPort);
                } else {
                    selectedPorts.remove(item.getPropertyName());
                }
            }
            // Resetting to entry 0 can also trigger PortSelectedListener, which then handles entry
            // 0.
            holder.getBinding().portSpinner.setSelection(0);
        });
    }

    @Override
    public PortAllocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches row views itself.
        LayPortAllocationBinding binding = LayPortAllocationBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026mContext), parent, false)");
        return new PortAllocationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return portData.size();
    }

    /**
     * Holds the row binding so that bind can reach the checkbox, the spinner and its layout.
     */
    public final class PortAllocationViewHolder extends RecyclerView.ViewHolder {
        private final LayPortAllocationBinding binding;

        public PortAllocationViewHolder(LayPortAllocationBinding layPortAllocationBinding) {
            super(layPortAllocationBinding.getRoot());
            Intrinsics.checkNotNullParameter(layPortAllocationBinding, "binding");
            binding = layPortAllocationBinding;
        }

        public final LayPortAllocationBinding getBinding() {
            return binding;
        }
    }
}
