/*
 * Shows map types as a single-choice checklist and keeps the chosen row in selectedPosition, with
 * -1 meaning none. Binding the row that matches selectedPosition re-reports it to the item-click
 * callback. Clicking a different row reports the new choice, redraws the old row and moves
 * selectedPosition. getSelectedItem reads the current choice from the filtered items.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogListItemBinding;

import com.taltator.flitrack.vts.models.MapTypeBean.TypesEntity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MapTypeAdapter extends BaseRecyclerAdapter<TypesEntity, FilterDialogListItemBinding> {
    /**
     * Index into the filtered items; -1 means nothing is chosen.
     */
    private int selectedPosition;

    static {
        // The Companion has no members, and the instance created here is discarded.
        new Companion(null);
    }

    public MapTypeAdapter() {
        super(MapTypeInflater.INSTANCE);
        selectedPosition = -1;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Returns null for -1; any other value must be a valid index into the filtered items, or get
     * throws.
     */
    public final TypesEntity getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        return getFilteredItems().get(selectedPosition);
    }

    @Override
    public void bindItem(FilterDialogListItemBinding binding, TypesEntity item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvValue.setText(item.getTypeName());
        if (selectedPosition == -1) {
            binding.chkValue.setChecked(false);
        } else {
            binding.chkValue.setChecked(selectedPosition == position);
            // This runs on every bind of the selected row, so the callback can fire again each
            // time that row is rebound.
            if (binding.chkValue.isChecked()) {
                Function2<Integer, TypesEntity, Unit> callback = getItemClickListener();
                if (callback != null) {
                    callback.invoke(position, item);
                }
            }
        }
        binding.btnDialogListItem.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(binding, "$binding");
            Intrinsics.checkNotNullParameter(item, "$item");
            binding.chkValue.setChecked(true);
            if (selectedPosition != position) {
                Function2<Integer, TypesEntity, Unit> callback = getItemClickListener();
                if (callback != null) {
                    callback.invoke(position, item);
                }
                // The previous row is notified before selectedPosition changes. By the time it
                // rebinds, selectedPosition already holds the new position, so its box is drawn
                // unchecked.
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
