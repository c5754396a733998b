/*
 * Shows nearby vehicles, one vehicle number per row, and narrows them by a typed query.
 * updateItems sets both the full list and the shown list. The filter always searches the full list
 * and replaces only the shown list, so clearing the query brings every item back. getView, getItem
 * and getCount read the shown list, so they follow the latest published result.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.taltator.flitrack.vts.models.FindNearbyVehicleModel
import java.util.Locale

class NearbyVehicleAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private var displayedItems = arrayListOf<FindNearbyVehicleModel>()
    private var allItems = arrayListOf<FindNearbyVehicleModel>()

    /**
     * The caller's list is stored by reference, not copied, so later changes the caller makes to
     * it show up here.
     */
    fun updateItems(items: ArrayList<FindNearbyVehicleModel>) {
        displayedItems = items
        allItems = items
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): FindNearbyVehicleModel = displayedItems[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view =
            LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)

        view.findViewById<TextView>(android.R.id.text1)?.text = displayedItems[position].vehicleNumber
        return view
    }

    override fun getCount(): Int = displayedItems.size

    override fun getItemId(position: Int): Long = 0

    override fun getFilter(): Filter = NearbyVehicleFilter()

    private inner class NearbyVehicleFilter : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null query returns count 0, which publishResults ignores, so the shown list stays
            // as it was.
            if (sequence == null) return filterResults
            if (sequence.isNotEmpty()) {
                // Matching is a case-insensitive substring test: query "ka01" keeps "KA01AB1234"
                // and "XKA015" but not "KA1".
                val constraint = sequence.toString().lowercase(Locale.getDefault())
                val resultList = ArrayList<FindNearbyVehicleModel>()
                for (i in allItems) {
                    if (i.vehicleNumber.lowercase(Locale.getDefault()).contains(constraint)) {
                        resultList.add(i)
                    }
                }
                filterResults.count = resultList.size
                filterResults.values = resultList
            } else {
                filterResults.count = allItems.size
                // An empty query publishes the full list itself, restoring every row.
                filterResults.values = allItems
            }
            return filterResults
        }

        override fun publishResults(sequence: CharSequence?, filterResults: FilterResults?) {
            // Any result with count 0 stops here, including a query with no matches, so the rows
            // already on screen stay.
            if (filterResults == null || filterResults.count <= 0) return
            @Suppress("UNCHECKED_CAST")
            displayedItems = filterResults.values as ArrayList<FindNearbyVehicleModel>
            notifyDataSetChanged()
        }
    }

}
