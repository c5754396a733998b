/*
 * Shows parking objects in a RecyclerView with per-row park switches, blinking rows for priority
 * objects, and red bold highlighting of the current search text. updateData stores the full list,
 * the priority ids and the query, sorts, then runs ObjectFilter. The filter swaps the displayed
 * list and refreshes. The priority id list is shared with the caller and can be changed from
 * inside a row's switch handler. Bound rows read the displayed list, the priority ids, the stored
 * parking ids from AppPreferences, and searchText, so those must be set before binding.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.map.AppPreferences
import app.map.MarkerIconFactory
import app.ui.binding.ParkingObjectItemBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.ParkingObjectBean
import java.util.Locale

class ParkingAdapter(
    private val context: Context,
    private val listener: OnItemActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private val iconProvider = MarkerIconFactory(context)
    /**
     * List the rows are bound from; publishResults replaces it with the filtered result.
     */
    private var items: ArrayList<ParkingObjectBean> = ArrayList()
    /**
     * Source list the filter searches; updateData sets it to the same list object as items.
     */
    private var allItems: ArrayList<ParkingObjectBean> = ArrayList()
    private val settingsStore = AppPreferences(context)
    /**
     * Holds the same list object passed to updateData, so removals in a switch handler also change
     * the caller's list.
     */
    private var priorityIds: ArrayList<Int> = ArrayList()
    /**
     * Query used for highlighting; both updateData and performFiltering overwrite it.
     */
    private var searchText: String = ""

    interface OnItemActionListener {
        fun onItemClick(position: Int, bean: ParkingObjectBean)
        fun onToggle(position: Int, bean: ParkingObjectBean, checked: Boolean)
    }

    // ─── Highlight helpers ────────────────────────────────────────────────────

    private fun applyHighlight(spannable: Spannable, start: Int, end: Int, view: TextView) {
        spannable.setSpan(ForegroundColorSpan(Color.RED),    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD),          start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    private fun applyHighlightStyle(spannable: Spannable, start: Int, end: Int, view: TextView) {
        spannable.setSpan(ForegroundColorSpan(Color.RED),    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD),          start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    // ─── Sorting helpers ─────────────────────────────────────────────────────

    /**
     * Compares by parking status: parking-on items sort to top.
     * Called by [sortItems].
     */
    private fun compareParkingOn(a: ParkingObjectBean, b: ParkingObjectBean): Int =
        b.isParkingOnOff.compareTo(a.isParkingOnOff)

    /**
     * Compares by selection (priority) IDs: selected items sort to top.
     * Called by [sortItems].
     */
    private fun compareByPriority(a: ParkingObjectBean, b: ParkingObjectBean): Int {
        // Priority here is looked up by vehicleId, while bind checks objectId.
        val aSelected = priorityIds.contains(a.vehicleId)
        val bSelected = priorityIds.contains(b.vehicleId)
        return when {
            aSelected == bSelected -> 0
            aSelected -> -1
            bSelected -> 1
            else -> 0
        }
    }

    // ─── Public API ───────────────────────────────────────────────────────────

    fun updateData(
        items: ArrayList<ParkingObjectBean>,
        alIds: ArrayList<Int>,
        searchingText: String
    ) {
        // The query is saved before filtering so rows bound by sortItems' refresh already
        // highlight it.
        this.searchText = searchingText
        this.priorityIds = alIds
        this.items = items
        this.allItems = items
        // Sorting comes before filtering, so the filtered list keeps the sorted order of allItems.
        sortItems()
        filter.filter(searchingText)
    }

    /**
     * Reads the displayed list, so after filtering only matching parking-on objects are returned.
     */
    fun getParkingOnIds(): ArrayList<String> {
        val parkingIds = ArrayList<String>()
        for (bean in items) {
            if (bean.isParkingOnOff) {
                parkingIds.add(bean.vehicleId.toString())
            }
        }
        return parkingIds
    }

    fun sortItems() {
        // Both sorts are stable, so the second decides the main order and the first survives as a
        // tie-break. For example, [A off, B on priority, C on] becomes [B, C, A] after the first
        // sort and stays [B, C, A] after the second.
        items.sortWith { a, b -> compareParkingOn(a, b) }
        items.sortWith { a, b -> compareByPriority(a, b) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int          = items.size
    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getFilter(): Filter          = ObjectFilter()

    // ─── ViewHolder ───────────────────────────────────────────────────────────

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ParkingObjectItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ParkingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ParkingViewHolder).bind(position)
    }

    inner class ParkingViewHolder(private val vh: ParkingObjectItemBinding) :
        RecyclerView.ViewHolder(vh.getRoot()) {

        fun bind(position: Int) {
            val item = items[position]
            // The position and item are captured now, so a click reports the values from this
            // bind.
            vh.getRoot().setOnClickListener { listener?.onItemClick(position, item) }

            val vehicleNo = item.objectNumber
            vh.objectNoText.text = vehicleNo
            vh.addressText.text  = item.location

            vh.objectImage.setImageDrawable(
                ContextCompat.getDrawable(context, iconProvider.getMapIconRes(item.objectType, item.objectStatus))
            )

            // The old listener is cleared first so setting isChecked below cannot fire onToggle
            // for a recycled row.
            vh.parkSwitch.setOnCheckedChangeListener(null)

            // The switch is usable only for stopped objects or priority objects. Its checked state
            // comes from the saved parking ids, matched as strings of objectId.
            if (item.objectStatus.equals("stop", ignoreCase = true) ||
                priorityIds.contains(item.objectId)
            ) {
                vh.parkSwitch.isEnabled = true
                val parkingObjIds = settingsStore.getParkingObjectIds()
                val isParking     = parkingObjIds.contains(item.objectId.toString())
                vh.parkSwitch.isChecked = isParking
                vh.parkSwitch.visibility = View.VISIBLE
            } else {
                vh.parkSwitch.isEnabled  = false
                vh.parkSwitch.isChecked  = false
                vh.parkSwitch.visibility = View.INVISIBLE
            }

            // A new blink animation is loaded on each bind and shared with the switch handler
            // below.
            val animation = AnimationUtils.loadAnimation(context, R.anim.blink)

            // Restore animation state for selected vehicles
            if (priorityIds.contains(item.objectId)) {
                vh.bgBlinkView.alpha = 1.0f
                vh.bgBlinkView.startAnimation(animation)
            } else {
                vh.bgBlinkView.alpha = 0.0f
                vh.bgBlinkView.clearAnimation()
                animation.cancel()
                animation.reset()
            }

            // Attached only after the initial checked state is set, so it reacts only to user
            // changes.
            vh.parkSwitch.setOnCheckedChangeListener { _, isChecked ->
                listener?.onToggle(position, item, isChecked)
                // Unchecking stops the blink and drops the object from the priority ids. A moving
                // priority object also gets its switch disabled and unchecked.
                if (!isChecked) {
                    vh.bgBlinkView.alpha = 0.0f
                    vh.bgBlinkView.clearAnimation()
                    animation.cancel()
                    animation.reset()

                    if (!item.objectStatus.equals("stop", ignoreCase = true) &&
                        priorityIds.contains(item.objectId)
                    ) {
                        vh.parkSwitch.isEnabled = false
                        vh.parkSwitch.isChecked = false
                    }

                    priorityIds.remove(item.objectId)
                }
            }

            // Highlight search query
            val vehicleNoLower = vehicleNo!!.lowercase(Locale.ENGLISH)
            val addressLower   = item.location!!.lowercase(Locale.ENGLISH)

            // Assumes searchText is already lowercase. For example, the query "ab" on "XABY" gives
            // start 1 and end 3. An empty query matches at 0 and spans nothing.
            if (vehicleNoLower.contains(searchText)) {
                val start     = vehicleNoLower.indexOf(searchText)
                val end       = start + searchText.length
                val spannable = Spannable.Factory.getInstance()
                    .newSpannable(vh.objectNoText.text)
                applyHighlightStyle(spannable, start, end, vh.objectNoText)
            }

            if (addressLower.contains(searchText)) {
                val start     = addressLower.indexOf(searchText)
                val end       = start + searchText.length
                val spannable = Spannable.Factory.getInstance()
                    .newSpannable(vh.addressText.text)
                applyHighlight(spannable, start, end, vh.addressText)
            }
        }
    }

    // ─── Filter ───────────────────────────────────────────────────────────────

    private inner class ObjectFilter : Filter() {
        /**
         * Runs on the Filter's worker thread. It also updates searchText for the next bind.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            searchText = constraint.toString()
            val results = FilterResults()
            // An empty constraint keeps a copy of every item in allItems.
            val tempList = ArrayList(allItems)

            if (constraint.isNotEmpty()) {
                tempList.clear()
                // A row matches if its objectNumber or location contains the lowercased query.
                val queryString = constraint.toString().lowercase(Locale.ROOT)
                for (i in allItems.indices) {
                    if (allItems[i].objectNumber!!.lowercase(Locale.ROOT).contains(queryString) ||
                        allItems[i].location!!.lowercase(Locale.ROOT).contains(queryString)
                    ) {
                        tempList.add(allItems[i])
                    }
                }
            }
            results.count  = tempList.size
            results.values = tempList
            return results
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // Runs on the main thread and replaces the displayed list with the filter's copy;
            // allItems is left unchanged.
            items = results.values as ArrayList<ParkingObjectBean>
            notifyDataSetChanged()
        }
    }
}
