/*
 * Backs a searchable drop-down of AddDeviceSpinnerItem entries. setItems loads a list, getView
 * draws each entry's name in a styled text row, and the Filter narrows what is shown by a
 * case-insensitive substring match on the name. allItems is the source for filtering, and
 * displayedItems is what getCount, getItem and getItems report, so positions always refer to the
 * current filtered view.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import app.ui.binding.SpinnerItemBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import java.util.Locale

class AddDeviceSpinnerAdapter(mContext: Context) : BaseAdapter(), Filterable {
    private var displayedItems: ArrayList<AddDeviceSpinnerItem> = ArrayList()
    private var allItems: ArrayList<AddDeviceSpinnerItem> = ArrayList()

    /**
     * Both fields end up pointing at the list passed in, not at copies. A later filter pass
     * replaces displayedItems with a new list, while allItems stays the caller's list.
     */
    fun setItems(items: ArrayList<AddDeviceSpinnerItem>) {
        allItems = items
        displayedItems = items
        notifyDataSetChanged()
    }

    /**
     * Empties the lists in place, so a list handed to setItems is emptied as well.
     */
    fun clear() {
        allItems.clear()
        displayedItems.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return displayedItems.size
    }

    override fun getItem(position: Int): AddDeviceSpinnerItem {
        return displayedItems[position]
    }

    /**
     * Ids are just positions, so after filtering the same item can report a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val binding =
            if (convertView == null) {
                val inflater = LayoutInflater.from(parent?.context)
                val inflated = SpinnerItemBinding.inflate(inflater, parent, false)
                view = inflated.root
                inflated
            } else {
                // A recycled row carries its binding in its tag, which is stored at the end of
                // every call, so the cast reuses that SpinnerItemBinding without inflating again.
                view = convertView
                convertView.tag as SpinnerItemBinding
            }

        binding.text.text = displayedItems[position].name
        binding.text.setTextColor(ContextCompat.getColor(view.context, R.color.colorEditText))
        binding.text.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorSettingBg))
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

        binding.text.text = displayedItems[position].name
        view.tag = binding
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSeq: CharSequence): FilterResults {
                val results = FilterResults()
                // Lowercasing both sides with Locale.ROOT makes matching ignore case and device
                // language; for example, the query "Car" becomes "car" and matches an item named
                // "Fleet CAR 2".
                val query = charSeq.toString().lowercase(Locale.ROOT)
                if (charSeq.isNotEmpty()) {
                    val filteredList = ArrayList<AddDeviceSpinnerItem>()
                    val size = allItems.size
                    for (i in 0 until size) {
                        if (allItems[i].name.lowercase(Locale.ROOT).contains(query)) {
                            filteredList.add(allItems[i])
                        }
                    }
                    results.count = filteredList.size
                    results.values = filteredList
                } else {
                    results.count = allItems.size
                    results.values = allItems
                }
                return results
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // Runs on the main thread after performFiltering; if no values came back, the
                // current displayed list is kept.
                if (filterResults?.values != null) {
                    displayedItems = filterResults.values as ArrayList<AddDeviceSpinnerItem>
                    notifyDataSetChanged()
                }
            }
        }
    }

    /** The items the spinner shows (AddDeviceActivity and EditGpsDevice select one by its id). */
    fun getItems(): ArrayList<AddDeviceSpinnerItem> {
        return displayedItems
    }
}
