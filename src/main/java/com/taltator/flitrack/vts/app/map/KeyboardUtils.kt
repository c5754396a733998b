package com.taltator.flitrack.vts.app.map

import android.content.Context
import android.view.View
import android.widget.EditText
import app.map.MapScreenHelper
import java.text.SimpleDateFormat
import java.util.Calendar

/** The device screens' helpers ([MapScreenHelper]'s). */
object KeyboardUtils {
    @JvmStatic
    fun getDateFormat(context: Context?, pattern: String?): SimpleDateFormat = MapScreenHelper.getDateFormat(context, pattern)

    @JvmStatic
    fun getUserCalendar(context: Context?): Calendar = MapScreenHelper.getUserCalendar(context)

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) = MapScreenHelper.hideKeyboard(context, view)

    @JvmStatic
    fun showShortToast(context: Context?, message: String?) = MapScreenHelper.showShortToast(context, message)

    @JvmStatic
    fun showSnackbar(view: View, message: String) = MapScreenHelper.showSnackbar(view, message)

    @JvmStatic
    fun validateNotEmpty(editText: EditText, message: String, view: View): Boolean =
        MapScreenHelper.validateNotEmpty(editText, message, view)
}
