package app.map

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ListView
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Calendar

/** The report screens' helpers (the same as [MapScreenHelper]'s, plus a few). */
object Utils {
    @JvmStatic
    fun formatDate(pattern: String, millis: Long): String = MapScreenHelper.formatDate(pattern, millis)

    @JvmStatic
    fun getCheckedItems(listView: ListView, ids: List<String>): String? = MapScreenHelper.getCheckedItems(listView, ids)

    @JvmStatic
    fun getCheckedItemsString(listView: ListView): String = MapScreenHelper.getCheckedItemsString(listView)

    @JvmStatic
    fun getDateFormat(context: Context?, pattern: String?): SimpleDateFormat = MapScreenHelper.getDateFormat(context, pattern)

    @JvmStatic
    fun getSDKInt(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun getUserCalendar(context: Context?): Calendar = MapScreenHelper.getUserCalendar(context)

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) = MapScreenHelper.hideKeyboard(context, view)

    @JvmStatic
    fun is12HourFormat(context: Context?): Boolean = MapScreenHelper.is12HourFormat(context)

    @JvmStatic
    fun isDateRangeValid(from: Calendar, to: Calendar, context: Context?): Boolean =
        MapScreenHelper.isDateRangeValid(from, to, context)

    /** A short message at the top right of the screen. */
    @JvmStatic
    fun showToastTopRight(activity: Activity, message: String) {
        val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP or Gravity.END, 0, 0)
        toast.show()
    }
}
