package app.map

import a7.a_2
import com.taltator.flitrack.vts.models.MapTypeBean

internal class MapTypeListToken : a_2<ArrayList<MapTypeBean?>?>()
