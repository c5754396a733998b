package app.map

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/** UI, date and map helpers shared by the screens. */
class MapScreenHelper(private val context: Context) {

    companion object {
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int =
            (dp * context.resources.displayMetrics.density).roundToInt()

        @JvmStatic
        fun formatTime(pattern: String, millis: Long): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}
