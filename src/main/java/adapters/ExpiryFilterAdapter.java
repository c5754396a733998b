/*
 * A checklist of expiry filter types in which the entry with id -1 stands for "all". Tapping that
 * entry sets every filtered entry to its new state. Tapping any other entry flips it and
 * recomputes the "all" entry from the full list. getSelectedIds then joins the ids of the checked
 * filtered entries with commas.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogListItemBinding;

import com.taltator.flitrack.vts.models.ExpiryFilterItem;

import java.util.ArrayList;

public final class ExpiryFilterAdapter extends BaseRecyclerAdapter<ExpiryFilterItem, FilterDialogListItemBinding> {

    /**
     * Starts as "-1" but is overwritten with a new result on every getSelectedIds call.
     */
    private String selectedIds = "-1";

    public ExpiryFilterAdapter() {
        super(ExpiryFilterInflater.INSTANCE);
    }

    @Override
    public void bindItem(FilterDialogListItemBinding binding, ExpiryFilterItem item, int position) {
        binding.tvValue.setText(item.getTypeName());
        binding.chkValue.setChecked(item.isChecked());
        // The click flips the bound item itself, so the model holds the checked state and each
        // redraw reads it back through isChecked.
        binding.btnDialogListItem.setOnClickListener(view -> {
            item.setChecked(!item.isChecked());
            // Toggling "all" goes through setAllChecked, which changes only the currently filtered
            // entries, while the recompute below scans the full list.
            if (item.getId() == -1) {
                setAllChecked(item.isChecked());
            } else {
                binding.chkValue.setChecked(item.isChecked());
                // the first entry ("all") is checked only while every other entry is checked
                boolean allChecked = true;
                for (ExpiryFilterItem it : getItems()) {
                    if (it.getId() != -1 && !it.isChecked()) {
                        allChecked = false;
                    }
                }
                getItems().get(0).setChecked(allChecked);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Walks the filtered entries in order. For example, with -1, 3 and 5 checked it returns
     * "-1,3,5", and with nothing checked it returns "".
     */
    public final String getSelectedIds() {
        selectedIds = "";
        ArrayList<ExpiryFilterItem> selectedItems = new ArrayList<>();
        ArrayList<ExpiryFilterItem> filteredItems = getFilteredItems();
        int size = filteredItems.size();
        for (int index = 0; index < size; index++) {
            if (filteredItems.get(index).isChecked()) {
                selectedItems.add(filteredItems.get(index));

                selectedIds = selectedIds.length() > 0
                        ? selectedIds + "," + filteredItems.get(index).getId()
                        : String.valueOf(filteredItems.get(index).getId());
            }
        }

        return selectedIds;
    }

    private void setAllChecked(boolean b) {
        ArrayList<ExpiryFilterItem> filteredItems = getFilteredItems();
        int size = filteredItems.size();
        for (int index = 0; index < size; index++) {
            filteredItems.get(index).setChecked(b);
        }
        notifyDataSetChanged();
    }
}
