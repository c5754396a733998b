package app.map

import attachment.AttachmentItem
import java.util.Hashtable

/**
 * Screen tags (the screens' titles, as R.string names them), the screen-id -> tag table, the
 * user's screen ids, and keys and values the maps and the document screens share.
 */
object Constants {
    // screen tags: MainActivity opens a screen by its tag; the drawer shows the same text
    const val DASHBOARD = "Dashboard"
    const val LIVE_TRACKING = "Live Tracking"
    const val VEHICLE_STATUS = "Vehicle Status"
    const val ALERT = "Alert"
    const val TRAVEL_SUMMARY = "Travel Summary"
    const val DAILY_TRAVEL_DETAIL = "Daily Travel Detail"
    const val STOPPAGE_SUMMARY = "Stoppage Summary"
    const val DISTANCE_SUMMARY = "Distance Summary"
    const val SUPPORT = "Support"
    const val SYSTEM_LOG = "System Log"
    const val GPS_DEVICE = "GPS Device"
    const val WEAPON_TRACKING = "Weapon Tracking"
    const val RF_ID_REPORT = "RFID Report"
    const val TEMPERATURE_REPORT = "Temperature Report"
    const val FUEL_GRAPH = "Fuel Graph"
    const val ESTIMATE_FUEL = "Estimated Fuel"
    const val MACHINE_SUMMARY = "Machine Summary"
    const val DIGITAL_PORT_SUMMARY = "Digital Port Summary"
    const val RAILWAY_EMPLOYEE_REPORT = "Railway Employee Report"
    const val PATROL_MAN_REPORT = "Patrolman Report"
    const val GEOFENCE_TRIP_SUMMARY = "Geofence Trip Summary"
    const val PARKING = "Parking"
    const val VEHICLE_EXPIRY = "Vehicle expiry"
    const val ANNOUNCEMENT_DETAIL = "Announcements"

    /** Bundle key of the expiry-report filter: the one DorteBexFragment reads (ReportConfig.expiryVehicleItem). */
    const val REPORT_FILTER_KEY = "expiryVehicleItem"

    /** Intent flag: open the announcements (set by a notification). */
    const val OPEN_ANNOUNCEMENT = ReportConfig.announcementFlagKey

    /** Screen id -> screen tag of every screen the drawer can offer. */
    @JvmField
    val ALL_SCREEN_IDS_HASHTABLE: Hashtable<String, String> = Hashtable<String, String>().apply {
        put("1258", DASHBOARD)
        put("1694", DASHBOARD)
        put("1697", DASHBOARD)
        put("1749", DASHBOARD)
        put("2032", LIVE_TRACKING)
        put("1475", LIVE_TRACKING)
        put("1243", VEHICLE_STATUS)
        put("2910", ANNOUNCEMENT_DETAIL)
        put("1228", TRAVEL_SUMMARY)
        put("1279", DAILY_TRAVEL_DETAIL)
        put("1217", STOPPAGE_SUMMARY)
        put("1212", ALERT)
        put("1611", TEMPERATURE_REPORT)
        put("1453", FUEL_GRAPH)
        put("1932", ESTIMATE_FUEL)
        put("1780", GPS_DEVICE)
        put("9999", MACHINE_SUMMARY)
        put("1285", DIGITAL_PORT_SUMMARY)
        put("2569", RAILWAY_EMPLOYEE_REPORT)
        put("2630", PATROL_MAN_REPORT)
        put("2749", GEOFENCE_TRIP_SUMMARY)
    }

    /** Screen ids of the logged-in user (login SCREENINFO). */
    @JvmStatic
    var screenIds: ArrayList<String> = ArrayList()

    // maps
    /** Map item type of a vehicle. */
    val typeVehicle: Int = ReportConfig.typeVehicle

    /** Opacity of geofence fills. */
    const val geofenceFillAlpha: Float = 0.3f

    // document screens
    /** Intent extra: position of the document in [attachmentList]. */
    val ATTACHMENT_POSITION: String = ReportConfig.attachmentPositionKey

    /** Documents of the vehicle being added or edited (ReportConfig.attachmentList). */
    val attachmentList: ArrayList<AttachmentItem>
        get() = ReportConfig.attachmentList

    /** Document type id while none is chosen. */
    val accentColor: Int = -1

    /** Document type id of "other": its name is typed by the user. */
    val colorCode: Int = 0
}
