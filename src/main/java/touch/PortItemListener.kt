package touch

import androidx.recyclerview.widget.RecyclerView

/** Told when the user grabs a port's handle, so the list can start dragging that row. */
interface PortItemListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
