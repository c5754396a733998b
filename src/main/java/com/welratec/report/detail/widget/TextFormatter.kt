package com.welratec.report.detail.widget

/** Formats the text the report widgets show: a missing value (null) is shown empty. */
class TextFormatter {
    companion object {
        fun format(text: String?): String = if (text == null || text == "null") "" else text
    }
}
