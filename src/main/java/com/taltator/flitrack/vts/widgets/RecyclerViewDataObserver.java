package com.taltator.flitrack.vts.widgets;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {
    final BaseRecyclerView recyclerView;

    RecyclerViewDataObserver(BaseRecyclerView baseRecyclerView) {
        this.recyclerView = baseRecyclerView;
    }

    @Override
    public void a() {
        super.a();
        BaseRecyclerView.refreshEmptyState(this.recyclerView);
    }

    @Override
    public void d(int i, int i2) {
        super.d(i, i2);
        BaseRecyclerView.refreshEmptyState(this.recyclerView);
    }

    @Override
    public void f(int i, int i2) {
        super.f(i, i2);
        BaseRecyclerView.refreshEmptyState(this.recyclerView);
    }
}
