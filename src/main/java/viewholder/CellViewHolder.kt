package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds one row of the report table: a horizontal strip of cells. */
class CellViewHolder(view: View) : RecyclerView.ViewHolder(view)
