package base

import android.view.View

/** Told when one of the report table's scrolling parts moves, so the others can follow. */
interface ScrollSyncListener {
    fun onScrollChanged(scrollView: View, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int)
}
