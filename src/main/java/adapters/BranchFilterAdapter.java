package adapters;

import android.view.View;

import com.taltator.flitrack.vts.models.BranchItem;

import java.util.ArrayList;

import app.ui.binding.FilterDialogListItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import app.ui.BaseRecyclerAdapter;

/**
 * Adapter for a checkable list of {@link BranchItem} rows in a filter dialog.
 *
 *   - Toggling the row with branch id 0 applies its new check state to every
 *     row and reports the checked count via {@link #selectionListener}.
 *   - Toggling any specific branch updates its checkbox and reports the
 *     number of checked branches via {@link #selectionListener}.
 */
public final class BranchFilterAdapter
        extends BaseRecyclerAdapter<BranchItem, FilterDialogListItemBinding> {

    private String selectedIds;
    private Function1<? super String, Unit> selectionListener;

    public BranchFilterAdapter() {
        super(BranchItemInflater.INSTANCE);
    }

    @Override
    public void bindItem(FilterDialogListItemBinding binding, BranchItem item, int position) {
        binding.tvValue.setText(item.getBranchName());
        binding.chkValue.setChecked(item.isChecked());
        binding.btnDialogListItem.setOnClickListener(view -> onRowClick(item, this, binding, view));
    }

    private static void onRowClick(BranchItem item, BranchFilterAdapter adapter, FilterDialogListItemBinding binding, View view) {
        item.setChecked(!item.isChecked());
        if (item.getBranchId() == 0) {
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
        ArrayList<BranchItem> list = getFilteredItems();
        for (int i = 0, n = list.size(); i < n; i++) {
            list.get(i).setChecked(checked);
        }
        Function1<? super String, Unit> listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(String.valueOf(getCheckedSelection().getSecond().size()));
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(Function1<? super String, Unit> listener) {
        this.selectionListener = listener;
    }

    /** Bulk-checks (or clears) every row in the filtered list. */
    public void setAllChecked(boolean checked) {
        for (int i = 0, n = getFilteredItems().size(); i < n; i++) {
            getFilteredItems().get(i).setChecked(checked);
        }
        if (checked) {
            Function1<? super String, Unit> listener = this.selectionListener;
            if (listener != null) {
                listener.invoke(String.valueOf(getFilteredItems().size()));
            }
        } else {
            Function1<? super String, Unit> listener = this.selectionListener;
            if (listener != null) {
                listener.invoke("0");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the comma-separated ids of the checked branches (or null when
     * none is checked) together with the checked branches themselves.
     */
    public Pair<String, ArrayList<BranchItem>> getCheckedSelection() {
        selectedIds = "";
        ArrayList<BranchItem> selected = new ArrayList<>();
        ArrayList<BranchItem> list = getFilteredItems();
        for (int i = 0, n = list.size(); i < n; i++) {
            if (list.get(i).getBranchId() != 0 && list.get(i).isChecked()) {
                selected.add(list.get(i));
                selectedIds = selectedIds.length() > 0
                        ? selectedIds + "," + list.get(i).getBranchId()
                        : String.valueOf(list.get(i).getBranchId());
            }
        }
        if (Intrinsics.areEqual(selectedIds, "")) {
            selectedIds = null;
        }
        return TuplesKt.to(selectedIds, selected);
    }
}
