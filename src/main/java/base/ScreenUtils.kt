package base

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Keyboard helper of the activities. */
object ScreenUtils {
    /** Hides the soft keyboard of [activity]; with [clearFocus] the focused view loses its focus too. */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(activity: Activity, clearFocus: Boolean = false) {
        val view: View = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        if (clearFocus) view.clearFocus()
    }
}
