/*
 * Extends RecyclerView with a vertical list that can swap itself with an "empty" view. The empty
 * view comes from an XML attribute, resolved in the parent when attached, or from setEmptyView. An
 * observer is moved from adapter to adapter so that content changes can call refreshEmptyState,
 * which shows either the list or the empty view based on the adapter's item count.
 */
package com.welratec.report.overview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import observer.EmptyViewObserver
import com.taltator.avtrackpro.vts.R.styleable as Styleable

class BaseRecyclerView(context: Context, attrs: AttributeSet?) : androidx.recyclerview.widget.RecyclerView(context, attrs) {

    /**
     * Registered with each adapter passed to setAdapter and unregistered from the previous one.
     */
    internal val observer: AdapterDataObserver = EmptyViewObserver(this)
    /**
     * Stays 0 when the XML gives no emptyView attribute; then no lookup is made on attach.
     */
    private var emptyViewResId = 0
    private var emptyView: ViewGroup? = null

    companion object {
        /**
         * Exposed on the companion so code outside the class can trigger the private visibility
         * update.
         */
        fun refreshEmptyState(view: BaseRecyclerView) {
            view.updateEmptyViewVisibility()
        }
    }

    init {
        readAttributes(attrs)
    }

    private fun updateEmptyViewVisibility() {
        // Without an empty view the list keeps its own visibility, even when it has no items.
        if (emptyView == null) return

        // A missing adapter counts as empty, the same as an item count of 0.
        val isEmpty: Boolean = adapter?.itemCount?.equals(0) ?: true
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Reads in the attrs from xml
     * @param attrs AttributeSet
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val attrs = context.theme.obtainStyledAttributes(
                attrs,
                Styleable.BaseRecyclerView,
                0, 0)

            try {
                // The typed array is recycled in finally, so it is given back even if the lookup
                // throws.
                emptyViewResId = attrs.getResourceId(Styleable.BaseRecyclerView_emptyView, 0)
            } finally {
                attrs.recycle()
            }
        }

        // Applied whether or not attributes were given, so every instance lays out as a linear
        // list with fixed size and no overscroll effect.
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if(emptyViewResId != 0) {
            // The lookup searches only within the parent, so the empty view must sit under the
            // same parent; a view set earlier through setEmptyView is replaced here when the id is
            // found.
            val v = parent as ViewGroup
            emptyView = v.findViewById(emptyViewResId)
        }
    }

    override fun setAdapter(newAdapter: Adapter<*>?) {
        // The old adapter is captured before super replaces it, so the observer can be detached
        // from it and not left receiving its updates.
        val oldAdapter = adapter
        super.setAdapter(newAdapter)
        oldAdapter?.unregisterAdapterDataObserver(observer)
        newAdapter?.registerAdapterDataObserver(observer)
    }

    /**
     * Sets the view to show when the list is empty
     * @param view the empty view object
     */
    fun setEmptyView(view: ViewGroup) {
        this.emptyView = view

        // Applies the current empty state right away, without waiting for an adapter change.
        updateEmptyViewVisibility()
    }
}
