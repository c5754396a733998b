package api

/** Data kept in memory between screens of one session; dropped at logout. */
object DataCache {
    @JvmField
    var data: Any? = null
}
