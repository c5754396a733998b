package app.table;

import android.view.Gravity;

import com.welratec.report.overview.ColumnType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A column of a report table. Callers that leave values out pass a mask whose bit n marks
 * argument n as "use the default", as compiled Kotlin default arguments do.
 */
public final class TableHeader {
    private final String title;
    private final float width;
    private final boolean isSortable;
    private final int gravity;
    private final String sortKey;
    private final ColumnType columnType;
    private final boolean isSearchable;

    /**
     * The form Kotlin callers with named arguments compile to when only title and gravity are named:
     * a width of 0 stands for the defaults of width, sortable and searchable.
     */
    public TableHeader(String title, float width, boolean isSortable, int gravity, String sortKey,
                       ColumnType columnType, boolean isSearchable) {
        this(title, width, isSortable, gravity, sortKey, columnType, isSearchable, width == 0 ? 70 : 0, null);
    }

    private TableHeader(String title, float width, boolean isSortable, int gravity, String sortKey,
                        ColumnType columnType, boolean isSearchable, boolean resolved) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.width = width;
        this.isSortable = isSortable;
        this.gravity = gravity;
        this.sortKey = sortKey == null ? "" : sortKey;
        this.columnType = columnType == null ? ColumnType.STRING : columnType;
        this.isSearchable = isSearchable;
    }

    public TableHeader(String title, float width, boolean isSortable, int gravity, String sortKey,
                       ColumnType columnType, boolean isSearchable, int mask, DefaultConstructorMarker marker) {
        this(title,
                (mask & 2) != 0 ? 120f : width,
                (mask & 4) != 0 || isSortable,
                (mask & 8) != 0 ? Gravity.CENTER : gravity,
                (mask & 16) != 0 ? "" : sortKey,
                (mask & 32) != 0 ? ColumnType.STRING : columnType,
                (mask & 64) != 0 || isSearchable, true);
    }

    public TableHeader(String title, float width) {
        this(title, width, false, 0, null, null, false, 124, null);
    }

    public TableHeader(String title) {
        this(title, 0, false, 0, null, null, false, 126, null);
    }

    public final String getTitle() {
        return this.title;
    }

    public final float getWidth() {
        return this.width;
    }

    public final boolean isSortable() {
        return this.isSortable;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final String getSortKey() {
        return this.sortKey;
    }

    public final ColumnType getColumnType() {
        return this.columnType;
    }

    public final boolean isSearchable() {
        return this.isSearchable;
    }
}
