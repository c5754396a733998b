package app.table;

import kotlin.jvm.internal.Intrinsics;

/** One cell of a report table row; a custom row spans the table with customText. */
public final class TableCell {
    private final String value;
    private final boolean isCustomRow;
    private final String customText;

    public TableCell(String value) {
        this(value, false, "");
    }

    public TableCell(String value, boolean isCustomRow, String customText) {
        Intrinsics.checkNotNullParameter(customText, "customText");
        this.value = value == null ? "" : value;
        this.isCustomRow = isCustomRow;
        this.customText = customText;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isCustomRow() {
        return this.isCustomRow;
    }

    public final String getCustomText() {
        return this.customText;
    }
}
