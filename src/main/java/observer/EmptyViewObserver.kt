package observer

import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.overview.widget.BaseRecyclerView

/** Shows the list's empty view whenever its adapter's items change. */
class EmptyViewObserver(private val recyclerView: BaseRecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        BaseRecyclerView.refreshEmptyState(recyclerView)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        BaseRecyclerView.refreshEmptyState(recyclerView)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        BaseRecyclerView.refreshEmptyState(recyclerView)
    }
}
