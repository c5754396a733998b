/*
 * Shows vehicle numbers in a list and narrows them with a typed query. updateModels points both
 * the source and displayed lists at the given list. The filter always searches the source list and
 * publishes a new displayed list, which getCount, getItem and getView then read. Rows are inflated
 * once and then reused through the binding kept in the view's tag.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.ItemFindMyVehicleBinding
import com.taltator.flitrack.vts.models.LiveTrackingVehicleFind
import java.util.Locale

class VehicleListAdapter2(private val context: Context) : BaseAdapter(), Filterable {

    private var displayedModels: ArrayList<LiveTrackingVehicleFind> = ArrayList()
    private var sourceModels: ArrayList<LiveTrackingVehicleFind> = ArrayList()

    fun updateModels(models: ArrayList<LiveTrackingVehicleFind>) {
        // Both fields share the caller's list rather than a copy; the filter only reassigns
        // displayedModels and never edits sourceModels in place.
        sourceModels = models
        displayedModels = models
        notifyDataSetChanged()
    }

    override fun getCount(): Int = displayedModels.size

    override fun getItem(position: Int): Any = displayedModels[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val model: LiveTrackingVehicleFind = displayedModels[position]

        var binding: ItemFindMyVehicleBinding
        val view: View
        if (convertView == null) {
            val inflater: LayoutInflater = LayoutInflater.from(parent?.context)
            binding = ItemFindMyVehicleBinding.inflate(inflater, parent, false)
            view = binding.root
            // The background is set only on first inflation; recycled rows keep it because
            // convertView is the same view object.
            binding.root.setBackgroundColor(Color.parseColor("#FFEEEFEF"))
            view.tag = binding
        } else {
            binding = convertView.tag as ItemFindMyVehicleBinding
            view = convertView
        }

        binding.vehicleNumber.text = model.vehicleNumber
        // The colour is reset on every bind, so a reused row always shows black text.
        binding.vehicleNumber.setTextColor(ResourcesCompat.getColor(context.resources, android.R.color.black, null))

        return view
    }

    override fun getFilter(): Filter {
        return VehicleFilter()
    }

    inner class VehicleFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            if (constraint.isNotEmpty()) {
                val filteredList = ArrayList<LiveTrackingVehicleFind>()
                for (item in sourceModels) {
                    // The vehicle number is lowercased with Locale.ROOT and the query with the
                    // default locale, then tested as a substring: "mh12" keeps "MH12AB" but not
                    // "MH1".
                    if (item.vehicleNumber.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.getDefault())))
                        filteredList.add(item)
                }
                results.count = filteredList.size
                results.values = filteredList
            } else {
                results.count = sourceModels.size
                // An empty query publishes the source list itself, restoring every row.
                results.values = sourceModels
            }
            return results
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            // Any non-null result is applied, even an empty list, so a query with no matches shows
            // no rows.
            results?.values?.let {
                @Suppress("UNCHECKED_CAST")
                displayedModels = it as ArrayList<LiveTrackingVehicleFind>
                notifyDataSetChanged()
            }
        }
    }
}
