/*
 * Shows vehicle service rows (number, insurance, tax, cf and a type icon) in a RecyclerView,
 * filters them by vehicle number, and colors the matched part of the number red. addVehicles
 * appends to the full list and makes the passed list the visible one. The filter builds a subset
 * from the full list and records the lowercase query in currentQuery, then publishResults swaps
 * the visible list. onBindViewHolder reads currentQuery to place the highlight, and clearItems
 * empties both lists and resets the query.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayVehicleServiceBinding
import com.taltator.flitrack.vts.models.VehicleServiceBean
import java.util.Locale
import app.map.MarkerIconFactory

class VehicleListAdapter(private val context: Context) : RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder>(),
    Filterable {

    private val imageLoader = MarkerIconFactory(context)
    /**
     * Lowercased text of the last filter run; it is written inside performFiltering and read while
     * binding rows.
     */
    private var currentQuery = ""

    private var items = ArrayList<VehicleServiceBean>()
    /**
     * Full unfiltered set, which grows with each addVehicles call.
     */
    private val allItems = ArrayList<VehicleServiceBean>()

    fun addVehicles(list: ArrayList<VehicleServiceBean>) {
        // items becomes the caller's list itself, while allItems gets that list's elements
        // appended after any earlier ones.
        items = list
        allItems.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        currentQuery = ""
        items.clear()
        allItems.clear()
        notifyDataSetChanged()
    }

    fun getItemAt(position: Int): VehicleServiceBean {
        return items[position]
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val bean = getItemAt(holder.adapterPosition)

        holder.binding.vehicleNumberText.text = bean.vehicleNo
        holder.binding.insuranceText.text = bean.insurance
        holder.binding.taxText.text = bean.tax
        holder.binding.cfText.text = bean.cf

        val imageView = holder.binding.vehicleImage
        // The "RUNNING" state is passed for every row, whatever the bean holds.
        imageLoader.setVehicleIcon(imageView, bean.vehicletype, "RUNNING")

        val veh = bean.vehicleNo.lowercase(Locale.ROOT)

        // Highlight the part of the vehicle number that matches the current query
        if (veh.contains(currentQuery)) {

            // Example: vehicleNo "KA01AB" lowercases to "ka01ab", and query "01" gives startPos 2
            // and endPos 4, so "01" turns red. An empty query matches at 0 and yields a
            // zero-length span.
            val startPos = veh.indexOf(currentQuery)
            val endPos = startPos + currentQuery.length

            val spannable = Spannable.Factory.getInstance().newSpannable(holder.binding.vehicleNumberText.text)
            spannable.setSpan(ForegroundColorSpan(Color.RED),
                startPos,
                endPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            holder.binding.vehicleNumberText.text = spannable
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val binding = LayVehicleServiceBinding.inflate(LayoutInflater.from(context), parent, false)
        return VehicleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                val filterResults = FilterResults()
                // Stored before matching so that rows bound after publishResults highlight this
                // query.
                currentQuery = charString

                if (charString.isEmpty()) {
                    filterResults.values = allItems
                    filterResults.count = allItems.size
                } else {
                    val filteredSensors = ArrayList<VehicleServiceBean>()
                    for (serviceBean in allItems) {
                        // Keeps a vehicle when its lowercased number contains the query anywhere,
                        // not only as a prefix.
                        if (serviceBean.vehicleNo.lowercase(Locale.ROOT).contains(charString)) {
                            filteredSensors.add(serviceBean)
                        }
                    }
                    filterResults.values = filteredSensors
                    filterResults.count = filteredSensors.size
                }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Null values leave the list unchanged, and a failed cast is only logged, which
                // also leaves items as they were.
                filterResults.values?.let {
                    try {
                        items = it as ArrayList<VehicleServiceBean>
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    class VehicleViewHolder(val binding: LayVehicleServiceBinding) : RecyclerView.ViewHolder(binding.root)
}
