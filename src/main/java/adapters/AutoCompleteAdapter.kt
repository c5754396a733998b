/*
 * Supplies a dropdown list of AutoCorrectItem rows, each showing userName in black text, and
 * narrows the list by a typed substring. Call setModels first, because it fills both the visible
 * list and the full list. getFilter returns a new AutoCompleteFilter that scans the full list, and
 * its publishResults replaces the visible list and notifies observers. getCount, getItem and
 * getView all read the visible list, so they reflect the last published filter result.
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
import androidx.core.content.res.ResourcesCompat
import com.taltator.flitrack.vts.models.AutoCorrectItem
import java.util.Locale

class AutoCompleteAdapter(private val context: Context) : BaseAdapter(), Filterable {

    /**
     * Visible rows, replaced by each published filter result; positions passed to getItem and
     * getView index into this list.
     */
    private var items: ArrayList<AutoCorrectItem> = ArrayList()
    private var allItems: ArrayList<AutoCorrectItem> = ArrayList()

    fun setModels(models: ArrayList<AutoCorrectItem>) {
        items = models
        // Both fields now refer to the same list object; the filter only reads it, returning
        // either that list or a new subset.
        allItems = models
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return AutoCompleteFilter()
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]

        val row: View
        val holder: ItemHolder

        // A recycled row carries its ItemHolder in its tag, so the text view is looked up only
        // once per inflated row.
        if (convertView == null) {
            row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)

            holder = ItemHolder()
            holder.textView = row.findViewById(android.R.id.text1)

            row.tag = holder
        } else {
            row = convertView
            holder = convertView.tag as ItemHolder
        }

        holder.textView!!.text = item.userName
        holder.textView!!.setTextColor(ResourcesCompat.getColor(context.resources, android.R.color.black, null))


        return row
    }

    class ItemHolder {
        var textView: TextView? = null
    }


    inner class AutoCompleteFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val tempFilterItems = FilterResults()

            // We implement here the filter logic
            if (constraint == null || constraint.isEmpty()) {
                // No constraint given, we return all items
                tempFilterItems.values = allItems
                tempFilterItems.count = allItems.size
                return tempFilterItems
            } else {
                // We perform filtering operation
                val tempLists: ArrayList<AutoCorrectItem> = ArrayList<AutoCorrectItem>()
                // Case-insensitive substring match: typing "an" keeps a userName of "Anita", since
                // "anita" contains "an".
                for (i in 0 until allItems.size) {
                    if (allItems[i].userName.lowercase(Locale.getDefault())
                            .contains(constraint.toString().lowercase(Locale.ROOT))
                    ) tempLists.add(allItems[i])
                }
                tempFilterItems.values = tempLists
                tempFilterItems.count = tempLists.size
            }

            return tempFilterItems
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The unchecked cast holds because both branches of performFiltering store an
            // ArrayList of AutoCorrectItem.
            items = results.values as ArrayList<AutoCorrectItem>
            notifyDataSetChanged()
        }
    }
}
