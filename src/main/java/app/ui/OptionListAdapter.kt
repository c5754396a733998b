package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpeedItemBinding

/** The rows of the playback settings' choice dialogs: one text per row, the chosen one ticked. */
internal class OptionListAdapter(
    private val labels: List<String>,
    private val onChosen: (Int) -> Unit
) : RecyclerView.Adapter<OptionListAdapter.OptionViewHolder>() {

    var selectedIndex: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = labels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(SpeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.binding.speedTitle.text = labels[position]
        holder.binding.selectedSpeedIcon.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        holder.binding.container.setOnClickListener {
            selectedIndex = holder.bindingAdapterPosition
            onChosen(selectedIndex)
        }
    }

    class OptionViewHolder(val binding: SpeedItemBinding) : RecyclerView.ViewHolder(binding.root)
}
