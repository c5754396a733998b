/*
 * Shows a checklist of companies in a filter dialog, where an item with company id 0 acts as a
 * select-all row. A row click toggles that item's checked flag, and each change reports the number
 * of checked companies, as a string, to an optional selection listener. getCheckedSelection walks
 * the filtered items to build both a comma-separated id string and the list of checked items.
 * selectAll and the id-0 row set every filtered item at once and then redraw the list.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogListItemBinding;

import com.taltator.flitrack.vts.models.CompanyItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.Unit;

public final class CompanySelectAdapter extends BaseRecyclerAdapter<CompanyItem, FilterDialogListItemBinding> {
    /**
     * Rebuilt on each getCheckedSelection call: null when nothing is checked, otherwise the
     * checked ids joined by commas.
     */
    private String selectedIds;
    /**
     * Receives the checked count as text; while it is null, changes are not reported.
     */
    private Function1<? super String, Unit> selectionListener;

    public CompanySelectAdapter() {
        super(CompanyItemInflater.INSTANCE);
    }

    public final void setSelectionListener(Function1<? super String, Unit> listener) {
        selectionListener = listener;
    }

    @Override
    public void bindItem(FilterDialogListItemBinding binding, CompanyItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvValue.setText(item.getCompanyName());
        binding.chkValue.setChecked(item.isChecked());
        binding.btnDialogListItem.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(binding, "$binding");
            // The model is flipped before the branch so the id-0 row's new state is what
            // setAllChecked copies to every item.
            item.setChecked(!item.isChecked());
            if (item.getCompanyId() == 0) {
                setAllChecked(item.isChecked());
                return;
            }
            // Only the tapped checkbox is updated here, instead of a full redraw.
            binding.chkValue.setChecked(item.isChecked());
            Function1 listener = selectionListener;
            if (listener != null) {
                listener.invoke(String.valueOf(((ArrayList) getCheckedSelection().getSecond()).size()));
            }
        });
    }

    private void setAllChecked(boolean isChecked) {
        ArrayList<CompanyItem> items = getFilteredItems();
        int count = items.size();
        for (int index = 0; index < count; index++) {
            items.get(index).setChecked(isChecked);
        }
        Function1 listener = selectionListener;
        if (listener != null) {
            listener.invoke(String.valueOf(((ArrayList) getCheckedSelection().getSecond()).size()));
        }
        // A full redraw is needed because any visible checkbox may have changed.
        notifyDataSetChanged();
    }

    public final Pair<String, ArrayList<CompanyItem>> getCheckedSelection() {
        selectedIds = "";
        ArrayList<CompanyItem> selectedItems = new ArrayList();
        ArrayList<CompanyItem> items = getFilteredItems();
        int count = items.size();
        for (int index = 0; index < count; index++) {
            // Id 0 is skipped, so the select-all row never appears in the result or the count.
            // Example: ids 0, 5 and 7 all checked give "5,7" and a two-item list.
            if (items.get(index).getCompanyId() != 0 && items.get(index).isChecked()) {
                selectedItems.add(items.get(index));
                String str = selectedIds;
                Intrinsics.checkNotNull(str);
                selectedIds = str.length() > 0 ? selectedIds + "," + items.get(index).getCompanyId() : String.valueOf(items.get(index).getCompanyId());
            }
        }
        // An empty id string becomes null, so callers get null rather than "" when nothing is
        // chosen.
        if (Intrinsics.areEqual(selectedIds, "")) {
            selectedIds = null;
        }
        return TuplesKt.to(selectedIds, selectedItems);
    }

    public final void selectAll(boolean allSelected) {
        int count = getFilteredItems().size();
        for (int index = 0; index < count; index++) {
            getFilteredItems().get(index).setChecked(allSelected);
        }
        if (allSelected) {
            Function1 listener = selectionListener;
            if (listener != null) {
                // Reports the whole filtered size directly instead of recounting through
                // getCheckedSelection, so an id-0 row in the list is included in this number.
                listener.invoke(String.valueOf(getFilteredItems().size()));
            }
        } else {
            Function1 listener2 = selectionListener;
            if (listener2 != null) {
                listener2.invoke("0");
            }
        }
        notifyDataSetChanged();
    }
}
