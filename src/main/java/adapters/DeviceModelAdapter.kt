package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.ui.binding.SpinnerItemBinding
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import java.util.Locale

/** The GPS device models offered while the user types a model name. */
class DeviceModelAdapter(private val mContext: Context) : BaseAdapter(), Filterable {
    private var displayedItems: ArrayList<AddDeviceSpinnerItem> = ArrayList()
    private var allItems: ArrayList<AddDeviceSpinnerItem> = ArrayList()

    fun setItems(items: ArrayList<AddDeviceSpinnerItem>) {
        allItems = ArrayList(items)
        displayedItems = ArrayList(items)
        notifyDataSetChanged()
    }

    fun addItems(items: ArrayList<AddDeviceSpinnerItem>) {
        allItems.addAll(items)
        displayedItems = ArrayList(allItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        allItems.clear()
        displayedItems.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = displayedItems.size

    override fun getItem(position: Int): AddDeviceSpinnerItem = displayedItems[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            SpinnerItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        } else {
            convertView.tag as SpinnerItemBinding
        }
        binding.text.text = displayedItems[position].name
        binding.root.tag = binding
        return binding.root
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val query = constraint?.toString()?.lowercase(Locale.ROOT) ?: ""
                val filtered = if (query.isEmpty()) {
                    ArrayList(allItems)
                } else {
                    ArrayList(allItems.filter { it.name.lowercase(Locale.ROOT).contains(query) })
                }
                results.values = filtered
                results.count = filtered.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val values = results?.values ?: return
                displayedItems = values as ArrayList<AddDeviceSpinnerItem>
                notifyDataSetChanged()
            }

            override fun convertResultToString(resultValue: Any?): CharSequence =
                (resultValue as? AddDeviceSpinnerItem)?.name ?: ""
        }
    }
}
