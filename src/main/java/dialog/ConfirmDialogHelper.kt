package dialog

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's question and message dialogs. The positive button confirms (onConfirm, onPositiveClick,
 * onOk, onAction, onOpenSettings), the negative one cancels (onCancel, onNegativeClick, onShowList).
 */
object ConfirmDialogHelper {

    interface Listener {
        fun onConfirm() {}
        fun onCancel() {}
        fun onPositiveClick() {}
        fun onNegativeClick() {}
    }

    interface ConfirmListener : Listener

    interface SettingsListener : Listener {
        fun onOpenSettings() {}
    }

    interface Callback {
        fun onConfirm() {}
        fun onCancel() {}
        fun onOk() {}
        fun onShowList() {}
    }

    interface ActionListener {
        fun onAction()
    }

    @JvmStatic
    fun show(
        activity: Activity, title: String?, message: String?, positiveText: String?, negativeText: String?,
        cancelable: Boolean, callback: Callback
    ) = showConfirm(activity, title, message, positiveText, negativeText, cancelable, callback)

    @JvmStatic
    fun showConfirm(
        activity: Activity, title: String?, message: String?, positiveText: String?, negativeText: String?,
        cancelable: Boolean, callback: Callback
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ ->
                callback.onConfirm()
                callback.onOk()
            }
            .setNegativeButton(negativeText) { _, _ ->
                callback.onCancel()
                callback.onShowList()
            }
            .show()
    }

    @JvmStatic
    fun showAlert(
        activity: Activity, title: String?, message: String?, buttonText: String?, cancelable: Boolean,
        listener: ActionListener
    ) = showSingleActionDialog(activity, title, message, buttonText, cancelable, listener)

    @JvmStatic
    fun showSingleActionDialog(
        context: Context, title: String?, message: String?, buttonText: String?, cancelable: Boolean,
        listener: ActionListener
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText) { _, _ -> listener.onAction() }
            .show()
    }

    @JvmStatic
    fun showConfirmDialog(
        context: Context, title: String?, message: String?, positiveText: String?, negativeText: String?,
        cancelable: Boolean, listener: Listener
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> confirm(listener) }
            .setNegativeButton(negativeText) { _, _ -> cancel(listener) }
            .show()
    }

    @JvmStatic
    fun showPermissionDialog(
        activity: Activity, title: String?, message: String?, buttonText: String?, cancelable: Boolean,
        listener: Listener
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText) { _, _ -> confirm(listener) }
            .setOnCancelListener { cancel(listener) }
            .show()
    }

    @JvmStatic
    fun showEnableDialog(
        activity: Activity, title: String?, message: String?, confirmText: String?, runtime: Boolean,
        listener: Listener
    ) = showPermissionDialog(activity, title, message, confirmText, runtime, listener)

    /** Asks to open the app's settings; with finishOnCancel a refusal closes the screen. */
    @JvmStatic
    fun showSettingsDialog(
        activity: Context, title: String?, message: String?, settingsButtonTitle: String?,
        cancelButtonTitle: String?, finishOnCancel: Boolean, listener: Listener
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(settingsButtonTitle) { _, _ -> confirm(listener) }
            .setNegativeButton(cancelButtonTitle) { _, _ ->
                cancel(listener)
                if (finishOnCancel && activity is Activity) activity.finish()
            }
            .show()
    }

    private fun confirm(listener: Listener) {
        listener.onConfirm()
        listener.onPositiveClick()
        if (listener is SettingsListener) listener.onOpenSettings()
    }

    private fun cancel(listener: Listener) {
        listener.onCancel()
        listener.onNegativeClick()
    }
}
