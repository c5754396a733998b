package app.map

/** Shared report state and keys: the user's screen rights, titles, intent-extra keys and item types. */
object ReportConfig {
    @JvmField
    val instance: ReportConfig = this

    /** Item type of a vehicle on the maps ([app.map2.MapItem.type]). */
    val currentIndex = 0

    /** Item type of a POI on the maps. */
    const val defaultCount = 1

    @JvmField
    var privacyPolicyUrl: String = ""
}
