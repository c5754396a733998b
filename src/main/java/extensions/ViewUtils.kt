package extensions

import android.view.View

/** View helpers. */
object ViewUtils {
    /** Visibility of a list's "no data" view: shown when the list has no item. */
    @JvmStatic
    fun emptyStateVisibility(count: Int): Int = if (count == 0) View.VISIBLE else View.GONE
}
