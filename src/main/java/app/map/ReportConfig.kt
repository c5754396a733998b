package app.map

import attachment.AttachmentItem

/** Shared report state and keys: the user's screen rights, titles, intent-extra keys and item types. */
object ReportConfig {
    @JvmField
    val instance: ReportConfig = this

    @JvmField
    val Instance: ReportConfig = this

    /** Item type of a vehicle on the maps ([app.map2.MapItem.type]). */
    val currentIndex = 0

    /** Item type of a POI on the maps. */
    const val defaultCount = 1

    @JvmField
    var privacyPolicyUrl: String = ""

    // ---------------------------------------------------------------- the logged-in user's rights

    /** Screen ids the user may open (login SCREENINFO). */
    var stringList: ArrayList<String> = ArrayList()

    /** Report screen id -> title, filled by BaseActivity.loadReportTitles(). */
    val valueMap: HashMap<String, String> = HashMap()

    // ---------------------------------------------------------------- screen titles (= screen tags)

    var dashboard: String = Constants.DASHBOARD
    var liveTracking: String = Constants.LIVE_TRACKING
    var alert: String = Constants.ALERT
    var vehicleStatus: String = Constants.VEHICLE_STATUS
    var prireNor: String = Constants.TRAVEL_SUMMARY
    var garteDorDetail: String = Constants.DAILY_TRAVEL_DETAIL
    var stoppageSummary: String = Constants.STOPPAGE_SUMMARY
    var gpsDevice: String = Constants.GPS_DEVICE
    var distanceSummary: String = Constants.DISTANCE_SUMMARY
    var ticketSummary: String = Constants.SUPPORT
    var weaponTracking: String = Constants.WEAPON_TRACKING
    var rfidReport: String = Constants.RF_ID_REPORT
    var temperatureReport: String = Constants.TEMPERATURE_REPORT
    var fuelDrawerGraph: String = Constants.FUEL_GRAPH
    var pelreVik: String = Constants.DIGITAL_PORT_SUMMARY
    var machineTag: String = Constants.MACHINE_SUMMARY
    var seltaDexSummary: String = Constants.RAILWAY_EMPLOYEE_REPORT
    var patrolmanSummary: String = Constants.PATROL_MAN_REPORT
    var geofenceTripSummary: String = Constants.GEOFENCE_TRIP_SUMMARY
    var parking: String = Constants.PARKING
    var expiryLogReport: String = Constants.VEHICLE_EXPIRY
    var announcementDetail: String = Constants.ANNOUNCEMENT_DETAIL

    // ---------------------------------------------------------------- intent / bundle keys

    /** Bundle flag: a screen opened from a dashboard tile. */
    fun getDashboardAction(): String = "isFromDashboard"

    val attachmentItemKey = "attachmentItem"
    val attachmentPositionKey = "attachmentPosition"
    const val announcementDataKey = "announcementData"
    const val announcementFlagKey = "isOpenAnnouncement"
    const val distributorSupportKey = "isDistributorSupport"
    const val supportFlagKey = "isSupport"
    val fromKey = "from"
    val toKey = "to"
    val fromDate = "fromDate"
    val toDate = "toDate"
    val fromDateTimeMillis = "fromDateTimeMillis"
    val toDateTimeMillis = "toDateTimeMillis"
    val seltaDexSummaryData = "seltaDexSummaryData"
    val tempratureSummaryData = "tempratureSummaryData"
    val expiryVehicleItem = "expiryVehicleItem"
    val datePositionKey = "datePosition"
    val fromTripDetailKey = "isFromTripDetail"
    val speedUnitKey = "speedUnit"
    val distanceUnit = "distanceUnit"

    /** Request code / notification id of the parking-violation alert. */
    const val requestCode = 1001

    // ---------------------------------------------------------------- values

    /** File extension of PDF documents. */
    val pdfType = "pdf"

    /** Attachment types: a picture or another file (a PDF), as the document picker gives them. */
    val imageType = 0
    val fileType = 1

    /** Map item type of a vehicle (a POI is [defaultCount]). */
    val typeVehicle = 0

    /** FCM alert_type of an announcement and of a parking violation (-1 is a server re-configuration). */
    const val typeAnnouncement = 100
    const val typeDetail = 101

    /** Flag sent with the trip-wise playback request. */
    val yesValue = 1
    val noValue = 0

    /** Flag names of a playback's first and last points. */
    val startValue = "start"
    val endValue = "end"

    /** Opacity of geofence fills. */
    fun getThresholdRatio(): Float = Constants.geofenceFillAlpha

    // ---------------------------------------------------------------- state

    /** Documents of the vehicle being added or edited. */
    var attachmentList: ArrayList<AttachmentItem> = ArrayList()

    var documents: ArrayList<AttachmentItem>
        get() = attachmentList
        set(value) {
            attachmentList = value
        }

    /** Parking mode opened from the settings. */
    var isSelected: Boolean = false

    var selected: Boolean
        @JvmName("getSelectedFlag") get() = isSelected
        @JvmName("setSelectedFlag") set(value) {
            isSelected = value
        }

    /** A screen waits for a reply (share-location sheet). */
    private var loading = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
