package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.gpsdevice.AddDeviceActivity;
import com.taltator.flitrack.vts.main.gpsdevice.EditGpsDevice;
import com.taltator.flitrack.vts.main.gpsdevice.EditGpsDeviceOverview;
import com.taltator.flitrack.vts.main.gpsdevice.ObjectDocumentActivity;
import com.taltator.flitrack.vts.main.gpsdevice.ObjectDocumentDialogActivity;
import com.taltator.flitrack.vts.masterreport.seltadex.MasterSeltaDexDetail;
import com.taltator.flitrack.vts.reports.digitalport.DigitalPortDetailActivity;
import com.taltator.flitrack.vts.reports.travel.TravelDetail;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import app.dashboard.LiveTrackingFragment;
import app.dashboard.ReportsHomeFragment;
import testing.LiveMap;
import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/**
 * The screens as a user sees them (issue 8), where no job test looks: the detail screens' toolbars and
 * menus, the no-data text of a search without match, lists showing their rows (several at once), the
 * handlers the layouts wire, the add-document dialog's checks and the numeric immobilize PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public final StandIn server = new StandIn();

    private final JsonObject data = Reports.data();

    @Test
    public void reportDetailScreensHaveTheirToolbarTitleSubtitleBackArrowAndMenu() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.TRAVEL_SUMMARY);
        RecyclerView vehicles = main.findViewById(R.id.rvPrireNor);
        StandIn.await(() -> vehicles.getAdapter().getItemCount() > 0);
        Screens.row(vehicles, R.id.tv_vehicle, "MH43EF9012").performClick();
        TravelDetail travel = Session.next(TravelDetail.class).get();
        StandIn.await(() -> travel.getSupportActionBar() == null || travel.getSupportActionBar().getSubtitle() != null);
        assertToolbar(travel, null, "MH43EF9012");
        back(travel);

        Screens.drawer(main, R.string.DISTANCE_SUMMARY);
        DistanceSummary distance = Session.next(DistanceSummary.class).get();
        assertNotNull("the distance summary's search", menuItem(distance, R.id.menu_search));
        assertToolbar(distance, null, distance.getString(R.string.DISTANCE_SUMMARY));
        back(distance);

        Screens.drawer(main, R.string.MACHINE_SUMMARY);
        MachineSummary machines = Session.next(MachineSummary.class).get();
        assertToolbar(machines, null, machines.getString(R.string.MACHINE_SUMMARY));
        back(machines);

        Screens.drawer(main, R.string.DIGITAL_PORT_SUMMARY);
        main.findViewById(R.id.btnApply).performClick();
        RecyclerView ports = main.findViewById(R.id.rv_digital_port);
        StandIn.await(() -> ports.getAdapter().getItemCount() > 0);
        View first = Screens.row(ports, 0);
        String number = Screens.text(first, R.id.tv_vehicle_no);
        ((android.view.ViewGroup) first.findViewById(R.id.panel_trip_view)).getChildAt(0).performClick();
        DigitalPortDetailActivity port = Session.next(DigitalPortDetailActivity.class).get();
        assertToolbar(port, null, number);
        back(port);

        Screens.drawer(main, R.string.RAILWAY_EMPLOYEE_REPORT);
        main.findViewById(R.id.btnApply).performClick();
        View table = main.findViewById(R.id.fixTableLayout);
        StandIn.await(() -> Reports.rowCount(table) > 0);
        Reports.tapRow(table, 0);
        MasterSeltaDexDetail railway = Session.next(MasterSeltaDexDetail.class).get();
        assertToolbar(railway, null, railway.getString(R.string.RAILWAY_EMPLOYEE_DETAIL));
        back(railway);

        // the reports home's stoppage page (the home as ReportsHomeTest opens it: no drawer entry leads there)
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new ReportsHomeFragment()).commit();
        Screens.settle();
        main.findViewById(R.id.cv_stoppage_summary).performClick();
        RoutInfoReportsActivity page = Session.next(RoutInfoReportsActivity.class).get();
        Screens.settle();
        assertNotNull("the stoppage page's search", menuItem(page, R.id.menu_search));
        assertToolbar(page, null, null);
        back(page);
    }

    @Test
    public void searchesWithoutMatchSayNoDataAndListsShowSeveralRows() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        int[][] screens = {{R.string.STOPPAGE_SUMMARY, R.id.rvStopReportList, R.id.txtNoDataAvailable},
                {R.string.ESTIMATE_FUEL, R.id.rvFuelSummary, R.id.tvNoData}, {R.string.TEMPERATURE_REPORT, R.id.rvBrareRia, R.id.tvNoData}};
        for (int[] screen : screens) {
            Screens.drawer(main, screen[0]);
            RecyclerView list = main.findViewById(screen[1]);
            StandIn.await(() -> list.getAdapter().getItemCount() > 0);
            MenuItem search = menuItem(main, R.id.menu_search);
            search.expandActionView();
            ((SearchView) search.getActionView()).setQuery("no such vehicle", true);
            TextView noData = main.findViewById(screen[2]);
            StandIn.await(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals(main.getString(screen[0]), main.getString(R.string.no_data), noData.getText().toString());
            search.collapseActionView();
        }

        // announcements: their rows wrap their text, so the list shows several at once
        Screens.drawer(main, R.string.ANNOUNCEMENT_DETAIL);
        assertSeveralRowsShown(main.findViewById(R.id.rvAnnouncement));
    }

    @Test
    public void deviceScreensShowTheirListsTitlesAndHandlers() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.GPS_DEVICE);
        RecyclerView devices = main.findViewById(R.id.rvGPSDevice);
        assertSeveralRowsShown(devices);

        // the project filter: every project (demo is an admin); another one picked closes it
        Screens.menu(main, R.id.menu_filter);
        assertEquals(View.VISIBLE, main.findViewById(R.id.panelProjectFilter).getVisibility());
        List<String> projects = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("projects")) projects.add(p.getAsJsonObject().get("name").getAsString());
        assertEquals(projects, Screens.rows(main.findViewById(R.id.rvProjectFilter), R.id.rb));
        Screens.row(main.findViewById(R.id.rvProjectFilter), 1).findViewById(R.id.rb).performClick();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.panelProjectFilter).getVisibility());

        // add device: its title; the licence's expiry date from its picker
        Screens.menu(main, R.id.menu_add);
        AddDeviceActivity add = Session.next(AddDeviceActivity.class).get();
        assertToolbar(add, add.getString(R.string.add_device), null);
        add.findViewById(R.id.ch_vehicle_licence).performClick();
        add.findViewById(R.id.ed_expire_date).performClick();
        LocalDate expires = LocalDate.now().plusYears(1);
        Screens.pickDay(expires);
        assertEquals(expires.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), Screens.text(add.getWindow().getDecorView(), R.id.ed_expire_date));

        // the port count opens the ports' sheet: none before a model; the model's ports, whose tick closes it
        add.findViewById(R.id.tvPortAllocation).performClick();
        assertEquals(add.getString(R.string.device_model_data_not_available), ShadowToast.getTextOfLatestToast());
        add.onBackPressed();
        JsonObject model = data.getAsJsonArray("device_models").get(0).getAsJsonObject();
        AppCompatAutoCompleteTextView models = add.findViewById(R.id.act_device_model);
        StandIn.await(() -> models.getAdapter().getCount() > 0);
        models.setText(model.get("name").getAsString());
        Screens.settle();
        models.showDropDown();
        ListView dropDown = ((android.widget.ListPopupWindow) ReflectionHelpers.getField(models, "mPopup")).getListView();
        dropDown.performItemClick(dropDown.getAdapter().getView(0, null, dropDown), 0, 0);
        RecyclerView sheet = add.findViewById(R.id.rv_port_allocation);
        StandIn.await(() -> sheet.getAdapter().getItemCount() > 0 && !add.findViewById(R.id.appBarLayout).isShown());
        assertEquals(ports(model), Screens.rows(sheet, R.id.ch_property_name));
        assertSeveralRowsShown(sheet);
        Screens.tap(add.findViewById(R.id.img_select_port));
        StandIn.await(() -> add.findViewById(R.id.appBarLayout).isShown());
        add.findViewById(R.id.tvPortAllocation).performClick();
        StandIn.await(() -> !add.findViewById(R.id.appBarLayout).isShown());
        add.onBackPressed();
        back(add);

        // a device's overview and edit: titles, and its model's ports in the edit's sheet
        String number = Screens.rows(devices, R.id.tvVehicleNo).get(0);
        JsonObject vehicle = null;
        for (JsonElement v : data.getAsJsonArray("vehicles")) if (v.getAsJsonObject().get("number").getAsString().equals(number)) vehicle = v.getAsJsonObject();
        Screens.row(devices, 0).performClick();
        EditGpsDeviceOverview overview = Session.next(EditGpsDeviceOverview.class).get();
        StandIn.await(() -> ((RecyclerView) overview.findViewById(R.id.rvEditGpsDevice)).getAdapter().getItemCount() > 0);
        assertToolbar(overview, null, number);
        Screens.menu(overview, R.id.menu_edit);
        EditGpsDevice edit = Session.next(EditGpsDevice.class).get();
        assertToolbar(edit, edit.getString(R.string.edit_device), null);
        RecyclerView editSheet = edit.findViewById(R.id.rv_port_allocation);
        StandIn.await(() -> editSheet.getAdapter().getItemCount() > 0);
        Screens.beside(edit.findViewById(R.id.viewPort), edit.findViewById(R.id.btnPort)); // the button and its port count
        Screens.tap(edit.findViewById(R.id.viewPort));
        Screens.settle();
        assertEquals(ports(byId("device_models", vehicle.getAsJsonObject("device").get("model").getAsInt())), Screens.rows(editSheet, R.id.ch_property_name));
        edit.onBackPressed();
        back(edit);
    }

    @Test
    public void addDocumentChecksItsFieldsAndClosesWhenLeftFresh() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.GPS_DEVICE);
        RecyclerView devices = main.findViewById(R.id.rvGPSDevice);
        StandIn.await(() -> devices.getAdapter().getItemCount() > 0);
        Screens.row(devices, 0).performClick();
        EditGpsDeviceOverview overview = Session.next(EditGpsDeviceOverview.class).get();
        StandIn.await(() -> ((RecyclerView) overview.findViewById(R.id.rvEditGpsDevice)).getAdapter().getItemCount() > 0);
        Screens.menu(overview, R.id.menu_edit);
        EditGpsDevice edit = Session.next(EditGpsDevice.class).get();
        Screens.beside(edit.findViewById(R.id.viewDocument), edit.findViewById(R.id.tvDocuments)); // the button and its count
        Screens.tap(edit.findViewById(R.id.viewDocument));
        ObjectDocumentActivity documents = Session.next(ObjectDocumentActivity.class).get();
        int count = ((RecyclerView) documents.findViewById(R.id.rvObjectDocument)).getAdapter().getItemCount();
        assertToolbar(documents, documents.getString(R.string.documents) + " (" + count + ")", null);

        // saved without an expiry date, then without a file: each is asked for
        Screens.menu(documents, R.id.menu_add);
        ObjectDocumentDialogActivity dialog = Session.next(ObjectDocumentDialogActivity.class).get();
        assertToolbar(dialog, dialog.getString(R.string.add_document), null);
        Screens.menu(dialog, R.id.menu_save);
        assertEquals(dialog.getString(R.string.please_enter_expiry_date), ShadowToast.getTextOfLatestToast());
        ((ReportDetailTextView) dialog.findViewById(R.id.rdTvExpiryDate)).getValueTextView().performClick();
        Screens.pickDay(LocalDate.now().plusYears(1));
        Screens.menu(dialog, R.id.menu_save);
        assertEquals(dialog.getString(R.string.please_select_attachment), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        // its back arrow asks, as Back does, before the picked date is dropped; yes closes it
        arrow(dialog).performClick();
        androidx.appcompat.app.AlertDialog discard = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.isFinishing());
        assertEquals(dialog.getString(R.string.add_object_discard_changes_label),
                ((TextView) discard.findViewById(android.R.id.message)).getText().toString());
        discard.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertTrue(dialog.isFinishing());

        // left as it opened: it closes
        Screens.menu(documents, R.id.menu_add);
        ObjectDocumentDialogActivity fresh = Session.next(ObjectDocumentDialogActivity.class).get();
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void loginLinksLiveTrackingPanelsAndImmobilizeScreen() {
        // the login's logos open their pages
        LoginActivity login = Session.loginScreen("fleet", "fleet@123").get();
        for (int[] logo : new int[][]{{R.id.img_facebook_logo}, {R.id.img_twitter_logo}, {R.id.img_youtube_logo}}) {
            Screens.tap(login.findViewById(logo[0]));
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString(), page.getDataString().startsWith("https://"));
        }
        MainActivity main = Session.logIn(login, "fleet", "fleet@123").get();

        // live tracking: the status chips open on the first tap of their card
        LiveTrackingFragment live = LiveMap.open(main);
        RecyclerView chips = main.findViewById(R.id.rvObjectStatusFilter);
        assertFalse(chips.isShown());
        Screens.tap(main.findViewById(R.id.btnStatusFilter));
        assertTrue(chips.isShown());

        // the map types of the login's map
        main.findViewById(R.id.btnMapType).performClick();
        List<String> types = new ArrayList<>();
        for (JsonElement m : data.getAsJsonArray("maps"))
            if (m.getAsJsonObject().get("default_map").getAsBoolean())
                for (JsonElement t : m.getAsJsonObject().getAsJsonArray("types")) types.add(t.getAsJsonObject().get("type_name").getAsString());
        assertEquals(types, Screens.rows(main.findViewById(R.id.rvMapType), R.id.tvValue));

        // the filter dialog's branches of the chosen company, those the user may see
        Screens.menu(main, R.id.menu_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.layFilterCompany).performClick();
        RecyclerView companies = ((com.taltator.flitrack.vts.widgets.TrackingFilterContainer) filter.findViewById(R.id.layFilterCompany)).getBindingTracking().rvFilter;
        StandIn.await(() -> companies.getAdapter().getItemCount() > 0);
        Screens.row(companies, 0).findViewById(R.id.btnDialogListItem).performClick();
        filter.findViewById(R.id.layFilterBranch).performClick();
        RecyclerView branches = ((com.taltator.flitrack.vts.widgets.TrackingFilterContainer) filter.findViewById(R.id.layFilterBranch)).getBindingTracking().rvFilter;
        StandIn.await(() -> branches.getAdapter().getItemCount() > 0);
        JsonObject fleet = byId("users", 102);
        List<String> expected = new ArrayList<>();
        for (JsonElement b : data.getAsJsonArray("branches"))
            if (fleet.getAsJsonArray("companies").contains(b.getAsJsonObject().get("company")) && fleet.getAsJsonArray("branches").contains(b.getAsJsonObject().get("id")))
                expected.add(b.getAsJsonObject().get("name").getAsString());
        assertEquals(expected, Screens.rows(branches, R.id.tvValue));
        filter.findViewById(R.id.btnCancel).performClick();

        // the immobilize screen: its toolbar, and a PIN field that takes digits
        SingleVehicleActivity vehicle = LiveMap.openVehicle(live, "2", "MH04XY4321").get();
        StandIn.await(() -> Screens.text(vehicle.getWindow().getDecorView(), R.id.tvVno).equals("MH04XY4321"));
        vehicle.findViewById(R.id.linear_ttSetting).performClick();
        ImmobilizeActivity immobilize = Session.next(ImmobilizeActivity.class).get();
        TextView send = immobilize.findViewById(R.id.btn_imb);
        StandIn.await(() -> send.getText().toString().startsWith("Turn"));
        Screens.tap(send);
        EditText pin = ShadowDialog.getLatestDialog().findViewById(R.id.edPassword);
        assertEquals(InputType.TYPE_CLASS_NUMBER, pin.getInputType() & InputType.TYPE_MASK_CLASS);
        ShadowDialog.getLatestDialog().dismiss();
        assertToolbar(immobilize, null, "MH04XY4321");
        back(immobilize);
    }

    // ---- what the screens show ---------------------------------------------------------------------

    /** The screen's toolbar: shown, with the title and subtitle (where given). */
    private static void assertToolbar(AppCompatActivity screen, String title, String subtitle) {
        Toolbar bar = screen.findViewById(R.id.toolbar);
        assertNotNull("no toolbar on " + screen.getLocalClassName(), bar);
        assertTrue(bar.isShown());
        if (title != null) assertEquals(title, String.valueOf(bar.getTitle()));
        if (subtitle != null) assertEquals(subtitle, String.valueOf(bar.getSubtitle()));
    }

    /** The toolbar's back arrow, tapped: it closes the screen. */
    private static void back(AppCompatActivity screen) {
        arrow(screen).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The toolbar's back arrow. */
    private static View arrow(AppCompatActivity screen) {
        Toolbar bar = screen.findViewById(R.id.toolbar);
        View arrow = null;
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) arrow = bar.getChildAt(i);
        assertNotNull("no back arrow on " + screen.getLocalClassName(), arrow);
        return arrow;
    }

    /** The toolbar's menu item of this id (null if the screen's toolbar has none). */
    private static MenuItem menuItem(Activity screen, int id) {
        Screens.settle();
        Toolbar bar = screen.findViewById(R.id.toolbar);
        assertNotNull("no toolbar on " + screen.getLocalClassName(), bar);
        MenuItem item = bar.getMenu().findItem(id);
        return item != null && item.isVisible() ? item : null;
    }

    /** The list has rows and shows more than one at once (its rows are not a screen high). */
    private static void assertSeveralRowsShown(RecyclerView list) {
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        Screens.settle();
        assertTrue(list.getChildCount() + " rows shown", list.getChildCount() > 1);
    }

    private JsonObject byId(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError(list + " " + id);
    }

    /** The port names of a device model in the stand-in's data. */
    private static List<String> ports(JsonObject model) {
        List<String> names = new ArrayList<>();
        for (JsonElement p : model.getAsJsonArray("ports")) names.add(p.getAsJsonObject().get("property").getAsString());
        return names;
    }
}
