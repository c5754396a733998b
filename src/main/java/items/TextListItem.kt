package items

/** A vehicle in the parking-mode lists: its number, position and whether parking mode is on. */
class TextListItem {
    var objectId: Int = 0
    var objectNumber: String? = ""
    var imeiNo: String? = ""
    var lat: Double = 0.0
    var lon: Double = 0.0
    var parkingOn: Boolean = false

    /** The vehicle the parking request is made for. */
    val requestType: Int
        get() = objectId

    fun getText(): String? = objectNumber

    fun getVehicleId(): Int = objectId

    fun getLng(): Double = lon

    fun isParkingMode(): Boolean = parkingOn
}
