/*
 * Shows a full-screen, non-focusable panel window over an Activity, inflated from the given layout
 * and added through WindowManager. show and addOverlay schedule this work on the main looper after
 * a 100 ms delay. hide and dismiss remove the view only while it is attached. Each run replaces
 * any earlier view, makes a tap on baseLayout hide the overlay and report onDismissed, and reports
 * onDrawn once, just before the new view is first drawn.
 */
package app.overlay

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.taltator.avtrackpro.vts.R.id as ResourceIds

class OverlayView(private val context: Context, private val layoutId: Int) {
    private var windowManager: WindowManager? = null
    private val handler = Handler(Looper.getMainLooper())
    private var overlayView: View? = null
    private var callback: OverlayCallback? = null
    private fun removeOverlay() {
        // A null windowToken means the view is not attached, so a view never added or already
        // removed is skipped rather than passed to removeView.
        if (overlayView != null && overlayView?.windowToken != null) {
            windowManager?.removeView(overlayView)
        }
    }

    fun dismiss() {
        removeOverlay()
    }

    fun show() {
        addOverlay()
    }

    fun hide() {
        removeOverlay()
    }

    fun addOverlay() {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Each call posts its own runnable, so calling show twice runs twice; the second run
        // removes the first view before adding its own.
        handler.postDelayed(OverlayRunnable(), 100)
    }

    fun setCallback(callback: OverlayCallback?): OverlayView {
        this.callback = callback
        return this
    }

    interface OverlayCallback {
        fun onDrawn(view: View?)
        fun onDismissed()
    }

    private inner class OverlayRunnable : Runnable {
        override fun run() {
            // Any context other than an Activity makes the runnable do nothing, so no window is
            // added.
            if (context is Activity) {
                overlayView?.let { if (it.parent != null) windowManager?.removeView(it) }
                val inflate = LayoutInflater.from(context)
                overlayView = inflate.inflate(layoutId, null, true)
                var params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
                // If the forward-navigation bit is not set, a copy of params with that bit added
                // replaces it; copyFrom carries over the other fields.
                if ((params.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION) == 0) {
                    val l = WindowManager.LayoutParams()
                    l.copyFrom(params)
                    l.softInputMode = params.softInputMode or WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION
                    params = l
                }
                windowManager?.addView(overlayView, params)

                val baseLayout: ViewGroup? = overlayView?.findViewById<ViewGroup>(ResourceIds.baseLayout)
                // A tap removes the overlay first, then calls onDismissed if a callback is set.
                baseLayout?.setOnClickListener { v: View? ->
                    hide()
                    if (callback != null) {
                        callback!!.onDismissed()
                    }
                }

                overlayView?.viewTreeObserver?.addOnPreDrawListener(OverlayPreDrawListener())
            }
        }

        private inner class OverlayPreDrawListener : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself, so onDrawn fires once per inflated view; returning
                // true lets that draw go ahead.
                overlayView?.viewTreeObserver?.removeOnPreDrawListener(this)
                if (callback != null) {
                    callback!!.onDrawn(overlayView)
                }
                return true
            }
        }
    }
}
