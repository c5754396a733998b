/*
 * A checklist of groups in which groupId 0 stands for "all". It reports the number of selected
 * groups, as a string, to an optional listener. Tapping "all" sets every filtered group and
 * reports the count; tapping another group flips it and reports the count from getSelection.
 * getSelection builds the comma-joined ids and the list of checked groups, skipping group 0, and
 * selectAll sets every filtered group from outside the list.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogListItemBinding;

import com.taltator.flitrack.vts.models.GroupItem;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupAdapter extends BaseRecyclerAdapter<GroupItem, FilterDialogListItemBinding> {

    /**
     * Rebuilt on every getSelection call, and null when no group other than 0 is checked.
     */
    private String selectedIds;

    /**
     * Optional listener; it receives counts as strings, for example "2".
     */
    private Function1<? super String, Unit> selectionListener;

    public GroupAdapter() {
        super(GroupInflater.INSTANCE);
    }

    @Override
    public void bindItem(FilterDialogListItemBinding binding, GroupItem item, int position) {
        binding.tvValue.setText(item.getGroupName());
        binding.chkValue.setChecked(item.isChecked());
        binding.btnDialogListItem.setOnClickListener(view -> {
            item.setChecked(!item.isChecked());
            // The "all" row does not set its own checkbox here; setAllChecked redraws every row
            // instead.
            if (item.getGroupId() == 0) {
                setAllChecked(item.isChecked());
            } else {
                binding.chkValue.setChecked(item.isChecked());
                // Copies the listener to a local variable so that the null check and the call use
                // the same reference.
                Function1<? super String, Unit> listener = selectionListener;
                if (listener != null) {
                    listener.invoke(String.valueOf(getSelection().getSecond().size()));
                }
            }
        });
    }

    /**
     * For example, with groups 0, 4 and 7 checked among the filtered items, this returns ("4,7",
     * [group 4, group 7]) and the listener receives "2". With nothing checked it returns (null,
     * empty list).
     */
    public final Pair<String, ArrayList<GroupItem>> getSelection() {
        selectedIds = "";
        ArrayList<GroupItem> selectedItems = new ArrayList<>();
        ArrayList<GroupItem> filteredItems = getFilteredItems();
        int size = filteredItems.size();
        for (int index = 0; index < size; index++) {
            if (filteredItems.get(index).getGroupId() != 0) {
                if (filteredItems.get(index).isChecked()) {
                    selectedItems.add(filteredItems.get(index));

                    selectedIds = selectedIds.length() > 0
                            ? selectedIds + "," + filteredItems.get(index).getGroupId()
                            : String.valueOf(filteredItems.get(index).getGroupId());
                }
            }
        }
        if ("".equals(selectedIds))
            selectedIds = null;

        return TuplesKt.to(selectedIds, selectedItems);
    }

    public final void setSelectionListener(Function1<? super String, Unit> selectionListener) {
        this.selectionListener = selectionListener;
    }

    private void setAllChecked(boolean b) {
        ArrayList<GroupItem> filteredItems = getFilteredItems();
        int size = filteredItems.size();
        for (int index = 0; index < size; index++) {
            filteredItems.get(index).setChecked(b);
        }
        // Reports the count before notifyDataSetChanged, using getSelection, so group 0 is not
        // counted.
        Function1<? super String, Unit> listener = selectionListener;
        if (listener != null) {
            listener.invoke(String.valueOf(getSelection().getSecond().size()));
        }
        notifyDataSetChanged();
    }

    /**
     * When selecting, it reports the size of the whole filtered list, with every row counted; when
     * clearing, it reports "0". Neither path calls getSelection.
     */
    public final void selectAll(boolean b) {
        int size = getFilteredItems().size();
        for (int index = 0; index < size; index++) {
            getFilteredItems().get(index).setChecked(b);
        }
        Function1<? super String, Unit> listener = selectionListener;
        if (b) {
            if (listener != null) {
                listener.invoke(String.valueOf(getFilteredItems().size()));
            }
        } else {
            if (listener != null) {
                listener.invoke("0");
            }
        }
        notifyDataSetChanged();
    }
}
