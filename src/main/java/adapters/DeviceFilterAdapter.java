package adapters;

import android.view.View;

import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;

import java.util.ArrayList;

import app.ui.binding.FilterDialogListItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import app.ui.BaseRecyclerAdapter;

/**
 * Adapter for a checkable list of {@link AddDeviceSpinnerItem} rows in a filter dialog.
 *
 *   - Toggling a regular row (id != 0) updates its checkbox and passes the
 *     number of checked rows to the selection listener.
 *   - Toggling the row with id 0 applies its new check state to every row.
 */
public final class DeviceFilterAdapter
        extends BaseRecyclerAdapter<AddDeviceSpinnerItem, FilterDialogListItemBinding> {

    private String selectedIds = "0";
    private Function1<? super String, Unit> selectionListener;

    public DeviceFilterAdapter() {
        super(DeviceItemInflater.INSTANCE);
    }

    @Override
    public void bindItem(FilterDialogListItemBinding binding,
                     AddDeviceSpinnerItem item,
                     int position) {
        binding.tvValue.setText(item.getName());
        binding.chkValue.setChecked(item.isChecked());
        binding.btnDialogListItem.setOnClickListener(view -> onRowClick(item, this, binding, view));
    }

    private static void onRowClick(AddDeviceSpinnerItem item,
                                    DeviceFilterAdapter adapter,
                                    FilterDialogListItemBinding binding,
                                    View view) {
        item.setChecked(!item.isChecked());
        if (item.getId() == 0) {
            adapter.applyCheckedToAll(item.isChecked());
        } else {
            binding.chkValue.setChecked(item.isChecked());
            Function1<? super String, Unit> listener = adapter.selectionListener;
            if (listener != null) {
                listener.invoke(String.valueOf(adapter.getCheckedSelection().getSecond().size()));
            }
        }
    }

    private void applyCheckedToAll(boolean checked) {
        ArrayList<AddDeviceSpinnerItem> list = getFilteredItems();
        for (int i = 0, n = list.size(); i < n; i++) {
            list.get(i).setChecked(checked);
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(Function1<? super String, Unit> listener) {
        this.selectionListener = listener;
    }

    /** Bulk-checks (or unchecks) every row in the filtered list. */
    public void setAllChecked(boolean checked) {
        for (int i = 0, n = getFilteredItems().size(); i < n; i++) {
            getFilteredItems().get(i).setChecked(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the comma-separated ids of the checked rows (or "0" when every row
     * is checked) together with the checked rows themselves.
     */
    public Pair<String, ArrayList<AddDeviceSpinnerItem>> getCheckedSelection() {
        selectedIds = "";
        ArrayList<AddDeviceSpinnerItem> selected = new ArrayList<>();
        ArrayList<AddDeviceSpinnerItem> list = getFilteredItems();
        for (int i = 0, n = list.size(); i < n; i++) {
            if (list.get(i).getId() != 0 && list.get(i).isChecked()) {
                selected.add(list.get(i));
                selectedIds = selectedIds.length() > 0
                        ? selectedIds + "," + list.get(i).getId()
                        : String.valueOf(list.get(i).getId());
            }
        }
        if (selected.size() == getFilteredItems().size()) {
            selectedIds = "0";
        }
        return TuplesKt.to(selectedIds, selected);
    }
}
