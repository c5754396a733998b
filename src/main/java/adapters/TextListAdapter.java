/*
 * Shows a list of TextListItem texts, one ParkingViolationObjectItemBinding row each. setItems
 * swaps in a new list and refreshes every row. onCreateViewHolder inflates a row and wraps it in
 * an ItemViewHolder. onBindViewHolder asks that holder to read the item at its position from the
 * adapter's current list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ParkingViolationObjectItemBinding;

import items.TextListItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Holds the list passed to setItems by reference, so later changes the caller makes to it
     * reach the rows only on a later rebind.
     */
    private List<TextListItem> items;

    public TextListAdapter()
    {
        this.items = new ArrayList<>();
    }

    public void setItems(List<TextListItem> items)
    {

        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every position is its own view type, so a holder is never reused for a different
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ItemViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        ParkingViolationObjectItemBinding binding = ParkingViolationObjectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…nt.context),parent,false)");
        return new ItemViewHolder(binding);
    }


    /**
     * It is non-static so that bind reads the enclosing adapter's current items list.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder
    {
        private final ParkingViolationObjectItemBinding binding;

        public ItemViewHolder(@NonNull ParkingViolationObjectItemBinding binding)
        {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(TextListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;

        }

        public final void bind(int position)
        {

            // The position must be within the current list; an out-of-range position throws from
            // List.get.
            TextListItem listItem = items.get(position);
            binding.objectNo.setText(listItem.getText());
        }
    }
}
