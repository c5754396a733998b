/*
 * Lists the camera and fine-location permissions with their current grant state, and opens the
 * system app-details settings page when a row is tapped. onCreate builds the list and adapter
 * once. Each onResume refills that same list and hands it to the adapter, so grants changed in
 * settings show up on return.
 */
package com.taltator.flitrack.vts.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.PermissionAdapter;

import app.ui.BaseActivity;

import com.taltator.avtrackpro.vts.R;
import app.ui.binding.PermissionActivityBinding;
import com.taltator.flitrack.vts.models.PermissionItem;

import java.util.ArrayList;

/** Screen listing required permissions with a shortcut to the OS app-settings page. */
public final class PermissionActivity extends BaseActivity<PermissionActivityBinding> implements PermissionAdapter.PermissionClickListener {

    /**
     * This list is reused across resumes: loadPermissionItems clears and refills it rather than
     * replacing it.
     */
    private ArrayList<PermissionItem> permissionItems;
    private PermissionAdapter adapter;

    /** Passes the layout inflater to the base activity. */
    public PermissionActivity() {
        super(PermissionActivityInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();

        permissionItems = new ArrayList<>();
        adapter = new PermissionAdapter(this);
        getBinding().permissionList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().permissionList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The locale is applied before any string lookup below, so the subtitle and item labels
        // use the session language.
        setLanguage(getSessionStore().getLanguage());
        applyLocale();
        Log.e("lng:", getSessionStore().getLanguage());
        setActionBarSubtitle(getResources().getString(R.string.permission));

        loadPermissionItems(permissionItems);
        adapter.setPermissions(permissionItems);
    }

    /**
     * Rebuilds the given list in place with exactly two entries, camera at position 0 and fine
     * location at 1. Each entry holds a label, the checkSelfPermission result (PERMISSION_GRANTED
     * or PERMISSION_DENIED) and a description.
     */
    public void loadPermissionItems(ArrayList<PermissionItem> permission) {
        assert permission != null;
        if (permission.size() > 0) {
            permission.clear();
        }

        permission.add(new PermissionItem(
                getResources().getString(R.string.camera),
                ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.CAMERA),
                getResources().getString(R.string.camera_permission_description)));

        permission.add(new PermissionItem(
                getResources().getString(R.string.location),
                ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.ACCESS_FINE_LOCATION),
                getResources().getString(R.string.access_fine_location_short_description)));
    }

    @Override
    public void onPermissionSelected(int position) {
        // The position is ignored, so any row opens the same settings page.
        openAppSettings();
    }

    @Override
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of history and the
        // recents list, so leaving it returns here and onResume refreshes the states.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }
}
