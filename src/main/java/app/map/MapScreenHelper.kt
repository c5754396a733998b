package app.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseBooleanArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.models.MapTypeBean
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/** UI, date and map helpers shared by the screens. */
class MapScreenHelper(private val context: Context) {

    private val session: AppPreferences
        get() = AppPreferences.getInstance(context)

    /**
     * Picks the map the user sees from the login's map list (pref mapProviderData): the one chosen
     * before if it is still offered, else the list's default map, else its first one; stores its
     * provider (map id 1 / -1 = Google, else OSM), its JSON and, when none is set, its first map type.
     */
    fun loadMapSettings() {
        val json = session.mapProviderData
        if (json.isNullOrBlank()) return
        val maps: ArrayList<MapTypeBean?> = Gson().fromJson(json, MapTypeListToken().type) ?: return
        val offered = maps.filterNotNull()
        if (offered.isEmpty()) return
        val current = session.selectedMapType
        val chosen = current?.takeIf { it.isNotBlank() }
            ?.let { runCatching { Gson().fromJson(it, MapTypeBean::class.java) }.getOrNull() }
            ?.let { selected -> offered.firstOrNull { it.mapId == selected.mapId } }
            ?: offered.firstOrNull { it.isDefaultMap }
            ?: offered[0]
        session.mapProvider = providerOf(chosen)
        session.selectedMapType = Gson().toJson(chosen)
        if (chosen.types.none { it.typeId == session.mapTypeId } && chosen.types.isNotEmpty()) {
            session.mapTypeId = chosen.types[0].typeId
        }
    }

    /** Applies the stored map type to a Google map. */
    fun setMapType(googleMap: GoogleMap?) {
        googleMap?.let { applyStoredMapType(it) }
    }

    /** Applies the map type [typeId] to a (preview) Google map. */
    fun setPreviewMapType(googleMap: GoogleMap?, typeId: Int) {
        googleMap?.let { applyMapType(it, typeId) }
    }

    fun applyMapType(googleMap: GoogleMap, typeId: Int) {
        googleMap.mapType = if (typeId in GoogleMap.MAP_TYPE_NORMAL..GoogleMap.MAP_TYPE_HYBRID) typeId
        else GoogleMap.MAP_TYPE_NORMAL
    }

    fun applyStoredMapType(googleMap: GoogleMap) {
        applyMapType(googleMap, session.mapTypeId)
        googleMap.isTrafficEnabled = session.isTrafficLayer
    }

    /** Keeps blanks out of the login fields. */
    fun getInputFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val typed = source.subSequence(start, end)
        if (typed.any { it.isWhitespace() }) typed.filterNot { it.isWhitespace() } else null
    }

    companion object {
        /** The date-time format the server takes and sends. */
        private const val SERVER_DATE_TIME = "dd-MM-yyyy HH:mm:ss"

        private fun providerOf(bean: MapTypeBean): MapProvider =
            if (bean.mapId == 1 || bean.mapId == -1) MapProvider.MAP_PROVIDER_GOOGLE else MapProvider.MAP_PROVIDER_OSM

        private fun sessionOf(context: Context?): AppPreferences? =
            context?.let { AppPreferences.getInstance(it) }

        // ------------------------------------------------------------------ units and text

        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int =
            (dp * context.resources.displayMetrics.density).roundToInt()

        @JvmStatic
        fun containsSpace(editText: EditText): Boolean =
            editText.text?.toString()?.contains(" ") == true

        @JvmStatic
        fun makeSpannedText(label: String, value: String): Spanned =
            Html.fromHtml("$label <b>$value</b>", Html.FROM_HTML_MODE_LEGACY)

        /** Shows [text] in [textView] with the characters [start]..[end] in bold. */
        @JvmStatic
        fun highlightText(text: String, start: Int, end: Int, textView: TextView) {
            val spannable = SpannableString(text)
            val from = start.coerceIn(0, text.length)
            val to = end.coerceIn(from, text.length)
            spannable.setSpan(StyleSpan(Typeface.BOLD), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(Color.BLACK), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.setText(spannable, TextView.BufferType.SPANNABLE)
        }

        /** "On" / "Off" in the app's language for a command status, the status itself otherwise. */
        @JvmStatic
        fun getOnOffLabel(context: Context, status: String?): String = when {
            status.equals("on", ignoreCase = true) -> context.getString(R.string.on)
            status.equals("off", ignoreCase = true) -> context.getString(R.string.off)
            else -> status ?: ""
        }

        @JvmStatic
        fun isLocalLanguage(language: String?): Boolean =
            !language.isNullOrBlank() && !language.equals("en", ignoreCase = true)

        /** A file name no other capture has: prefix and the current time. */
        @JvmStatic
        fun makeUniqueName(prefix: String): String = prefix + "_" + System.currentTimeMillis()

        /** Shows [message] and returns false when [editText] is empty. */
        @JvmStatic
        fun validateNotEmpty(editText: EditText, message: String, view: View): Boolean {
            if (editText.text?.toString()?.trim().isNullOrEmpty()) {
                editText.requestFocus()
                showSnackbar(view, message)
                return false
            }
            return true
        }

        // ------------------------------------------------------------------ messages and keyboard

        @JvmStatic
        fun showToast(context: Context?, message: String?) {
            if (context == null) return
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun showShortToast(context: Context?, message: String?) {
            if (context == null) return
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showSnackbar(view: View, message: String) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }

        @JvmStatic
        fun showSnackBar(view: View, message: String) = showSnackbar(view, message)

        @JvmStatic
        fun hideKeyboard(context: Context?, view: View?) {
            if (context == null || view == null) return
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // ------------------------------------------------------------------ device and permissions

        @JvmStatic
        fun getDeviceId(): String = Build.MANUFACTURER + " " + Build.MODEL

        @JvmStatic
        fun deviceId(): String = getDeviceId()

        /** "manufacturer model, Android release (sdk)": sent with command-status requests. */
        @JvmStatic
        fun getDeviceInfo(): String =
            Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"

        @JvmStatic
        fun hasPermissions(context: Context, permissions: Array<out String>): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        @JvmStatic
        fun hasPermissions(context: Context, permission: String): Boolean =
            hasPermissions(context, arrayOf(permission))

        @JvmStatic
        fun dialNumber(context: Context, number: String?) {
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (number ?: "")))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }

        /** Opens a document (a local path or a url) in the app the system offers for its type. */
        @JvmStatic
        fun openAttachment(context: Context?, path: String?) {
            if (context == null || path.isNullOrEmpty()) return
            val uri = if (path.startsWith("http", ignoreCase = true)) Uri.parse(path) else Uri.fromFile(File(path))
            val extension = MimeTypeMap.getFileExtensionFromUrl(path)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension?.lowercase(Locale.ROOT))
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, mimeType ?: "*/*")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showShortToast(context, context.getString(R.string.no_data_available))
            }
        }

        /** Play in-app review; the count of opens that asks for it starts again. */
        @JvmStatic
        fun showReviewDialog(activity: Activity) {
            val manager = ReviewManagerFactory.create(activity)
            manager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    manager.launchReviewFlow(activity, request.result)
                }
                AppPreferences.getInstance(activity).setAppReviewCount(0)
            }
        }

        // ------------------------------------------------------------------ tenants of the template

        @JvmStatic
        fun isLiteApp(appId: String): Boolean = appId.contains("lite", ignoreCase = true)

        @JvmStatic
        fun isBasicApp(appId: String): Boolean = appId.contains("basic", ignoreCase = true)

        @JvmStatic
        fun isRestrictedApp(appId: String): Boolean = isLiteApp(appId) || isBasicApp(appId)

        // ------------------------------------------------------------------ vehicles

        @JvmStatic
        fun isWeaponType(vehicleType: String?): Boolean {
            val type = vehicleType?.trim()?.lowercase(Locale.ROOT) ?: return false
            return type == "weapon" || type == "soldier"
        }

        /** Icons drawn upright whatever the heading (people, weapons, balloons). */
        @JvmStatic
        fun isNonRotatingVehicle(vehicleType: String?): Boolean {
            if (isWeaponType(vehicleType)) return true
            val type = vehicleType?.trim()?.lowercase(Locale.ROOT) ?: return false
            return type == "person" || type == "balloon"
        }

        /** The vehicle type as icon names carry it: lower case, no blanks. */
        @JvmStatic
        fun updateVehicleType(vehicleType: String?): String =
            (vehicleType ?: "").lowercase(Locale.ROOT).replace(Regex("\\s"), "")

        /** Minutes of a duration "HH:mm[:ss]" (or a plain number of minutes); 0 when unreadable. */
        @JvmStatic
        fun parseMinutes(duration: String?): Int {
            val text = duration?.trim() ?: return 0
            if (text.isEmpty()) return 0
            val parts = text.split(":")
            return try {
                if (parts.size == 1) text.toDouble().toInt()
                else parts[0].trim().toInt() * 60 + parts[1].trim().toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

        // ------------------------------------------------------------------ dates

        /** Pattern for the login's time format: "12" -> 12-hour clock, "24" -> 24-hour, else the pattern itself. */
        @JvmStatic
        fun getTimeFormat(timeFormat: String): String = when (timeFormat.trim()) {
            "12", "12h", "12 Hour" -> "hh:mm:ss a"
            "24", "24h", "24 Hour", "" -> "HH:mm:ss"
            else -> timeFormat.trim()
        }

        @JvmStatic
        fun is12HourFormat(context: Context?): Boolean {
            val pattern = sessionOf(context)?.timeFormat ?: return false
            return pattern.contains("h") || pattern.contains("a")
        }

        private fun userTimeZone(context: Context?): TimeZone {
            val id = sessionOf(context)?.timeZone
            return if (id.isNullOrBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(id)
        }

        /** Now, in the user's time zone. */
        @JvmStatic
        fun getUserCalendar(context: Context?): Calendar = Calendar.getInstance(userTimeZone(context))

        @JvmStatic
        fun getCalendar(context: Context?): Calendar = getUserCalendar(context)

        /** A formatter for [pattern] in the user's time zone ("dd-MM-yyyy" when the pattern is blank). */
        @JvmStatic
        fun getDateFormat(context: Context?, pattern: String?): SimpleDateFormat {
            val format = SimpleDateFormat(if (pattern.isNullOrBlank()) "dd-MM-yyyy" else pattern, Locale.ENGLISH)
            format.timeZone = userTimeZone(context)
            return format
        }

        @JvmStatic
        fun formatDate(pattern: String, millis: Long): String =
            SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(millis))

        @JvmStatic
        fun formatTime(pattern: String, millis: Long): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

        /** [date] written in the server's form ([SERVER_DATE_TIME]) rewritten with [pattern]; unreadable text stays as it is. */
        @JvmStatic
        fun reformatDate(pattern: String, date: String?): String =
            convertDateFormat(SERVER_DATE_TIME, date, pattern)

        /** [date] read with [fromPattern] and written with [toPattern]; unreadable text stays as it is. */
        @JvmStatic
        fun convertDateFormat(fromPattern: String, date: String?, toPattern: String): String {
            if (date.isNullOrBlank()) return date ?: ""
            val parser = SimpleDateFormat(fromPattern, Locale.ENGLISH)
            parser.isLenient = false
            val position = ParsePosition(0)
            val parsed = parser.parse(date.trim(), position) ?: return date
            return SimpleDateFormat(if (toPattern.isBlank()) "dd-MM-yyyy" else toPattern, Locale.ENGLISH).format(parsed)
        }

        /** "from - to" in the user's date and time format. */
        @JvmStatic
        fun getDateRangeText(context: Context, from: Calendar, to: Calendar): String {
            val session = AppPreferences.getInstance(context)
            val format = getDateFormat(context, (session.dateFormat + " " + session.timeFormat).trim())
            format.timeZone = from.timeZone
            return format.format(from.time) + " - " + format.format(to.time)
        }

        /** A range is valid when it does not end before it starts; otherwise the user is told. */
        @JvmStatic
        fun isDateRangeValid(from: Calendar, to: Calendar, context: Context?): Boolean {
            if (from.timeInMillis > to.timeInMillis) {
                showShortToast(context, context?.getString(R.string.from_date_after_to_date))
                return false
            }
            return true
        }

        private fun dayBound(date: Date, context: Context?, end: Boolean): Date {
            val calendar = Calendar.getInstance(userTimeZone(context))
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, if (end) 23 else 0)
            calendar.set(Calendar.MINUTE, if (end) 59 else 0)
            calendar.set(Calendar.SECOND, if (end) 59 else 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time
        }

        /** 00:00:00 of [date]'s day in the user's time zone. */
        @JvmStatic
        fun startOfDay(date: Date, context: Context?): Date = dayBound(date, context, false)

        /** 23:59:59 of [date]'s day in the user's time zone. */
        @JvmStatic
        fun endOfDay(date: Date, context: Context?): Date = dayBound(date, context, true)

        @JvmStatic
        fun getDayStart(date: Date, context: Context?): Date = startOfDay(date, context)

        @JvmStatic
        fun getDayEnd(date: Date, context: Context?): Date = endOfDay(date, context)

        // ------------------------------------------------------------------ lists

        /** The ids (from [ids], by position) of the checked rows, comma separated; null when none is checked. */
        @JvmStatic
        fun getCheckedItems(listView: ListView, ids: List<String>): String? {
            val checked: SparseBooleanArray = listView.checkedItemPositions ?: return null
            val selected = ArrayList<String>()
            for (i in 0 until checked.size()) {
                val position = checked.keyAt(i)
                if (checked.valueAt(i) && position in ids.indices) selected.add(ids[position])
            }
            return if (selected.isEmpty()) null else selected.joinToString(",")
        }

        /** The texts of the checked rows, comma separated ("" when none is checked). */
        @JvmStatic
        fun getCheckedItemsString(listView: ListView): String {
            val checked: SparseBooleanArray = listView.checkedItemPositions ?: return ""
            val adapter = listView.adapter ?: return ""
            val selected = ArrayList<String>()
            for (i in 0 until checked.size()) {
                val position = checked.keyAt(i)
                if (checked.valueAt(i) && position < adapter.count) selected.add(adapter.getItem(position).toString())
            }
            return selected.joinToString(",")
        }

        // ------------------------------------------------------------------ colours and bitmaps

        /** [color] ("#RRGGBB", else [fallbackColor], else grey) with the opacity [alpha] (0..1). */
        @JvmStatic
        fun getColorWithAlpha(color: String?, fallbackColor: String?, alpha: Float): Int {
            val base = parseColor(color) ?: parseColor(fallbackColor) ?: Color.GRAY
            return ColorUtils.setAlphaComponent(base, (alpha.coerceIn(0f, 1f) * 255).roundToInt())
        }

        private fun parseColor(color: String?): Int? =
            if (color.isNullOrBlank()) null
            else try {
                Color.parseColor(color.trim())
            } catch (e: IllegalArgumentException) {
                null
            }

        @JvmStatic
        fun getBitmapFromVector(context: Context, drawableId: Int): Bitmap {
            val drawable = ContextCompat.getDrawable(context, drawableId)
                ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        @JvmStatic
        fun getBitmapFromDrawable(context: Context, drawableId: Int): Bitmap = getBitmapFromVector(context, drawableId)

        // ------------------------------------------------------------------ geometry

        /** Bearing (degrees, 0..360) from [from] to [to]; 0 without a start point. */
        @JvmStatic
        fun distanceBetween(from: LatLng?, to: LatLng?): Float {
            if (from == null || to == null) return 0f
            val heading = SphericalUtil.computeHeading(from, to)
            return ((heading + 360.0) % 360.0).toFloat()
        }

        /** Great-circle distance in metres between (lat1, lon1) and (lat2, lon2). */
        @JvmStatic
        fun haversineDistance(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {
            val radius = 6371000.0
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                    cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
            return radius * 2 * atan2(sqrt(a), sqrt(1 - a))
        }

        /** Ten points from [from] to [to] (the last one is [to]) to animate a marker along. */
        @JvmStatic
        fun interpolatePoints(from: LatLng, to: LatLng): ArrayList<LatLng> {
            val points = ArrayList<LatLng>()
            val steps = 10
            for (i in 1..steps) {
                points.add(SphericalUtil.interpolate(from, to, i.toDouble() / steps))
            }
            return points
        }

        @JvmStatic
        fun computeOffset(center: LatLng, distance: Double, heading: Double): LatLng =
            SphericalUtil.computeOffset(center, distance, heading)

        @JvmStatic
        fun getOffsetLatLng(center: LatLng, distance: Double, heading: Double): LatLng =
            computeOffset(center, distance, heading)

        /** Where a polygon's label goes: the centre of its bounds when inside it, else its nearest corner. */
        @JvmStatic
        fun getPolygonCenter(bounds: LatLngBounds, points: List<LatLng>): LatLng {
            val center = bounds.center
            if (points.isEmpty() || PolyUtil.containsLocation(center, points, true)) return center
            return points.minByOrNull { SphericalUtil.computeDistanceBetween(it, center) } ?: center
        }

        // ------------------------------------------------------------------ map labels

        private fun addLabel(
            position: LatLng, context: Context, googleMap: GoogleMap?, label: String, style: Int,
            markerCollection: MarkerManager.Collection?
        ): Marker? {
            val iconGenerator = IconGenerator(context)
            iconGenerator.setStyle(style)
            val options = MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(label)))
                .anchor(iconGenerator.anchorU, iconGenerator.anchorV)
            return markerCollection?.addMarker(options) ?: googleMap?.addMarker(options)
        }

        /** A geofence's name over the map; [style] is the IconGenerator style (3 circle, 4 polygon). */
        @JvmStatic
        fun addGeofenceLabel(
            position: LatLng, context: Context, googleMap: GoogleMap?, label: String, style: Int,
            markerCollection: MarkerManager.Collection?
        ): Marker? = addLabel(position, context, googleMap, label, style, markerCollection)

        @JvmStatic
        fun addPolylineLabel(
            position: LatLng, context: Context, googleMap: GoogleMap?, label: String,
            markerCollection: MarkerManager.Collection?
        ): Marker? = addLabel(position, context, googleMap, label, IconGenerator.STYLE_GREEN, markerCollection)

        @JvmStatic
        fun addRouteLabel(
            position: LatLng, context: Context, googleMap: GoogleMap?, label: String,
            markerCollection: MarkerManager.Collection?
        ): Marker? = addPolylineLabel(position, context, googleMap, label, markerCollection)

        /** Shows the user's position on a Google map when the location permission is granted. */
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun enableMyLocation(activity: Activity, googleMap: GoogleMap) {
            if (hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                googleMap.isMyLocationEnabled = true
            }
        }

    }
}
