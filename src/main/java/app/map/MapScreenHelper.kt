package app.map

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** UI, date and map helpers shared by the screens. */
class MapScreenHelper(private val context: Context) {

    companion object {
        @JvmStatic
        fun formatTime(pattern: String, millis: Long): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}
