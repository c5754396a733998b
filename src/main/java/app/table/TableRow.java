package app.table;

import java.util.ArrayList;

/** A row of a report table: its cells, in column order. */
public interface TableRow {
    ArrayList<TableCell> getTableRowData();
}
