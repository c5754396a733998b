package app.map

import android.content.Context
import com.google.gson.Gson
import com.taltator.flitrack.vts.models.MapTypeBean
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/** OSM tile sources: the default OpenStreetMap tiles, or the tile server of the map the user chose at login. */
object TileSourceFactory {
    @JvmField
    val instance: TileSourceFactory = this

    @JvmStatic
    fun createDefaultSource(): ITileSource = org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK

    @JvmStatic
    fun createDefaultTileSource(): ITileSource = createDefaultSource()

    /**
     * The tiles of the selected map (its map_src: a url with {z}/{x}/{y} and an optional {key}, or a
     * base url the z/x/y.png path is added to); the default tiles when the map has no source.
     */
    @JvmStatic
    fun createTileSource(context: Context?): ITileSource {
        if (context == null) return createDefaultSource()
        val json = AppPreferences.getInstance(context).selectedMapType
        val map = json?.takeIf { it.isNotBlank() }
            ?.let { runCatching { Gson().fromJson(it, MapTypeBean::class.java) }.getOrNull() }
        val source = map?.mapSrc
        if (source.isNullOrBlank()) return createDefaultSource()
        return ServerTileSource(map.mapName.ifBlank { "map" + map.mapId }, source, map.keys?.mapKey ?: "")
    }

    private class ServerTileSource(name: String, private val source: String, private val key: String) :
        OnlineTileSourceBase(name, 0, 19, 256, ".png", arrayOf(source)) {

        override fun getTileURLString(pMapTileIndex: Long): String {
            val z = MapTileIndex.getZoom(pMapTileIndex).toString()
            val x = MapTileIndex.getX(pMapTileIndex).toString()
            val y = MapTileIndex.getY(pMapTileIndex).toString()
            if (source.contains("{z}")) {
                return source.replace("{z}", z).replace("{x}", x).replace("{y}", y).replace("{key}", key)
            }
            val base = if (source.endsWith("/")) source else "$source/"
            return base + z + "/" + x + "/" + y + mImageFilenameEnding
        }
    }
}
