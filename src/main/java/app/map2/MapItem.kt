package app.map2

import com.google.maps.android.clustering.ClusterItem

/** An item drawn on the maps: a vehicle (type [app.map.ReportConfig.typeVehicle]) or a POI. */
interface MapItem : ClusterItem {
    val vehicleId: Int
    val vehicleNumber: String
    val vehicleStatus: String
    val vehicleType: String
    val angle: Int
    val type: Int
}
