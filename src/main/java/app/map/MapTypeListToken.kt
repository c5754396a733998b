/*
 * Gson type token capturing a nullable ArrayList of nullable MapTypeBean for generic
 * deserialization.
 */
package app.map

import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.MapTypeBean

internal class MapTypeListToken : TypeToken<ArrayList<MapTypeBean?>?>()
