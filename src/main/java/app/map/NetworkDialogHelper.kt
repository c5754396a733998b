/*
 * Checks whether the device has a connected network and, when it lacks one, shows a dialog
 * offering to open the system settings screen or simply dismiss it.
 */
package app.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.taltator.avtrackpro.vts.R

object NetworkDialogHelper {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context, or a service that isn't a ConnectivityManager, yields false instead of
        // throwing.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val activeNetInfo = connectivityManager.activeNetworkInfo
        // Both a missing active network and one that exists but isn't connected count as
        // unavailable.
        return activeNetInfo != null && activeNetInfo.isConnected
    }

    fun showNoInternetDialog(context: Activity) {
        val dialogBuilder = AlertDialog.Builder(context,R.style.MyDialogStyle)
        dialogBuilder.setTitle(context.getString(R.string.network_connection))
        dialogBuilder.setMessage(context.getString(R.string.internet_connection_not_available))
        dialogBuilder.setPositiveButton(context.getString(R.string.settings)) { _, _ ->
            // Respond to positive button
            val i = Intent(Settings.ACTION_SETTINGS)
            // The settings screen is started with the new-task flag set.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(i)
        }

        dialogBuilder
            .setNegativeButton(context.getString(R.string.ok)) { dialog, id -> dialog.dismiss() }

        val b: AlertDialog = dialogBuilder.create()
        // The window is sized after create() and before show(), so the dialog wraps its content;
        // the !! throws if the dialog has no window.
        b.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        b.show()
    }
}
