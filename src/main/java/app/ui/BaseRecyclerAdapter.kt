/*
 * Generic RecyclerView adapter that inflates each row through the supplied view-binding factory
 * and lets bindItem fill it. After binding, it marks the current filter terms in bold red inside
 * the TextViews a subclass returns from getTextViews. It keeps two lists: items is what is shown
 * and indexed, while filteredItems holds the full list given to setItems and is what every filter
 * pass searches. getFilter matches rows with the registered TextExtractor and app.ui.Filter
 * predicates and replaces items with the result. The stored filter text then drives highlighting
 * on later binds.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.Locale

abstract class BaseRecyclerAdapter<T, VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB) :
    RecyclerView.Adapter<BaseRecyclerAdapter.BindingViewHolder<VB>>(), Filterable {
    /**
     * Displayed rows; getItemCount, getItem and the click callback all read this list, and each
     * filter pass replaces it.
     */
    private var items = ArrayList<T>()
    /**
     * Full unfiltered copy made by setItems; performFiltering searches this list in both branches,
     * so changing a filter can widen results again.
     */
    private var filteredItems = ArrayList<T>()
    private var itemClickListener: ((Int, T) -> Unit)? = null
    private val filters = arrayListOf<TextExtractor<T>>()
    private val itemFilters = arrayListOf<app.ui.Filter<T>>()
    private var context: Context? = null
    /**
     * Last constraint seen by performFiltering; highlightMatches splits it on spaces.
     */
    private var filterText = ""

    private fun highlightTextViews(itemView: VB) {
        for (view in getTextViews(itemView)) {
            view.text = highlightMatches(view.text.toString())
        }
    }

    /**
     * Highlights only the first case-insensitive occurrence of each space-separated term; e.g.
     * text "Bus 12" with filter "bus 1" marks characters 0..3 and 4..5.
     */
    private fun highlightMatches(text: String): SpannableString {
        val spannable = SpannableString(text)
        if (filterText.isNotEmpty()) {
            for (_text in filterText.split(" ")) {
                val _text_lc = text.lowercase(Locale.getDefault()).indexOf(_text.lowercase(Locale.getDefault()))
                val _text_lc_end = _text_lc + _text.length
                if (_text_lc != -1) {
                    spannable.setSpan(
                        TextAppearanceSpan(
                            null,
                            Typeface.BOLD,
                            -1,
                            ColorStateList(arrayOf(IntArray(0)), intArrayOf(Color.RED)),
                            null
                        ),
                        _text_lc,
                        _text_lc_end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannable
    }

    fun setItems(items: ArrayList<T>) {
        // Keeps the caller's list by reference, so clear() before any filter publishes also
        // empties the caller's list; filteredItems gets its own copy.
        this.items = items
        this.filteredItems = ArrayList(items)
        notifyDataSetChanged()
    }

    fun clear() {
        this.items.clear()
        this.filteredItems.clear()
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<T> {
        return items
    }

    open fun getTextViews(itemView: VB): ArrayList<TextView> {
        return arrayListOf()
    }

    fun getContext(): Context {
        // Set only in onCreateViewHolder, so calling this before the first row is created throws.
        return context!!
    }

    fun getFilteredItems(): java.util.ArrayList<T> {
        return filteredItems
    }

    abstract fun bindItem(binding: VB, item: T, position: Int)

    fun getItem(position: Int): T {
        return items[position]
    }

    fun getItemClickListener(): ((Int, T) -> Unit)? {
        return itemClickListener
    }

    fun addFilters(vararg filterConsumer: TextExtractor<T>) {
        filters.addAll(filterConsumer)
    }

    fun addFilters(vararg filterConsumer: app.ui.Filter<T>) {
        itemFilters.addAll(filterConsumer)
    }

    fun setItemClickListener(clickListener: ((Int, T) -> Unit)?) {
        this.itemClickListener = clickListener
    }

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        val view: View = holder.binding.root
        // The click lambda captures the position passed to this bind and looks the item up in the
        // displayed list when clicked.
        view.setOnClick {
            itemClickListener?.invoke(position, getItem(position))
        }
        bindItem(holder.binding, getItem(position), position)
        // Runs after bindItem so the spans are applied to the text bindItem just set.
        highlightTextViews(holder.binding)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        context = parent.context
        val binding = inflate.invoke(
            LayoutInflater.from(parent.context), parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the UI thread under android.widget.Filter; filterText is written here and
             * read by later binds.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                filterText = constraint.toString()
                var fItems: ArrayList<T> = arrayListOf()
                val results = FilterResults()
                // A blank or whitespace-only constraint restores the whole unfiltered list.
                if (constraint.toString().trim().isEmpty()) {
                    fItems = ArrayList(filteredItems)
                } else {
                    // An item is kept if any extractor's text contains the whole constraint
                    // ignoring case, or else if any item filter accepts it; unlike highlighting,
                    // the constraint is not split on spaces.
                    for (item in filteredItems) {
                        for (_filter in filters) {
                            if (_filter.extract(item).contains(constraint.toString(), true)) {
                                fItems.add(item)
                                break
                            }
                        }
                        // The contains check stops an item already matched by an extractor from
                        // being added a second time.
                        if (!fItems.contains(item) && itemFilters.any { it.apply(item, constraint.toString()) }) {
                            fItems.add(item)
                        }
                    }
                }
                results.count = fItems.size
                results.values = fItems
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Runs on the UI thread; the result list becomes the displayed items while
                // filteredItems stays intact.
                items = results.values as ArrayList<T>
                notifyDataSetChanged()
            }
        }
    }

    interface TextExtractor<T> {
        fun extract(item: T): String
    }
}
