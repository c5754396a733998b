/*
 * Base activity that inflates a subclass's view binding, applies the stored app language, and
 * gives screens shared helpers for toasts, error display, a loading dialog, permission checks,
 * settings navigation and RxJava subscriptions. attachBaseContext reads the language from
 * AppPreferences before the activity has a content view. onCreate then inflates the binding, sets
 * the context field, reloads and normalizes the language and creates the loading dialog. Most
 * helpers read the context field or the dialog, so they only work after onCreate has run. Report
 * and dashboard titles are written into the shared ReportConfig singleton, and every subscription
 * passed to addDisposable is disposed in onDestroy.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.roomdatabase.AppDatabase;

import com.google.android.play.core.splitcompat.SplitCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.BaseView;

import dialog.ConfirmDialogHelper;

import app.map.AppPreferences;
import app.map.MapScreenHelper;
import app.map.MarkerIconFactory;
import app.map.NetworkDialogHelper;
import app.map.Notifier;
import app.map.ReportConfig;

import api.ApiConfig;
import api.VtsService;

import java.util.List;
import java.util.Locale;

/**
 * Subclasses pass their binding's inflate function to the constructor, and the inflated binding
 * becomes available once super.onCreate returns; VB is the ViewBinding type for their layout.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements BaseView {

    /**
     * Assigned only in onCreate through setBinding. Before that, getBinding throws and direct
     * reads of the field see null.
     */
    public VB binding;
    /**
     * Null until onCreate assigns this activity. Helpers that checkNotNull it, such as
     * getDatabase, showToast and showServerError, fail if they run earlier.
     */
    private Context context;
    private ActionBar actionBar;
    /**
     * The "en" default is overwritten in onCreate by the stored app language, which applyLocale
     * then normalizes and saves back.
     */
    private String language = "en";
    /**
     * Supplied by the subclass and invoked once in onCreate with this activity's LayoutInflater.
     */
    private final Function1<LayoutInflater, VB> inflater;
    /**
     * Created in onCreate; toggleProgress is the only code here that shows or dismisses it.
     */
    private LoadingDialog progressDialog;
    /**
     * Collects subscriptions from addDisposable so that onDestroy can cancel them all in one call.
     * onCreate replaces this initial instance, so subscriptions should be added after onCreate.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created lazily by getAlertHelper and then reused for the lifetime of this activity.
     */
    private MapScreenHelper alertHelper;

    /**
     * The inflate function is only stored here; the view is built in onCreate, because a
     * LayoutInflater is not usable before the activity is created.
     */
    public BaseActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        // The cast narrows the wildcard parameter so that invoke takes a LayoutInflater and
        // returns VB directly.
        this.inflater = (Function1<LayoutInflater, VB>) inflate;
    }

    /**
     * Makes the layout's toolbar the support action bar and caches it. It must run after onCreate
     * has inflated the binding, and it should run before enableHomeUp, setActionBarTitle or
     * setActionBarSubtitle.
     */
    public final void setupToolbar() {
        try {
            Toolbar toolbar = getBinding().getRoot().findViewById(R.id.toolbar);
            // Layouts without a view with id toolbar leave actionBar null, which turns the title
            // and home-up helpers into no-ops.
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                actionBar = getSupportActionBar();
            }
        } catch (Exception e){
            // Any failure, including getBinding throwing before onCreate, is only printed and
            // leaves actionBar as it was.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless setupToolbar found a toolbar. The up arrow it enables is handled in
     * onOptionsItemSelected, which finishes the activity.
     */
    public final void enableHomeUp() {
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Returns whatever AppDatabase.Companion.getOrCreateDatabase gives for this activity's
     * context. The null check fails when this is called before onCreate sets the context.
     */
    public final AppDatabase getDatabase() {
        AppDatabase.Companion companion = AppDatabase.Companion;
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        return companion.getOrCreateDatabase(context);
    }

    /**
     * Always hides the loading dialog first so it does not stay over the message. A non-empty
     * message is shown as a short toast, while an empty string falls back to the generic
     * server-error text; for example, showError("") shows oops_something_wrong_server.
     */
    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        hideLoading();
        if (message.length() > 0) {
            showMessage(message);
        } else {
            showDefaultError();
        }
    }

    /**
     * Throws Kotlin's uninitialized-property exception when onCreate has not yet inflated the
     * binding, instead of returning null.
     */
    public final VB getBinding() {
        VB current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    /**
     * Returns the context field as is, so it is null before onCreate.
     */
    public final Context getContext2() {
        return this.context;
    }

    /**
     * Fetches the preferences object from AppPreferences.factory on every call. onCreate,
     * applyLocale and attachBaseContext all read or write the language through this factory.
     */
    public final AppPreferences getSessionStore() {
        AppPreferences.Factory factory = AppPreferences.factory;
        return factory.obtain(this);
    }

    /**
     * Builds a new MarkerIconFactory on every call with no caching, so callers that reuse it
     * should keep their own reference.
     */
    public final MarkerIconFactory getDataSource() {
        return new MarkerIconFactory(this);
    }

    /**
     * Asks the ApiConfig instance for this context to create a VtsService on every call. The null
     * check turns a null result into an immediate failure instead of a later NullPointerException.
     */
    public final VtsService getVtsService() {
        Object service = ApiConfig.getInstance(this.context).create(VtsService.class);
        Intrinsics.checkNotNullExpressionValue(service, "getInstance(context).cre…e(VtsService::class.java)");
        return (VtsService) service;
    }

    /**
     * Lazily creates one MapScreenHelper per activity. Later calls return the same instance, so
     * any state it holds is shared by every caller on this screen.
     */
    public final MapScreenHelper getAlertHelper() {
        if (alertHelper == null) {
            alertHelper = new MapScreenHelper(this);
        }
        MapScreenHelper helper = alertHelper;
        Intrinsics.checkNotNull(helper);

        return helper;
    }

    /**
     * Passes the context field, which is null before onCreate, to NetworkDialogHelper.
     */
    public final boolean isNetworkAvailable() {
        return NetworkDialogHelper.isNetworkAvailable(this.context);
    }

    /**
     * A null permission fails the null check. The result is true only when checkSelfPermission
     * returns 0, the value of PackageManager.PERMISSION_GRANTED.
     */
    public final boolean hasPermission(String permission) {
        Intrinsics.checkNotNull(permission);
        int result = ContextCompat.checkSelfPermission(this, permission);
        return result == 0;
    }

    /**
     * Goes through MapScreenHelper.showToast, whereas showMessage uses showShortToast. Both the
     * context and the message must be non-null.
     */
    public final void showToast(String message) {
        MapScreenHelper.Companion companion = MapScreenHelper.Companion;
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNull(message);
        companion.showToast(context, message);
    }

    /**
     * Shows the generic server-error string as a short toast through showMessage; the context must
     * already be set by onCreate.
     */
    public final void showServerError() {
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        this.showMessage(context.getString(R.string.oops_something_wrong_server));
    }

    /**
     * Only the message is null-checked; the context field is passed on as is, so this should run
     * after onCreate. The other error helpers in this class funnel through this method.
     */
    public final void showMessage(String message) {
        MapScreenHelper.Companion companion = MapScreenHelper.Companion;
        Context context = this.context;
        Intrinsics.checkNotNull(message);
        companion.showShortToast(context, message);
    }

    /**
     * Opens the system app-details settings screen for this package so the user can grant
     * permissions there, then shows the permission_application hint.
     */
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The data URI names this app's package, for example package:com.example.tenant.alpha,
        // which picks the settings page to open.
        intent.setData(Uri.parse(Intrinsics.stringPlus("package:", this.getPackageName())));
        // NEW_TASK starts settings in its own task, and NO_HISTORY with EXCLUDE_FROM_RECENTS keeps
        // that screen out of the back stack and the recents list once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        this.startActivity(intent);
        // The toast is shown after startActivity returns, so it appears as the settings screen
        // opens.
        this.showMessage(this.getString(R.string.permission_application));
    }

    /**
     * Starts the given activity class with FLAG_ACTIVITY_NO_ANIMATION so the switch has no
     * transition. This activity is not finished.
     */
    public final void navigateTo(Class<?> activity) {
        this.startActivity((new Intent(this.context, activity)).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Part of BaseView. Rejects null, then adds to the composite so that onDestroy cancels the
     * subscription. If the composite is already disposed, RxJava disposes the new item at once.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        disposables.add(disposable);
    }

    /**
     * Only delegates to NetworkDialogHelper's no-internet dialog with this activity; no callback
     * object is created in this method.
     */
    public final void registerNetworkCallback() {
        NetworkDialogHelper.INSTANCE.showNoInternetDialog(this);
    }

    /**
     * Shows the same server-error text as showServerError. showError uses it when the message it
     * receives is empty.
     */
    public final void showDefaultError() {
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        this.showMessage(context.getString(R.string.oops_something_wrong_server));
    }

    /**
     * The null check rejects a null binding, so once onCreate has set it getBinding never sees
     * null.
     */
    public final void setBinding(VB binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Only updates the field; nothing takes effect until applyLocale runs, and onCreate overwrites
     * the field with the stored language.
     */
    public final void setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "<set-?>");
        this.language = language;
    }

    // Fills the report id -> title map with the reports offered by this build's package;
    // unknown packages get the full set.
    public final void loadReportTitles() {
        // Every branch below reads the allowed ids from getStringList and writes ids mapped to
        // localized titles into getValueMap on the shared ReportConfig singleton.
        ReportConfig reportConfig = ReportConfig.instance;
        // The map is cleared first so that titles from an earlier call or a different language do
        // not linger next to the new set.
        reportConfig.getValueMap().clear();

        // Each known package case ends in return, so the default block after the switch runs only
        // for other package names or a null name.
        String packageName = this.getPackageName();
        if (packageName != null) {
            switch (packageName) {
                // Dashboard takes the first id found in the order 1258, 1694, 1697, 1749, and only
                // that one is mapped. For example, a list holding both "1697" and "1749" maps only
                // "1697".
                case "com.example.tenant.alpha":
                    if (reportConfig.getStringList().contains("1258")) {
                        reportConfig.getValueMap().put("1258", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1694")) {
                        reportConfig.getValueMap().put("1694", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1697")) {
                        reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1749")) {
                        reportConfig.getValueMap().put("1749", this.getString(R.string.DASHBOARD));
                    }

                    // Live tracking prefers 2032 over 1475. When neither id is in the list, no
                    // live-tracking entry is added.
                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    // These ids are added whether or not they appear in getStringList; the list
                    // only decides which dashboard and live-tracking id is used.
                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1285", this.getString(R.string.DIGITAL_PORT_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1453", this.getString(R.string.FUEL_GRAPH));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Dashboard is always mapped to 1697 without checking the list. The fixed set here
                // has no 1285 or 1453 entry.
                case "com.example.tenant.bravo":
                    reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));

                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Same ids and order as the alpha case.
                case "com.example.tenant.charlie":
                    if (reportConfig.getStringList().contains("1258")) {
                        reportConfig.getValueMap().put("1258", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1694")) {
                        reportConfig.getValueMap().put("1694", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1697")) {
                        reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1749")) {
                        reportConfig.getValueMap().put("1749", this.getString(R.string.DASHBOARD));
                    }

                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1285", this.getString(R.string.DIGITAL_PORT_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1453", this.getString(R.string.FUEL_GRAPH));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Same as the alpha case except that 1285 is not added.
                case "com.example.tenant.delta":
                    if (reportConfig.getStringList().contains("1258")) {
                        reportConfig.getValueMap().put("1258", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1694")) {
                        reportConfig.getValueMap().put("1694", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1697")) {
                        reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1749")) {
                        reportConfig.getValueMap().put("1749", this.getString(R.string.DASHBOARD));
                    }

                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1453", this.getString(R.string.FUEL_GRAPH));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Same ids and order as the alpha case.
                case "com.example.tenant.echo":
                    if (reportConfig.getStringList().contains("1258")) {
                        reportConfig.getValueMap().put("1258", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1694")) {
                        reportConfig.getValueMap().put("1694", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1697")) {
                        reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1749")) {
                        reportConfig.getValueMap().put("1749", this.getString(R.string.DASHBOARD));
                    }

                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1285", this.getString(R.string.DIGITAL_PORT_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1453", this.getString(R.string.FUEL_GRAPH));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Besides dashboard and live tracking, only 1243 and 1780 are added, which makes
                // this the smallest set.
                case "com.example.tenant.foxtrot":
                    if (reportConfig.getStringList().contains("1258")) {
                        reportConfig.getValueMap().put("1258", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1694")) {
                        reportConfig.getValueMap().put("1694", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1697")) {
                        reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1749")) {
                        reportConfig.getValueMap().put("1749", this.getString(R.string.DASHBOARD));
                    }

                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Same entries as the bravo case: dashboard fixed to 1697, and no 1285 or 1453.
                case "com.example.tenant.golf":
                    reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));

                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Same ids and order as the alpha case.
                case "com.example.tenant.hotel":
                    if (reportConfig.getStringList().contains("1258")) {
                        reportConfig.getValueMap().put("1258", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1694")) {
                        reportConfig.getValueMap().put("1694", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1697")) {
                        reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));
                    } else if (reportConfig.getStringList().contains("1749")) {
                        reportConfig.getValueMap().put("1749", this.getString(R.string.DASHBOARD));
                    }

                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1285", this.getString(R.string.DIGITAL_PORT_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1453", this.getString(R.string.FUEL_GRAPH));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Dashboard is always mapped to 1258 without checking the list; the other entries
                // match the alpha case.
                case "com.example.tenant.kilo":
                    reportConfig.getValueMap().put("1258", this.getString(R.string.DASHBOARD));
                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1285", this.getString(R.string.DIGITAL_PORT_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1453", this.getString(R.string.FUEL_GRAPH));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Dashboard is always mapped to 1697. It includes 1453 but not 1285.
                case "com.example.tenant.lima":
                    reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));
                    if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1453", this.getString(R.string.FUEL_GRAPH));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Adds no dashboard entry, and unlike every other branch it prefers 1475 over 2032
                // for live tracking.
                case "com.example.tenant.mike":
                    if (reportConfig.getStringList().contains("1475")) {
                        reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
                    } else if (reportConfig.getStringList().contains("2032")) {
                        reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
                    }

                    reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
                    reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
                    reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
                    reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
                    reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
                    reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
                    reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
                    return;
                // Unknown packages fall through to the full list after the switch.
                default:
                    break;
            }
        }

        // Uses the same dashboard priority as the tenant cases: 1258, then 1694, 1697, 1749.
        if (reportConfig.getStringList().contains("1258")) {
            reportConfig.getValueMap().put("1258", this.getString(R.string.DASHBOARD));
        } else if (reportConfig.getStringList().contains("1694")) {
            reportConfig.getValueMap().put("1694", this.getString(R.string.DASHBOARD));
        } else if (reportConfig.getStringList().contains("1697")) {
            reportConfig.getValueMap().put("1697", this.getString(R.string.DASHBOARD));
        } else if (reportConfig.getStringList().contains("1749")) {
            reportConfig.getValueMap().put("1749", this.getString(R.string.DASHBOARD));
        }

        if (reportConfig.getStringList().contains("2032")) {
            reportConfig.getValueMap().put("2032", this.getString(R.string.LIVE_TRACKING));
        } else if (reportConfig.getStringList().contains("1475")) {
            reportConfig.getValueMap().put("1475", this.getString(R.string.LIVE_TRACKING));
        }

        // The fallback also adds ids 2910, 1932, 9999, 2569, 2630 and 2749, which no tenant case
        // maps.
        reportConfig.getValueMap().put("1243", this.getString(R.string.VEHICLE_STATUS));
        reportConfig.getValueMap().put("2910", this.getString(R.string.ANNOUNCEMENT_DETAIL));
        reportConfig.getValueMap().put("1228", this.getString(R.string.TRAVEL_SUMMARY));
        reportConfig.getValueMap().put("1279", this.getString(R.string.DAILY_TRAVEL_DETAIL));
        reportConfig.getValueMap().put("1217", this.getString(R.string.STOPPAGE_SUMMARY));
        reportConfig.getValueMap().put("1212", this.getString(R.string.ALERT));
        reportConfig.getValueMap().put("1611", this.getString(R.string.TEMPERATURE_REPORT));
        reportConfig.getValueMap().put("1453", this.getString(R.string.FUEL_GRAPH));
        reportConfig.getValueMap().put("1932", this.getString(R.string.ESTIMATE_FUEL));
        reportConfig.getValueMap().put("1780", this.getString(R.string.GPS_DEVICE));
        reportConfig.getValueMap().put("9999", this.getString(R.string.MACHINE_SUMMARY));
        reportConfig.getValueMap().put("1285", this.getString(R.string.DIGITAL_PORT_SUMMARY));
        reportConfig.getValueMap().put("2569", this.getString(R.string.RAILWAY_EMPLOYEE_REPORT));
        reportConfig.getValueMap().put("2630", this.getString(R.string.PATROL_MAN_REPORT));
        reportConfig.getValueMap().put("2749", this.getString(R.string.GEOFENCE_TRIP_SUMMARY));
    }

    /**
     * Expects a string that Color.parseColor accepts, such as "#1976D2". An unparseable string
     * throws IllegalArgumentException, which is not caught here. Below API 21 the call does
     * nothing, because Window.setStatusBarColor does not exist there.
     */
    public final void setStatusBarColor(String color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // A translucent status bar ignores the colour set by setStatusBarColor, so the
            // translucent flag is cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.parseColor(color));
        }

    }

    /**
     * Wraps the incoming context in one whose configuration carries the stored app language, so
     * resources and getString calls in this activity resolve in that language from the start.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        Configuration configuration = new Configuration();
        // forLanguageTag parses a tag such as pt-BR into language and region. The Locale
        // constructor further down takes the whole stored string as the language.
        Locale locale = Locale.forLanguageTag(AppPreferences.factory.obtain(newBase).getAppLanguage());
        configuration.setLocale(locale);
        Context localizedContext = newBase.createConfigurationContext(configuration);
        // The localized context must be passed to super here, because after this point the
        // activity's base context is fixed.
        super.attachBaseContext(localizedContext);
        // Also changes the JVM-wide default locale, which affects formatting done anywhere in the
        // process, not only in this activity.
        Locale.setDefault(new Locale(AppPreferences.factory.obtain(newBase).getAppLanguage()));
        // Runs after super.attachBaseContext, since SplitCompat works on this activity's attached
        // context to make installed split modules available to it.
        SplitCompat.installActivity(this);
    }

    /**
     * A no-op while actionBar is null, that is, before setupToolbar has run or when the layout has
     * no toolbar.
     */
    public final void setActionBarTitle(String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Copies localized titles into named fields of the ReportConfig singleton, where other screens
     * can read them. Because the strings come from this activity's resources, they follow the
     * language applied in attachBaseContext. Setter names are used as they stand.
     */
    public final void loadDashboardTitles() {
        ReportConfig instance = ReportConfig.instance;
        instance.setDashboard(getString(R.string.DASHBOARD));
        instance.setLiveTracking(getString(R.string.LIVE_TRACKING));
        instance.setAlert(getString(R.string.ALERT));
        instance.setVehicleStatus(getString(R.string.VEHICLE_STATUS));
        instance.setPrireNor(getString(R.string.TRAVEL_SUMMARY));
        instance.setGarteDorDetail(getString(R.string.DAILY_TRAVEL_DETAIL));
        instance.setStoppageSummary(getString(R.string.STOPPAGE_SUMMARY));
        instance.setGpsDevice(getString(R.string.GPS_DEVICE));
        instance.setDistanceSummary(getString(R.string.DISTANCE_SUMMARY));
        instance.setTicketSummary(getString(R.string.SUPPORT));
        instance.setWeaponTracking(getString(R.string.WEAPON_TRACKING));
        instance.setRfidReport(getString(R.string.RF_ID_REPORT));
        instance.setTemperatureReport(getString(R.string.TEMPERATURE_REPORT));
        instance.setFuelDrawerGraph(getString(R.string.FUEL_GRAPH));
        instance.setPelreVik(getString(R.string.DIGITAL_PORT_SUMMARY));
        instance.setMachineTag(getString(R.string.MACHINE_SUMMARY));
        instance.setSeltaDexSummary(getString(R.string.RAILWAY_EMPLOYEE_REPORT));
        instance.setPatrolmanSummary(getString(R.string.PATROL_MAN_REPORT));
        instance.setGeofenceTripSummary(getString(R.string.GEOFENCE_TRIP_SUMMARY));
        instance.setParking(getString(R.string.PARKING));
        instance.setExpiryLogReport(getString(R.string.vehicle_expiry));
        instance.setAnnouncementDetail(getString(R.string.ANNOUNCEMENT_DETAIL));
    }

    /**
     * Like setActionBarTitle, this does nothing until setupToolbar has cached an action bar.
     */
    public final void setActionBarSubtitle(String subtitle) {
        if (actionBar != null) {
            Intrinsics.checkNotNull(actionBar);
            actionBar.setSubtitle(subtitle);
        }
    }

    /**
     * Normalizes the language field and saves it, which is the value attachBaseContext reads the
     * next time an activity attaches its context. Any exception, for example a null language, is
     * printed and leaves the stored value unchanged.
     */
    public final void applyLocale() {
        try {
            String language = this.language;
            // Only the part before the first hyphen is kept when there is one, so "pt-BR" becomes
            // "pt", while "en" stays "en".
            List<String> parts = StringsKt.split(language, new String[]{"-"}, false, 0);
            if (parts.size() > 1) {
                language = parts.get(0);
            }

            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            // The lowercased copy is used only for the comparisons below. Apart from the he and id
            // replacements, the stored value keeps its original case, so "EN" is saved as "EN".
            String lowerCase = language.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // Android still expects the legacy codes for Hebrew and Indonesian
            if (Intrinsics.areEqual(lowerCase, "he")) {
                language = "iw";
            } else if (Intrinsics.areEqual(lowerCase, "id")) {
                language = "in";
            }

            // Passes the final code to Notifier.showMessage with the context field before it is
            // stored.
            Notifier notifier = new Notifier();
            notifier.showMessage(this.context, language);
            // The write goes through a fresh preferences object from the factory, as
            // getSessionStore does on every call.
            this.getSessionStore().setAppLanguage(language);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the shared loading dialog; hideLoading is the matching call, and both go through
     * toggleProgress.
     */
    public void showProgress() {
        this.toggleProgress(true);
    }

    /**
     * All four strings must be non-null. The positive button opens the app settings page through
     * openAppSettings, and cancelling only closes the dialog.
     */
    public final void showConfirmDialog(
            String title,
            String message,
            String positiveButtonText,
            String negativeButtonText
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");

        ConfirmDialogHelper.INSTANCE.show(
                this,
                title,
                message,
                positiveButtonText,
                negativeButtonText,
                false,
                new ConfirmDialogHelper.Callback() {
                    // Sends the user to this app's settings page, where openAppSettings also shows
                    // its permission hint.
                    @Override
                    public void onConfirm() {
                        openAppSettings();
                    }

                    // Cancelling runs no action beyond the dialog closing.
                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    /**
     * Shows or hides the loading dialog without duplicates: show runs only when the dialog is not
     * already showing, and dismiss runs only when it is, so repeated calls with the same flag have
     * no further effect. Before onCreate the dialog is null, and the resulting exception is caught
     * and printed.
     */
    public final void toggleProgress(boolean status) {
        try {
            // Gives the dialog window's status bar the ActionBar colour on every call, whether the
            // dialog is being shown or hidden.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = progressDialog.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(Integer.MIN_VALUE);
                    Context context = this.context;
                    Intrinsics.checkNotNull(context);
                    window.setStatusBarColor(ContextCompat.getColor(context, R.color.ActionBar));
                }
            }

            if (status && !progressDialog.isShowing()) {
                progressDialog.show();
            } else if (!status && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Part of BaseView; showError also calls it before showing a message.
     */
    @Override
    public void hideLoading() {
        this.toggleProgress(false);
    }

    /**
     * Does nothing here; subclasses that have an empty-state view override it.
     */
    @Override
    public void showEmpty() {
    }

    /**
     * The order matters: the binding must exist before setContentView and before setupToolbar in
     * subclasses, and the context field and dialog must be set before any helper that uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Function1<LayoutInflater, VB> inflater = this.inflater;
        LayoutInflater layoutInflater = this.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // The subclass's inflate function builds the binding from this activity's LayoutInflater;
        // setBinding rejects a null result.
        this.setBinding(inflater.invoke(layoutInflater));
        this.setContentView(this.getBinding().getRoot());
        // From here on, helpers that checkNotNull the context field work.
        this.context = this;
        // Reloads the stored language so that applyLocale starts from the saved value rather than
        // the "en" default.
        this.language = this.getSessionStore().getAppLanguage();
        // The dialog is bound to this activity with the CustomDialogTheme style, so it must be
        // rebuilt for each new activity instance, as happens here.
        progressDialog = new LoadingDialog(this.context, R.style.CustomDialogTheme);
        // Replaces the composite built by the field initializer; subscriptions added to the old
        // one before this line would not be disposed in onDestroy.
        disposables = new CompositeDisposable();
        // Runs last, after the language field has been loaded from preferences.
        applyLocale();
    }

    /**
     * Only rejects a null menu; menu creation is left to the superclass and to subclasses.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Disposing before super.onDestroy stops every subscription added through addDisposable, so
     * their callbacks do not reach the activity while it is being torn down.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * The toolbar's up button (android.R.id.home) finishes this activity. The superclass result is
     * returned in every case, including that one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
