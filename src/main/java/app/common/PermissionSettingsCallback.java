/*
 * Connects the settings dialog to the activity: opening settings calls openAppSettings on the
 * given ImagePickerActivity, and cancelling does nothing.
 */
package app.common;

import dialog.ConfirmDialogHelper;

public final class PermissionSettingsCallback implements ConfirmDialogHelper.SettingsListener {

    final ImagePickerActivity activity;

    PermissionSettingsCallback(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenSettings() {
        activity.openAppSettings();
    }

    @Override
    public void onCancel() {

    }

}
