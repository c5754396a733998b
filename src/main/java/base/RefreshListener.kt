package base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Told when the user pulls the report table down to reload it. */
interface RefreshListener {
    fun onRefresh(swipeRefresh: SwipeRefreshLayout)
}
