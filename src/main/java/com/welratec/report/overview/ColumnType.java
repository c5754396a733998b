package com.welratec.report.overview;

/** How a report table column compares its values when sorted. */
public enum ColumnType {
    STRING,
    DOUBLE
}
