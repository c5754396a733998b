package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DrawerItemBinding
import com.taltator.flitrack.vts.models.DrawerItem

/** The navigation drawer's entries (icon and label) of the signed-in user; a tap reports the entry's position. */
class DrawerAdapter(
    private val userName: String,
    private val mContext: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder>() {

    private var drawerItems = ArrayList<DrawerItem>()

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setDrawerItems(items: ArrayList<DrawerItem>) {
        drawerItems = items
        notifyDataSetChanged()
    }

    /** The label of the entry at [position]. */
    fun getItem(position: Int): String = drawerItems[position].label

    override fun getItemCount(): Int = drawerItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder =
        DrawerViewHolder(DrawerItemBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        val item = drawerItems[position]
        holder.binding.drawerLabel.text = item.label
        if (item.imageId != 0) {
            holder.binding.drawerIcon.setImageResource(item.imageId)
        } else {
            holder.binding.drawerIcon.setImageDrawable(null)
        }
        holder.binding.root.setOnClickListener { listener.onItemClick(holder.adapterPosition) }
    }

    class DrawerViewHolder(val binding: DrawerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
