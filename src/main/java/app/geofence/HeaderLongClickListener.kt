package app.geofence

import android.widget.TextView
import android.widget.Toast

/** Lets a long press on a column title show the whole title. */
class HeaderLongClickListener : (TextView, Int) -> Unit {
    override fun invoke(titleView: TextView, column: Int) {
        titleView.setOnLongClickListener {
            Toast.makeText(titleView.context, titleView.text, Toast.LENGTH_SHORT).show()
            true
        }
    }
}
