package app.geofence

import android.widget.TextView

/** Told a column title was tapped; the table sorts the column itself, so nothing more is done. */
class HeaderClickListener : (Int, String, String, TextView?) -> Unit {
    override fun invoke(column: Int, title: String, sortKey: String, titleView: TextView?) {
    }
}
