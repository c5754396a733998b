/*
 * Binds vehicle rows for a filter dialog in one of two modes fixed at construction. In selectable
 * mode a tap on the row flips the item's checked flag. Otherwise the checkbox is hidden and a tap
 * passes the vehicle to onItemClick. Tapping the row with vehicle id 0, or calling selectAll,
 * changes every filtered item and redraws the list. After checks change, onNameChanged receives a
 * count as text, and getSelection gathers the checked vehicles and their comma-joined ids.
 */
package adapters;

import android.view.View;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogListItemBinding;

import com.taltator.flitrack.vts.models.VehicleItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class VehicleFilterAdapter extends BaseRecyclerAdapter<VehicleItem, FilterDialogListItemBinding> {
    private Function1<? super String, Unit> onNameChanged;
    private Function1<? super VehicleItem, Unit> onItemClick;

    /**
     * Rebuilt on every getSelection call; it holds comma-joined vehicle ids.
     */
    private  String selectedNames;
    private final boolean selectable;

    public VehicleFilterAdapter(boolean selectable) {
        super(VehicleBindingInflater.INSTANCE);
        this.selectable = selectable;
    }

    // Default-argument constructor: bit 0 of mask makes selectable default to true.
    public VehicleFilterAdapter(boolean selectable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : selectable);
    }

    public final void setOnNameChangedListener(Function1<? super String, Unit> listener) {
        this.onNameChanged = listener;
    }

    @Override
    public void bindItem(FilterDialogListItemBinding binding, VehicleItem item, int position) {
        binding.tvValue.setText(item.getVehicleName());
        // The checkbox is set from the item on every bind, because a recycled row still shows the
        // state of its previous item.
        if (this.selectable) {
            binding.chkValue.setChecked(item.isChecked());
            binding.btnDialogListItem.setOnClickListener(v -> onItemCheckToggled(item, this, binding, v));
        } else {
            binding.chkValue.setVisibility(View.GONE);
            binding.btnDialogListItem.setOnClickListener(v -> onItemClicked(VehicleFilterAdapter.this, item, v));
        }

    }

    public final void setOnItemClickListener(Function1<? super VehicleItem, Unit> listener) {
        this.onItemClick = listener;
    }

    /**
     * Reports the full filtered count, which includes an id-0 row if one exists; with five rows,
     * one of them id 0, selectAll(true) sends "5" while tapping the id-0 row sends "4".
     */
    public final void selectAll(boolean isChecked) {
        int size = this.getFilteredItems().size();

        for (int i = 0; i < size; ++i) {
            VehicleItem item = this.getFilteredItems().get(i);
            item.setChecked(isChecked);
        }

        Function1 listener;
        if (isChecked) {
            listener = this.onNameChanged;
            if (listener != null) {
                listener.invoke(String.valueOf(this.getFilteredItems().size()));
            }
        } else {
            listener = this.onNameChanged;
            if (listener != null) {
                listener.invoke("0");
            }
        }

        this.notifyDataSetChanged();
    }

    // A vehicle id of 0 marks the row that toggles every item.
    private static  final void onItemCheckToggled(VehicleItem $item, VehicleFilterAdapter this$0, FilterDialogListItemBinding $binding, View v) {
        $item.setChecked(!$item.isChecked());
        if ($item.getVehicelId() == 0) {
            this$0.setAllChecked($item.isChecked());
        } else {
            // Only this row's checkbox is updated in place, with no redraw; the count comes from
            // getSelection, which skips the id-0 row.
            $binding.chkValue.setChecked($item.isChecked());
            Function1 listener = this$0.onNameChanged;
            if (listener != null) {
                listener.invoke(String.valueOf(((ArrayList)this$0.getSelection().getSecond()).size()));
            }
        }
    }

    /**
     * Redraws every row so that the other checkboxes show the new state.
     */
    private final void setAllChecked(boolean isChecked) {
        ArrayList items = this.getFilteredItems();
        int size = items.size();

        for(int i = 0; i < size; ++i) {
            ((VehicleItem)items.get(i)).setChecked(isChecked);
        }

        Function1 listener = this.onNameChanged;
        if (listener != null) {
            listener.invoke(String.valueOf(((ArrayList)this.getSelection().getSecond()).size()));
        }

        this.notifyDataSetChanged();
    }

    /**
     * Collects the checked vehicles and their ids joined by commas; the ids are null when none is checked.
     */
    public final Pair<String, ArrayList<VehicleItem>> getSelection() {
        // Reset first so that ids from an earlier call do not carry over.
        this.selectedNames = "";
        ArrayList selected = new ArrayList();
        ArrayList items = this.getFilteredItems();
        int size = items.size();

        for(int i = 0; i < size; ++i) {
            if (((VehicleItem)items.get(i)).getVehicelId() != 0 && ((VehicleItem)items.get(i)).isChecked()) {
                selected.add(items.get(i));
                CharSequence names = (CharSequence)this.selectedNames;
                Intrinsics.checkNotNull(names);
                // With checked ids 7 and 12, the string becomes "7" and then "7,12".
                if (names.length() > 0) {
                    this.selectedNames = this.selectedNames + "," + ((VehicleItem)items.get(i)).getVehicelId();
                } else {
                    this.selectedNames = String.valueOf(((VehicleItem)items.get(i)).getVehicelId());
                }
            }
        }

        // Because an id-0 item never counts, checking only that row also yields null here.
        if (Intrinsics.areEqual(this.selectedNames, "")) {
            this.selectedNames = null;
        }

        return TuplesKt.to(this.selectedNames, selected);
    }

    /**
     * Handles taps in non-selectable mode; it does nothing if no listener has been set.
     */
    private static  final void onItemClicked(VehicleFilterAdapter this$0, VehicleItem it, View v) {
        Function1 listener = this$0.onItemClick;
        if (listener != null) {
            listener.invoke(it);
        }

    }
}
