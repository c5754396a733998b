/*
 * Makes a vertical list hide itself and show a separate empty view whenever its adapter is missing
 * or has no items. An empty view id can come from the XML attributes, and is resolved against the
 * parent once attached. Alternatively, it can be set directly. Swapping adapters moves the shared
 * observer to the new adapter and re-checks visibility.
 */
package com.taltator.flitrack.vts.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltator.avtrackpro.vts.R.styleable as Styleable

class BaseRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private var emptyView: ViewGroup? = null
    private var emptyViewResId = 0

    val observer: AdapterDataObserver = RecyclerViewDataObserver(this)

    init {
        readAttributes(attrs)
    }

    /**
     * With no empty view this does nothing, so the list keeps its current visibility. A null
     * adapter counts as empty, e.g. 0 items gives empty view VISIBLE and list GONE.
     */
    private fun updateEmptyView() {
        emptyView?.apply {
            val hasAdapter = adapter != null
            val hasItems = hasAdapter && adapter!!.itemCount != 0
            visibility = if (hasItems) GONE else VISIBLE

            // the list itself is shown only while it has items
            this@BaseRecyclerView.visibility = if (hasItems) VISIBLE else GONE
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a: TypedArray = context.theme.obtainStyledAttributes(it, Styleable.BaseRecyclerView, 0, 0)
            try {
                // Zero means no id was given, which skips the lookup on attach.
                emptyViewResId = a.getResourceId(0, 0)
            } finally {
                a.recycle()
            }
        }
        // Runs even without attributes, so every instance gets a linear layout.
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (emptyViewResId != 0) {
            // Replaces any view passed to setEmptyView each time the list is attached.
            emptyView = (parent as ViewGroup).findViewById(emptyViewResId)
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        val previousAdapter = getAdapter()
        super.setAdapter(adapter)

        // show/hide empty mView
        previousAdapter?.unregisterAdapterDataObserver(observer)
        adapter?.registerAdapterDataObserver(observer)
        updateEmptyView()
    }

    fun setEmptyView(emptyView: ViewGroup?) {
        this.emptyView = emptyView
        updateEmptyView()
    }

    /**
     * The state value is ignored, and only the visibility check runs.
     */
    fun setState(state: Int) {
        updateEmptyView()
    }

    companion object {
        @JvmStatic
        fun refreshEmptyState(view: BaseRecyclerView) {
            view.updateEmptyView()
        }
    }
}
