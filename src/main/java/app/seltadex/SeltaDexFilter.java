package app.seltadex;

import com.taltator.flitrack.vts.models.SeltaDexSummaryItem;

import app.table.TableAdapter;

/** The railway employee report's row filter (the table searches its searchable columns). */
public final class SeltaDexFilter implements TableAdapter.RowFilter<SeltaDexSummaryItem> {
}
