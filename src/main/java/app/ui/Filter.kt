package app.ui

/** Tells whether a list item matches the text searched for; given to [BaseRecyclerAdapter.addFilters]. */
interface Filter<T> {
    fun apply(item: T, query: String): Boolean
}
