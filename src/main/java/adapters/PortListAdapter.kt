package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayPortBinding
import com.taltator.avtrackpro.vts.R
import touch.PortItemListener
import java.util.Collections

/**
 * The ports shown for each vehicle on the dashboard: a checked port is shown, and the order of the
 * list (changed by dragging a row's handle) is the order they are shown in. The setting is a
 * comma-separated list of the checked ports in order.
 */
class PortListAdapter(
    private val mContext: Context,
    private val dragListener: PortItemListener
) : RecyclerView.Adapter<PortListAdapter.PortViewHolder>() {

    private val ports = ArrayList<PortRow>()

    class PortRow(val name: String, var isChecked: Boolean)

    fun setPortData(portInfo: String?) {
        ports.clear()
        val checked = (portInfo ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        for (name in checked) {
            if (ports.none { it.name.equals(name, ignoreCase = true) }) {
                ports.add(PortRow(name, true))
            }
        }
        for (name in ALL_PORTS) {
            if (ports.none { it.name.equals(name, ignoreCase = true) }) {
                ports.add(PortRow(name, false))
            }
        }
        notifyDataSetChanged()
    }

    fun getCheckedPorts(): String =
        ports.filter { it.isChecked }.joinToString(",") { it.name }

    /** Moves a dragged row to where it was dropped. */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) Collections.swap(ports, i, i + 1)
        } else {
            for (i in fromPosition downTo toPosition + 1) Collections.swap(ports, i, i - 1)
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount(): Int = ports.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortViewHolder =
        PortViewHolder(LayPortBinding.inflate(LayoutInflater.from(mContext), parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: PortViewHolder, position: Int) {
        val row = ports[position]
        holder.binding.portNameText.text = row.name
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked = row.isChecked
        holder.binding.checkBox.setOnCheckedChangeListener { _, isChecked -> row.isChecked = isChecked }
        val handle: View? = holder.binding.root.findViewById(R.id.handleView)
        handle?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(holder)
            }
            false
        }
    }

    class PortViewHolder(val binding: LayPortBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val ALL_PORTS = arrayOf("IGNITION", "POWER", "GPS", "AC", "DOOR", "FUEL", "SEATBELT")
    }
}
