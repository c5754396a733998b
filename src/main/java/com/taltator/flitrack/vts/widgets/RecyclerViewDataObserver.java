/*
 * Adapter observer that asks its BaseRecyclerView to refresh its empty state after a full data
 * change, an insertion or a removal, letting the base observer run first each time.
 */
package com.taltator.flitrack.vts.widgets;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {
    final BaseRecyclerView recyclerView;

    /**
     * The constructor is package-private, so instances are created from within this package, each
     * bound to one list.
     */
    RecyclerViewDataObserver(BaseRecyclerView baseRecyclerView) {
        this.recyclerView = baseRecyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        BaseRecyclerView.refreshEmptyState(this.recyclerView);
    }

    @Override
    public void onItemRangeInserted(int i, int i2) {
        super.onItemRangeInserted(i, i2);
        BaseRecyclerView.refreshEmptyState(this.recyclerView);
    }

    @Override
    public void onItemRangeRemoved(int i, int i2) {
        super.onItemRangeRemoved(i, i2);
        BaseRecyclerView.refreshEmptyState(this.recyclerView);
    }
}
