/*
 * Shows rows of TableRow cells as a table: a main RecyclerView holds one horizontal row per item,
 * beside a fixed first column, an optional checkbox column, and a header row and footer row that
 * are built once from the TableHeader list. The main adapter, LeftHeaderAdapter and
 * CheckboxAdapter all count the same list, and notifyAllAdapters refreshes the three together.
 * Vertical scrolling of the body is replayed onto the two side lists, and horizontal offsets are
 * mirrored among header, body and footer. data holds the rows on screen and mCopyObjects the
 * unfiltered rows: the filter reads mCopyObjects and replaces data, while sorting reorders both.
 * Header taps keep a flag per column in htSorting, so the first tap sorts and later taps reverse,
 * and row checks in htCheck are keyed by position and dropped whenever rows are reordered,
 * filtered or cleared.
 */
package app.table

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.RefreshListener
import base.ScrollSyncListener
import app.table.TableRow
import com.welratec.report.detail.widget.CustomTextView
import com.welratec.report.overview.ColumnType
import com.welratec.report.overview.FixTableLayout
import app.ui.binding.CellLayoutBinding
import app.ui.binding.CheckboxCellBinding
import app.ui.binding.TitleCellBinding
import app.table.TableHeader
import com.taltator.avtrackpro.vts.R
import util.DrawableFactory
import viewholder.CellViewHolder
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Hashtable

/**
 * Building an instance wires every view of tableLayout.binding and appends corner, header and
 * footer cells to them, so each construction adds one more set of those cells.
 */
@SuppressLint("ClickableViewAccessibility")
class TableAdapter<T : TableRow>(
    private val tableLayout: FixTableLayout,
    mTitle: ArrayList<TableHeader>,
    alBottomText: ArrayList<TableHeader>,
    private val cornerText: String,
) : RecyclerView.Adapter<CellViewHolder>(), Filterable {

    private val swipeRefresh = tableLayout.binding.swipeRefresh
    private val titleView = tableLayout.binding.titleView
    private val bottomView = tableLayout.binding.bottomView
    private val leftViews = tableLayout.binding.leftViews
    private val mainRecycler: RecyclerView = tableLayout.binding.recyclerView
    private val cornerView: ViewGroup = tableLayout.binding.leftTopView
    private val cornerBottomView: ViewGroup = tableLayout.binding.leftBottomView
    /**
     * Wraps the table body horizontally; init mirrors its scroll offset onto titleView and
     * bottomView.
     */
    private val horizontalScroll = tableLayout.binding.hsMain
    /**
     * Gets an adapter only when tableLayout.showCheckbox is true, which is why every notify call
     * on it goes through adapter?.
     */
    private val checkboxRecycler = tableLayout.binding.rvCheckbox
    private val topCheckboxContainer: ViewGroup = tableLayout.binding.viewTopCheckbox
    private val checkboxGroup = tableLayout.binding.groupCheckbox

    /**
     * Sets the column count, and each column's width in dp, for the body, the header and the
     * footer; row cells are looked up by the same index.
     */
    private var headers = mTitle
    /**
     * Used only when its size equals headers.size; otherwise every footer cell, the corner
     * included, is left blank.
     */
    private val bottomTexts = alBottomText
    private var refreshListener: RefreshListener? = null
    /**
     * While false, the scroll listener never touches swipeRefresh, so it stays disabled as set in
     * init.
     */
    private var refreshEnabled = false
    /**
     * The title view last made bold, so clearData can reset its typeface.
     */
    private var sortedTitleView: CustomTextView? = null

    /**
     * swap, swapSearch and clearData hold this lock while they change the row lists.
     */
    private val dataLock = Any()
    /**
     * Rows currently shown; after a filter this is the filter's result list, so every position the
     * adapters use refers to this list.
     */
    private var data: ArrayList<T> = arrayListOf()
    /**
     * Unfiltered rows; the filter always starts from this list, so a query never narrows the
     * result of an earlier query.
     */
    private val mCopyObjects: ArrayList<T> = arrayListOf()
    private val filterConsumer = ArrayList<RowFilter<T>>()
    /**
     * Row position to checked state for the checkbox column; a missing key reads as unchecked.
     */
    val htCheck = Hashtable<Int, Boolean>()
    /**
     * Column index to toggle flag; a missing key means the column has not been tapped since the
     * last clearData, and such a tap sorts instead of reversing.
     */
    private val htSorting = Hashtable<Int, Boolean>()
    private var itemClickListener: ((Int, T) -> Unit)? = null
    private var titleClickListener: ((Int, String, TextView) -> Unit)? = null
    private var sortListener: ((Int, String, String, TextView?) -> Unit)? = null
    private var rowBindListener: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)? =
        null
    private var leftCellBindListener: ((Int, TextView, ImageView, View) -> Unit)? = null
    private var checkboxListener: ((Int, T, Boolean) -> Unit)? = null
    private var headerBindListener: ((TextView, Int) -> Unit)? = null
    /**
     * Holds the corner sort icon first, then one icon per header, so clearData can blank them all.
     */
    private val sortIcons = ArrayList<ImageView>()
    /**
     * Indexes of searchable columns, filled by buildHeaders; the filter matches the query only in
     * these columns.
     */
    val checkedColumns = ArrayList<Int>()


    /**
     * buildHeaders runs last because it needs the cached views and assigns the left and checkbox
     * adapters, so those adapters exist only once init has finished.
     */
    init {
        swipeRefresh.isEnabled = false
        swipeRefresh.setOnRefreshListener {
            onRefreshRequested()
        }
        val layoutManager = LinearLayoutManager(tableLayout.context)
        mainRecycler.layoutManager = layoutManager
        leftViews.layoutManager = LinearLayoutManager(tableLayout.context)
        checkboxRecycler.layoutManager = LinearLayoutManager(tableLayout.context)
        // One detector serves both side lists; ColumnGestureListener reports only a single tap-up
        // as handled, so onTouchEvent returns true for the release that ends a tap and false for
        // drags.
        val mGestureDetector =
            GestureDetector(tableLayout.context, ColumnGestureListener())
        leftViews.setOnTouchListener { view, event ->
            onLeftTouch(mGestureDetector, this, view, event)
        }
        checkboxRecycler.setOnTouchListener { view, event ->
            onCheckboxTouch(mGestureDetector, this, view, event)
        }
        // Whichever of the three horizontal views scrolled pushes its offset onto the other two,
        // keeping header, body and footer columns lined up.
        val syncListener = object : ScrollSyncListener {
            override fun onScrollChanged(
                scrollView: View,
                scrollX: Int,
                scrollY: Int,
                oldX: Int,
                oldY: Int
            ) {

                when (scrollView) {
                    titleView -> {
                        horizontalScroll.scrollTo(scrollX, scrollY)
                        bottomView.scrollTo(scrollX, scrollY)
                    }

                    horizontalScroll -> {
                        titleView.scrollTo(scrollX, scrollY)
                        bottomView.scrollTo(scrollX, scrollY)
                    }
                    bottomView -> {
                        horizontalScroll.scrollTo(scrollX, scrollY)
                        titleView.scrollTo(scrollX, scrollY)
                    }
                }
            }

        }

        bottomView.setScrollChangeListener(syncListener)
        horizontalScroll.setScrollChangeListener(syncListener)
        titleView.setScrollChangeListener(syncListener)
        mainRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The body's vertical delta is replayed onto the left and checkbox lists; this
                // keeps rows aligned only because all three lists use cellHeight for their rows
                // and the same item count.
                leftViews.scrollBy(0, dy)
                checkboxRecycler.scrollBy(0, dy)
                // Pull-to-refresh is allowed only while the first row is fully visible, so a pull
                // in mid-list scrolls instead of refreshing.
                if (refreshEnabled) {
                    swipeRefresh.isEnabled =
                        layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                }
            }
        })
        mainRecycler.adapter = this
        // The footer row and its corner are shown or hidden together from tableLayout.showFooter.
        bottomView.visibility = if (tableLayout.showFooter) View.VISIBLE else View.GONE
        cornerBottomView.visibility = if (tableLayout.showFooter) View.VISIBLE else View.GONE
        buildHeaders()
    }

    /**
     * Declares no members; addFilters only collects instances of it.
     */
    interface RowFilter<T>

    fun setItemClickListener(listener: ((Int, T) -> Unit)?) {
        itemClickListener = listener
    }

    fun setTitleClickListener(listener: ((Int, String, TextView) -> Unit)?) {
        titleClickListener = listener
    }

    /**
     * Replaces the contents of data with newObjects and dispatches the difference as animated
     * updates; a null list clears everything through clearData.
     */
    private fun swap(newObjects: List<T>?) {
        if (newObjects == null) {
            clearData()
            return
        }

        synchronized(dataLock) {
            // holder is the same list object as data, so the diff must be computed before
            // data.clear() below; computing it later would compare against an empty old list.
            val holder = data
            val diffUtil = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return holder.size
                }

                override fun getNewListSize(): Int {
                    return newObjects.size
                }

                // Because isSameItem holds for every pair of non-null rows, lists of equal size
                // pair each position with itself, and a reordering shows up as content changes at
                // those positions.
                override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
                    val old = holder[oldItem]
                    val old_ = newObjects[newItem]
                    return isSameItem(old, old_)
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val old = holder[oldItemPosition]
                    val old_ = newObjects[newItemPosition]
                    return isSameContent(old, old_)
                }
            })
            data.clear()
            for (`object` in newObjects) {
                // Throws IllegalStateException if a null slips in through a list typed on the
                // platform side.
                data.add(checkNotNullItem(`object`))
            }
            diffUtil.dispatchUpdatesTo(this)
        }
    }

    /**
     * Same diff-and-replace as swap, but on the unfiltered copy; the updates still go to this
     * adapter, and callers follow with notifyAllAdapters to rebind everything.
     */
    private fun swapSearch(newObjects: List<T>?) {
        if (newObjects == null) {
            clearData()
            return
        }

        synchronized(dataLock) {
            val holder = mCopyObjects
            val diffUtil = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return holder.size
                }

                override fun getNewListSize(): Int {
                    return newObjects.size
                }

                override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
                    val old = holder[oldItem]
                    val old_ = newObjects[newItem]
                    return isSameItem(old, old_)
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val old = holder[oldItemPosition]
                    val old_ = newObjects[newItemPosition]
                    return isSameContent(old, old_)
                }
            })
            mCopyObjects.clear()
            for (`object` in newObjects) {
                mCopyObjects.add(checkNotNullItem(`object`))
            }
            diffUtil.dispatchUpdatesTo(this)
        }
    }

    /**
     * Appends in call order; the same filter passed twice is stored twice.
     */
    fun addFilters(vararg filterConsumer: RowFilter<T>) {
        this.filterConsumer.addAll(arrayListOf(*filterConsumer))
    }

    /**
     * Sorts the shown rows and the unfiltered rows with one comparator so both keep the same
     * relative order; Collections.sort is stable, so rows with equal keys keep their previous
     * order.
     */
    fun sortAll(comparator: Comparator<in T>) {
        val sortedList = ArrayList(data)
        val sortedRawList = ArrayList(mCopyObjects)

        Collections.sort(sortedList, comparator)
        Collections.sort(sortedRawList, comparator)

        swap(sortedList)
        swapSearch(sortedRawList)
        // The diffs above reach only the main adapter; this rebinds the left and checkbox lists
        // too and drops row checks.
        notifyAllAdapters()
    }

    /**
     * Sorts by comparator unless htSorting holds true for position, in which case both lists are
     * reversed in place; it reads htSorting but never changes it.
     */
    fun sortColumn(position: Int, comparator: Comparator<in T>) {
        val updatedList = ArrayList(data)
        val updatedRawList = ArrayList(mCopyObjects)
        // A missing key or a false flag falls through to the full sort below.
        if (htSorting.containsKey(position)) {
            if (htSorting[position]!!) {// reverse
                data.reverse()
                mCopyObjects.reverse()
                notifyAllAdapters()
                return
            }
        }

        Log.e("sort", "sort rev $position")
        Collections.sort(updatedList, comparator)
        Collections.sort(updatedRawList, comparator)
        swap(updatedList)
        swapSearch(updatedRawList)
        notifyAllAdapters()

    }


    /**
     * Appends mData to both the shown list and the unfiltered copy, then refreshes all three lists
     * and returns the body to its first row.
     */
    fun addData(mData: ArrayList<T>) {
        data.addAll(mData)
        mCopyObjects.addAll(mData)
        mainRecycler.adapter?.notifyDataSetChanged()
        leftViews.adapter?.notifyDataSetChanged()
        checkboxRecycler.adapter?.notifyDataSetChanged()

        // Runs after the views are laid out with the new rows; in a right-to-left layout the
        // header is scrolled to its start at once and to its end after 300 ms.
        tableLayout.post {
            if (tableLayout.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                Handler(Looper.getMainLooper()).post { scrollTitleToStart() }
                Handler(Looper.getMainLooper()).postDelayed({ scrollTitleToEnd() }, 300)
            }
            tableLayout.requestLayout()
            tableLayout.invalidate()
        }
        mainRecycler.scrollToPosition(0)
        mainRecycler.invalidate()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }


    /**
     * Counts data, so after a filter this is the number of matching rows.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * When both lists are already empty this returns early, so sort icons, bold titles and
     * htSorting are left as they were.
     */
    fun clearData() {
        if (data.isEmpty() && mCopyObjects.isEmpty()) return
        synchronized(dataLock) {
            // Captured before clearing because itemCount reads data.size; read afterwards it would
            // be 0 and the removal notice would cover no rows.
            val end = itemCount
            data.clear()
            mCopyObjects.clear()
            htCheck.clear()
            notifyItemRangeRemoved(0, end)
        }
        for (sortIcon in sortIcons) {
            // Resource 0 clears the image, leaving every header without a sort arrow.
            sortIcon.setImageResource(0)
        }
        sortedTitleView?.typeface = Typeface.DEFAULT
        htSorting.clear()
        notifyAllAdapters()

    }


    /**
     * Each position gets its own view type, so a recycled row view is rebound only at the position
     * it was built for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * Each call returns a new Filter; per the platform Filter contract, performFiltering runs on a
     * worker thread and publishResults on the main thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                var filteredItems: MutableList<T> = ArrayList()
                val filterResults = FilterResults()
                // An empty query or no searchable column returns a copy of all unfiltered rows,
                // which also undoes an earlier filter.
                if (charSequence.isEmpty() || checkedColumns.isEmpty()) {
                    filteredItems = ArrayList(mCopyObjects)
                } else {
                    for (item in mCopyObjects) {
                        // Example: query "Ab" with checkedColumns [1, 3] keeps a row whose column
                        // 1 is "xAB" (both sides are lowercased to "ab" and "xab"); the break
                        // stops at the first matching column, so a row is added at most once.
                        for (columnPosition in checkedColumns) {
                            // Every row needs a tableRowData entry at each checked index, or the
                            // lookup throws IndexOutOfBoundsException.
                            if (item.tableRowData[columnPosition].value.lowercase()
                                    .contains(charSequence.toString().lowercase())
                            ) {
                                filteredItems.add(item)
                                break
                            }
                        }
                    }
                }
                filterResults.count = filteredItems.size
                filterResults.values = filteredItems
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // values is always the ArrayList built in performFiltering, so the cast holds.
                replaceData(filterResults.values as ArrayList<T>)
            }
        }
    }


    /**
     * Builds one row as a horizontal LinearLayout holding one inflated cell per header, in header
     * order; onBindViewHolder later finds each cell by that child index.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        val linearLayout = LinearLayout(parent.context)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.layoutParams = layoutParams
        for (index in 0 until headers.size) {
            val textCellBinding: CellLayoutBinding =
                CellLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The header's horizontal gravity is combined with vertical centring, so text sits
            // mid-height whatever the column's alignment.
            textCellBinding.root.gravity = headers[index].gravity or Gravity.CENTER_VERTICAL
            // Header widths are in dp: a width of 120 on a screen of density 2.0 gives 240 px; the
            // row height is taken from cellHeight as pixels without conversion.
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                headers[index].width,
                parent.context.resources.displayMetrics
            ).toInt()
            textCellBinding.root.layoutParams =
                ViewGroup.LayoutParams(width, tableLayout.cellHeight.toInt())
            linearLayout.addView(textCellBinding.root, index)
        }
        return CellViewHolder(linearLayout)
    }

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        val linearLayout: LinearLayout = holder.itemView as LinearLayout
        val tvList = ArrayList<TextView>()
        val ivList = ArrayList<ImageView>()
        for (index in 0 until headers.size) {
            val child = linearLayout.getChildAt(index)
            val tv = child.findViewById<TextView>(android.R.id.text1)
            val iv = child.findViewById<ImageView>(android.R.id.icon)

            // Column 0's isCustomRow flag decides the layout of the whole row, not only of its own
            // cell.
            val isTitle = getItem(position).tableRowData[0].isCustomRow
            if (!isTitle) {
                // A regular row sets background, color, gravity and text on every cell, so a view
                // never keeps styling left over from a custom row.
                child.background =
                    DrawableFactory.cellBackground(tableLayout.dividerColor, tableLayout.cellBackgroundColor)
                tv.visibility = View.VISIBLE
                tv.setTextColor(tableLayout.cellTextColor)
                tv.gravity = headers[index].gravity
                // Needs tableRowData to have at least headers.size entries.
                tv.text = getItem(position).tableRowData[index].value

            } else {
                // A custom row leaves the cell at index 0 untouched, shows the row's customText in
                // the cell at index 1 and hides the text and icon of every later cell, so the text
                // shows in a single cell on the custom background.
                if (index > 0) {
                    if (index == 1) {
                        tv.visibility = View.VISIBLE
                        iv.visibility = View.GONE
                        tv.setTextColor(tableLayout.customCellTextColor)
                        tv.text = getItem(position).tableRowData[0].customText
                    } else {
                        tv.visibility = View.GONE
                        iv.visibility = View.GONE
                    }
                    child.setBackgroundColor(tableLayout.customCellBackgroundColor)

                }
            }

            tvList.add(tv)
            ivList.add(iv)
        }
        // Receives the cell text and icon views in column order, after the default binding, so
        // callers can restyle single cells, for example with showIconHideText.
        rowBindListener?.invoke(position, tvList, ivList)
    }

    /**
     * Backs the fixed left column; its cells take their width from headers[0], like the header
     * cells of column 0 and the corner cells, so the three line up.
     */
    inner class LeftHeaderAdapter : RecyclerView.Adapter<LeftHeaderViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LeftHeaderViewHolder {
            val cellBinding =
                CellLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val textWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                headers[0].width,
                parent.context.resources.displayMetrics
            )
            val layoutParams = ViewGroup.LayoutParams(
                textWidth.toInt(),
                tableLayout.cellHeight.toInt()
            )
            cellBinding.root.layoutParams = layoutParams
            cellBinding.root.background = DrawableFactory.verticalHeaderBackground(
                tableLayout.dividerColorHeader, tableLayout.verticalHeaderBackgroundColor,
            )
            cellBinding.root.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            return LeftHeaderViewHolder(cellBinding)
        }

        override fun onBindViewHolder(holder: LeftHeaderViewHolder, position: Int) {
            val tvCell = holder.binding.text1
            val ivIcon = holder.binding.icon
            tvCell.setTextColor(tableLayout.verticalHeaderTextColor)
            // Shows the row's column 0 value, the same value as the first body column.
            tvCell.text = getItem(position).tableRowData[0].value
            tvCell.gravity = Gravity.START
            // The icon gets 16 dp of start padding, converted to pixels with the header's display
            // metrics.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                titleView.context.resources.displayMetrics
            )
            tvCell.gravity = Gravity.START
            ivIcon.setPadding(padding.toInt(), 0, 0, 0)
            // Called after the default binding, so the listener can override text, icon or
            // background.
            leftCellBindListener?.invoke(position, tvCell, ivIcon, holder.binding.root)
        }

        /**
         * Same count as the main adapter, which keeps both lists the same length while their
         * scrolling is synced.
         */
        override fun getItemCount(): Int {
            return data.size
        }
    }

    inner class LeftHeaderViewHolder(val binding: CellLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CheckboxViewHolder(val binding: CheckboxCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Backs the checkbox column; checked state lives in htCheck, not in the CheckBox views.
     */
    inner class CheckboxAdapter : RecyclerView.Adapter<CheckboxViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CheckboxViewHolder {
            val cellBinding =
                CheckboxCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // 60 dp, the same width buildHeaders gives checkWidth, so the column lines up with its
            // top corner.
            val textWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60f,
                tableLayout.binding.titleView.context.resources.displayMetrics
            )
            val layoutParams = ViewGroup.LayoutParams(
                textWidth.toInt(),
                tableLayout.cellHeight.toInt()
            )
            cellBinding.root.layoutParams = layoutParams
            cellBinding.root.background = DrawableFactory.verticalHeaderBackground(
                tableLayout.dividerColorHeader, tableLayout.verticalHeaderBackgroundColor,
            )
            return CheckboxViewHolder(cellBinding)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) {
            val checkBox = holder.binding.checkbox
            // A position with no entry shows unchecked.
            val isChecked = if (htCheck.containsKey(position)) {
                htCheck[position]!!
            } else {
                false
            }
            checkBox.isChecked = isChecked
            // Writing the state back gives every bound position an entry, which onCheckboxTouch
            // toggles; for example, position 3 is bound as false, a tap turns it to true and the
            // rebind then shows it checked.
            htCheck[position] = checkBox.isChecked
        }
    }

    fun setRowBindListener(listener: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)?) {
        rowBindListener = listener
    }

    /**
     * Swaps a cell's text for an icon; meant for rowBindListener callbacks, which get the matching
     * views in order.
     */
    fun showIconHideText(resId: Int, imageView: ImageView, textView: TextView) {
        imageView.setImageResource(resId)
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

    /**
     * Rebinds all three lists with notifyDataSetChanged, so no row animations are played.
     */
    fun notifyAllAdapters() {
        htCheck.clear() // the rows changed places: a check kept by position would mark another row
        mainRecycler.adapter?.notifyDataSetChanged()
        checkboxRecycler.adapter?.notifyDataSetChanged()
        leftViews.adapter?.notifyDataSetChanged()
    }

    /**
     * Builds the top-left corner, the bottom-left corner, a header cell and a footer cell for
     * every header, assigns the side adapters and fills checkedColumns; it is only called from
     * init.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun buildHeaders() {
        // Corner cells use column 0's width so they sit above and below the left column.
        val titleWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            headers[0].width,
            titleView.context.resources.displayMetrics
        ).toInt()

        val checkWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            titleView.context.resources.displayMetrics
        ).toInt()
        val textCellBindingCheckboxCornerVertical: CheckboxCellBinding =
            CheckboxCellBinding.inflate(
                LayoutInflater.from(tableLayout.binding.leftTopView.context),
                cornerView, false
            )
        val viewCorner: TitleCellBinding =
            TitleCellBinding.inflate(
                LayoutInflater.from(tableLayout.binding.leftTopView.context),
                cornerView, false
            )
        viewCorner.root.layoutParams =
            ViewGroup.LayoutParams(
                titleWidth,
                tableLayout.headerCellHeight.toInt()
            )
        viewCorner.root.background =
            DrawableFactory.headerCornerBackground(tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor, tableLayout.showHeaderDivider
            )
        textCellBindingCheckboxCornerVertical.root.background =
            DrawableFactory.headerCornerBackground(tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor, tableLayout.showHeaderDivider
            )
        topCheckboxContainer.background =
            DrawableFactory.headerCornerBackground(tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor, tableLayout.showHeaderDivider
            )
        textCellBindingCheckboxCornerVertical.root.layoutParams =
            ViewGroup.LayoutParams(
                checkWidth,
                tableLayout.headerCellHeight.toInt()
            )
        // The corner cell is appended to cornerView; it shows cornerText rather than a header
        // title.
        cornerView.addView(viewCorner.root)
        val tvCorner = viewCorner.text1
        val ivCornerSort = viewCorner.ivSort
        val layTitle = viewCorner.root
        layTitle.gravity = Gravity.CENTER
        tvCorner.text =
            cornerText
        tvCorner.gravity = Gravity.CENTER
        tvCorner
            .setTextColor(tableLayout.horizontalHeaderTextColor)

        // The corner's sort icon is the first entry in sortIcons.
        sortIcons.add(ivCornerSort)

        val textCellBindingCornerBottom: CellLayoutBinding =
            CellLayoutBinding.inflate(
                LayoutInflater.from(
                    tableLayout.binding.leftBottomView.context
                ), cornerBottomView, false
            )
        textCellBindingCornerBottom.root.layoutParams =
            ViewGroup.LayoutParams(
                titleWidth,
                tableLayout.headerCellHeight.toInt()
            )
        textCellBindingCornerBottom.root.background =
            DrawableFactory.footerCornerBackground(
                tableLayout.dividerColor,
                tableLayout.bottomHeaderBackgroundColor
            )

        tableLayout.binding.leftBottomView.addView(textCellBindingCornerBottom.root)

        val tvCornerBottom = textCellBindingCornerBottom.text1

        // The footer corner shows the first footer text only when a footer text exists for every
        // header.
        tvCornerBottom.text =
            if (bottomTexts.size == headers.size) bottomTexts[0].title else ""
        tvCornerBottom
            .setTextColor(tableLayout.bottomHeaderTextColor)

        textCellBindingCornerBottom.root.gravity = Gravity.CENTER_HORIZONTAL


        // The checkbox column and its top corner are shown or hidden together.
        checkboxGroup.visibility = if (tableLayout.showCheckbox) View.VISIBLE else View.GONE
        topCheckboxContainer.visibility = if (tableLayout.showCheckbox) View.VISIBLE else View.GONE

        leftViews.adapter = LeftHeaderAdapter()
        if (tableLayout.showCheckbox) {
            checkboxRecycler.adapter = CheckboxAdapter()
        }

        // titleView's first child must be a LinearLayout, or this cast throws ClassCastException;
        // header cells are added to it in header order.
        val titleChild = (titleView.getChildAt(0) as LinearLayout)

        // One listener serves every header cell; the tapped column is read from the cell's tag.
        val clickListener =
            View.OnClickListener { onColumnTitleClick(titleChild, tvCorner, ivCornerSort, it) }

        cornerView.setOnClickListener { onCornerClick(ivCornerSort, tvCorner, titleChild, it) }


        // A header cell is built for every header, index 0 included, so child index in titleChild
        // equals header index.
        for (index in headers.indices) {

            val viewTitle: TitleCellBinding = TitleCellBinding.inflate(
                LayoutInflater.from(titleView.context),
                titleView, false
            )
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                headers[index].width,
                titleView.context.resources.displayMetrics
            ).toInt()
            viewTitle.root.layoutParams =
                ViewGroup.LayoutParams(width, tableLayout.headerCellHeight.toInt())
            val tvTitleCorner = viewTitle.text1
            val ivTitleSort = viewTitle.ivSort
            tvTitleCorner.text =
                headers[index].title
            tvTitleCorner.setTextColor(tableLayout.horizontalHeaderTextColor)
            sortIcons.add(ivTitleSort)
            titleChild.addView(viewTitle.root)
            viewTitle.root.background =
                DrawableFactory.headerCellBackground(tableLayout.dividerColorHeader,
                    tableLayout.horizontalHeaderBackgroundColor, tableLayout.showHeaderDivider
                )

            viewTitle.root.setOnClickListener(clickListener)
            // The tag holds the index as a string and the title; onColumnTitleClick parses element
            // 0 back to an Int.
            viewTitle.root.tag =
                arrayOf(
                    "" + index,
                    headers[index].title
                )
            getHeaderBindListener()?.invoke(tvTitleCorner, index)
            // Searchable columns are appended, so constructing a second adapter on the same table
            // would not duplicate them here; each instance has its own list.
            if (headers[index].isSearchable) {
                checkedColumns.add(index)
            }
        }

        // bottomView's first child must be a LinearLayout; footer cells are added to it in header
        // order.
        val verticalBottomTitleChild = (bottomView.getChildAt(0) as LinearLayout)
        for (index in 0 until headers.size) {
            val viewBottom =
                CellLayoutBinding.inflate(LayoutInflater.from(bottomView.context), bottomView, false)
            val textWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                headers[index].width,
                titleView.context.resources.displayMetrics
            ).toInt()
            val layoutParams = ViewGroup.LayoutParams(
                textWidth,
                tableLayout.headerCellHeight.toInt()
            )
            viewBottom.root.layoutParams = layoutParams
            val tvCell = viewBottom.text1
            // Footer texts are used only when there is one for every header.
            tvCell.text = if (bottomTexts.size == headers.size) bottomTexts[index].title else ""
            tvCell.setTextColor(tableLayout.bottomHeaderTextColor)


            verticalBottomTitleChild.addView(viewBottom.root)
            viewBottom.root.background =
                DrawableFactory.footerCellBackground(tableLayout.dividerColor, tableLayout.bottomHeaderBackgroundColor)


            viewBottom.root.tag =
                arrayOf(
                    "" + index,
                    headers[index].title
                )

        }
    }

    /**
     * Handles a tap on a header cell: a sortable column sorts or reverses, then every header cell
     * is restyled so only the tapped one is bold.
     */
    private fun onColumnTitleClick(
        titleChild: LinearLayout,
        tvCorner: CustomTextView,
        ivCornerSort: AppCompatImageView,
        view: View
    ) {
        val data = view.tag as Array<*>
        data.let {
            val index = it[0].toString().toInt()
            // A column that is not sortable skips the sort but is still made bold by the loop
            // below.
            if (headers[index].isSortable) {
                // A repeated tap flips the flag and reverses both lists; the first tap stores
                // false and sorts ascending by the chosen comparator.
                if (htSorting.containsKey(index)) {
                    htSorting[index] = !htSorting[index]!!
                    reapplyOrder()
                } else {
                    htSorting[index] = false
                    sortAll(
                        if (headers[index].columnType == ColumnType.DOUBLE)
                            Comparator<T> { p0, p1 -> p0.tableRowData[index].value.toDouble().compareTo(p1.tableRowData[index].value.toDouble()) }
                        else
                            Comparator<T> { p0, p1 ->
                                p0.tableRowData[index].value.compareTo(
                                    p1.tableRowData[index].value,
                                    true
                                )
                            })
                }
                Log.e("bLast", "onTitleClick: ${htSorting[index]!!}")
                // Reports the column index, its title and its sortKey; the title view argument is
                // null here, unlike a corner tap.
                sortListener?.invoke(it[0].toString().toInt(), it[1].toString(), headers[index].sortKey, null)
            }
            // Walks i from 1 to columns and visits child i - 1, covering indexes 0 to columns - 1;
            // with 3 columns and a tap on column 1, child 1 turns bold and children 0 and 2 turn
            // plain with their icons cleared.
            val columns = titleChild.childCount
            if (columns > 0) {
                var i = 0
                while (true) {
                    i++
                    val textPanel: View = titleChild.getChildAt(columns - columns + i - 1)
                    val textTitle = textPanel
                        .findViewById<CustomTextView>(android.R.id.text1)
                    val ivTitleSort = textPanel
                        .findViewById<ImageView>(R.id.sortIcon)
                    if (it[0].toString().toInt() == columns - columns + i - 1) {
                        textTitle.typeface = Typeface.DEFAULT_BOLD
                        sortedTitleView = textTitle
                        // A true flag shows sort_ascending and false shows sort_descending; a
                        // column without a flag keeps its icon.
                        if (htSorting[index] != null) {
                            ivTitleSort.setImageResource(if (htSorting[index]!!) R.drawable.sort_ascending else R.drawable.sort_descending)
                        }
                    } else {
                        textTitle.typeface = Typeface.DEFAULT
                        ivTitleSort.setImageResource(0)
                    }
                    // A tap on any column other than 0 clears the corner's bold text and icon; a
                    // tap on column 0 leaves the corner as it is.
                    if (it[0].toString().toInt() != 0) {
                        tvCorner.typeface = Typeface.DEFAULT
                        ivCornerSort.setImageResource(0)
                    }
                    if (i >= columns) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Handles a tap on the top-left corner with the same sort-then-reverse logic fixed to column
     * 0, so the corner and header cell 0 share one htSorting flag.
     */
    private fun onCornerClick(
        ivCornerSort: AppCompatImageView,
        tvCorner: CustomTextView,
        titleChild: LinearLayout,
        view: View
    ) {
        val index = 0
        if (headers[index].isSortable) {
            if (htSorting.containsKey(index)) {
                htSorting[index] = !htSorting[index]!!
                reapplyOrder()
            } else {
                htSorting[index] = false

                sortAll(
                    if (headers[index].columnType == ColumnType.DOUBLE)
                        Comparator<T> { p0, p1 ->
                            p0.tableRowData[index].value.toDouble()
                                .compareTo(p1.tableRowData[index].value.toDouble())
                        }
                    else
                        Comparator<T> { p0, p1 ->
                            p0.tableRowData[index].value.compareTo(p1.tableRowData[index].value, true)
                        })
            }
            if (htSorting[index] != null) {
                // true shows sort_ascending and false shows sort_descending, as for header cells.
                ivCornerSort.setImageResource(if (htSorting[index]!!) R.drawable.sort_ascending else R.drawable.sort_descending)
            }
            Log.e("bLast", "onTitleClick: ${htSorting[index]!!}")
            // Unlike a header tap, the corner passes its own text view to the listener.
            sortListener?.invoke(0, cornerText, headers[index].sortKey, tvCorner)
        }


        // The corner turns bold even when column 0 is not sortable; every header cell is then
        // reset to plain text with no icon.
        tvCorner.typeface = Typeface.DEFAULT_BOLD
        sortedTitleView = tvCorner

        val columns = titleChild.childCount
        if (columns > 0) {
            var i = 0
            while (true) {
                i++
                val textPanel: View = titleChild.getChildAt(columns - columns + i - 1)
                val textTitle = textPanel
                    .findViewById<CustomTextView>(android.R.id.text1)
                val ivTitleSort = textPanel
                    .findViewById<ImageView>(R.id.sortIcon)

                ivTitleSort.setImageResource(0)
                textTitle.typeface = Typeface.DEFAULT
                if (i >= columns) {
                    break
                }
            }
        }
    }

    /**
     * A tap on the left column reports that row to itemClickListener; any other event is forwarded
     * to mainRecycler, so a drag here scrolls the body, and the body's onScrolled then moves this
     * list.
     */
    private fun onLeftTouch(
        mGestureDetector: GestureDetector,
        tableAdapter: TableAdapter<T>,
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        if (mGestureDetector.onTouchEvent(motionEvent)) {
            val childView: View? =
                tableAdapter.leftViews.findChildViewUnder(motionEvent.x, motionEvent.y)
            if (childView != null && mGestureDetector.onTouchEvent(motionEvent)) {
                // Skips the callback when there are no rows.
                if (tableAdapter.data.size > 0) {
                    val listener = itemClickListener
                    listener?.invoke(tableAdapter.leftViews.getChildAdapterPosition(childView), getItem(tableAdapter.leftViews.getChildAdapterPosition(childView)))
                }
            }
        } else {
            tableAdapter.mainRecycler.onTouchEvent(motionEvent)
        }
        // Always returns true, reporting each event it receives as handled.
        return true
    }

    /**
     * A tap on the checkbox column toggles that row's entry in htCheck, rebinds the column and
     * reports the row and its new state; non-tap events go to mainRecycler as in onLeftTouch.
     */
    private fun onCheckboxTouch(
        mGestureDetector: GestureDetector,
        tableAdapter: TableAdapter<T>,
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        if (mGestureDetector.onTouchEvent(motionEvent)) {
            val childView = tableAdapter.checkboxRecycler.findChildViewUnder(
                motionEvent.x,
                motionEvent.y
            )
            if (childView != null && mGestureDetector.onTouchEvent(motionEvent)) {
                val clickedPosition: Int =
                    tableAdapter.checkboxRecycler.getChildAdapterPosition(childView)
                // Bound rows already have an entry, so a tap flips it; a position with no entry is
                // set to false, which shows unchecked.
                if (tableAdapter.htCheck.containsKey(clickedPosition)) {
                    val prevValue = tableAdapter.htCheck[clickedPosition]
                    if (prevValue != null) {
                        tableAdapter.htCheck[clickedPosition] = !prevValue
                    }
                } else {
                    tableAdapter.htCheck[clickedPosition] = false
                }
                // The rebind makes each CheckBox show the state now stored in htCheck.
                tableAdapter.checkboxRecycler.adapter?.notifyDataSetChanged()
                val value = tableAdapter.htCheck[clickedPosition]
                if (value != null) {
                    // Reports the position, the row from data and the new state; for a row that
                    // was unchecked this is true.
                    checkboxListener?.invoke(
                        clickedPosition,
                        tableAdapter.getItem(clickedPosition),
                        value
                    )
                }
            }
        } else {
            tableAdapter.mainRecycler.onTouchEvent(motionEvent)
        }
        return true
    }

    /**
     * Reads from data, so a position refers to the filtered list while a filter is applied.
     */
    fun getItem(position: Int): T {
        return data[position]
    }

    /**
     * These getters return the current callbacks, or null when none is set.
     */
    fun getCheckboxListener(): ((Int, T, Boolean) -> Unit)? {
        return checkboxListener
    }

    fun getItemClickListener(): ((Int, T) -> Unit)? {
        return itemClickListener
    }

    fun getLeftCellBindListener(): ((Int, TextView, ImageView, View) -> Unit)? {
        return leftCellBindListener
    }

    fun getSortListener(): ((Int, String, String, TextView?) -> Unit)? {
        return sortListener
    }

    fun getHeaderBindListener(): ((TextView, Int) -> Unit)? {
        return headerBindListener
    }

    /**
     * Same instance first, then TableRow's equals; this decides whether DiffUtil rebinds a row.
     */
    private fun isSameContent(oldItem: T, newItem: T): Boolean {
        return if (oldItem === newItem) {
            true
        } else {
            oldItem != null && oldItem == newItem
        }
    }

    private fun isSameItem(oldItem: T?, newItem: T?): Boolean {
        if (oldItem == null && newItem == null) {
            return true
        }

        if (oldItem == null || newItem == null) {
            return false
        }
        // Rows carry no identity key, so any two non-null rows count as the same item.
        return itemKey() == itemKey()
    }

    private fun itemKey() {}

    /**
     * Replaces the data reference with the filter's list; mCopyObjects is kept, so the next filter
     * starts from all rows again, and later sorts and addData calls work on this new list.
     */
    private fun replaceData(filteredItems: ArrayList<T>) {
        data = filteredItems
        // Positions now point at other rows, so stored checks are dropped before the rebind.
        htCheck.clear()
        mainRecycler.adapter?.notifyDataSetChanged()
        leftViews.adapter?.notifyDataSetChanged()
        checkboxRecycler.adapter?.notifyDataSetChanged()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Passes swipeRefresh to the listener, then stops the spinner as soon as the listener returns.
     */
    private fun onRefreshRequested() {
        val listener = refreshListener
        if (listener != null) {
            listener.onRefresh(swipeRefresh)
            swipeRefresh.isRefreshing = false
        }
    }

    private fun checkNotNullItem(`object`: T?): T = checkNotNull(`object`) { "null items are not allowed" }

    /**
     * Reverses both lists in place, flipping the current order, then rebinds all lists and drops
     * row checks.
     */
    private fun reapplyOrder() {
        data.reverse()
        mCopyObjects.reverse()
        notifyAllAdapters()
    }


    /**
     * Only onSingleTapUp returns true, and every other callback keeps the base class's false, so
     * GestureDetector.onTouchEvent is true only on the release that ends a tap.
     */
    private class ColumnGestureListener :
        GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Jumps the header to its left edge; from there horizontal scrolling is mirrored onto body and
     * footer.
     */
    private fun scrollTitleToStart() {
        titleView.fullScroll(View.FOCUS_LEFT)
    }

    private fun scrollTitleToEnd() {
        titleView.fullScroll(View.FOCUS_RIGHT)
    }

    /**
     * Replaces both callbacks at once; passing null removes one.
     */
    fun setHeaderListeners(
        sortListener: ((Int, String, String, TextView?) -> Unit)?,
        headerBindListener: ((TextView, Int) -> Unit)?
    ) {
        this.sortListener = sortListener
        this.headerBindListener = headerBindListener
    }
}
