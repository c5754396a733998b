package com.taltator.flitrack.vts.main.gpsdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.roomdatabase.AppDatabase;
import com.taltator.flitrack.vts.service.ObjectDocumentSyncService;

import app.map.ReportConfig;
import attachment.AttachmentItem;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** GPS devices and vehicle documents (issue 13), from the drawer's GPS Device as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    @Rule
    public final StandIn server = new StandIn();

    private JsonObject data;

    @Before
    public void setUp() throws IOException {
        ReportConfig.INSTANCE.getAttachmentList().clear(); // a process of its own on a device
        data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
    }

    @Test
    public void deviceListShowsTheUsersDevicesAndSearchFiltersThem() {
        MainActivity main = openDevices();
        RecyclerView list = main.findViewById(R.id.rvGPSDevice);
        JsonArray companies = null; // demo's
        for (JsonElement u : data.getAsJsonArray("users")) if (str(u.getAsJsonObject(), "user_name").equals("demo")) companies = u.getAsJsonObject().getAsJsonArray("companies");
        JsonArray mine = companies;
        List<String> all = vehicles(v -> mine.contains(v.get("company")), "number");
        assertEquals(all, Screens.rows(list, R.id.tvVehicleNo));

        EditText search = main.findViewById(R.id.edSearch);
        search.setText("truck");
        List<String> trucks = vehicles(v -> (str(v, "number") + " " + str(v, "name")).toLowerCase().contains("truck"), "number");
        StandIn.await(() -> list.getAdapter().getItemCount() == trucks.size());
        assertEquals(trucks, Screens.rows(list, R.id.tvVehicleNo));
        TextView noData = main.findViewById(R.id.tvNoDataAvailableDevice);
        assertEquals(View.GONE, noData.getVisibility());

        search.setText("no such vehicle");
        StandIn.await(() -> list.getAdapter().getItemCount() == 0);
        Screens.settle();
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(main.getString(R.string.no_data), noData.getText().toString());
    }

    @Test
    public void addDeviceChecksTheFormAndTheListShowsTheNewDevice() {
        MainActivity main = openDevices();
        Screens.menu(main, R.id.menu_add);
        ActivityController<AddDeviceActivity> controller = Session.next(AddDeviceActivity.class);
        AddDeviceActivity add = controller.get();
        JsonObject company = byId("companies", 1), branch = byId("branches", 2), zone = byId("time_zones", 31);
        choose(add, R.id.sp_reseller, str(byId("resellers", 1), "name"));
        choose(add, R.id.sp_company, str(company, "name"));
        choose(add, R.id.sp_branch, str(branch, "name"));
        // the company's users, whatever branches they are limited to
        List<String> users = new ArrayList<>(List.of(add.getString(R.string.select)));
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject o = u.getAsJsonObject();
            if (!o.has("blocked") && o.getAsJsonArray("companies").contains(company.get("id"))) users.add(str(o, "user_name"));
        }
        StandIn.await(() -> choices(add, R.id.sp_user).size() > 1);
        assertEquals(users, choices(add, R.id.sp_user));
        choose(add, R.id.sp_user, "fleet");
        assertFalse(add.findViewById(R.id.ed_login_id).isShown()); // no new user's login on this form
        List<String> projects = new ArrayList<>(); // demo is an admin: every project
        for (JsonElement p : data.getAsJsonArray("projects")) projects.add(str(p.getAsJsonObject(), "name"));
        StandIn.await(() -> !choices(add, R.id.sp_project_clasification).isEmpty());
        assertEquals(projects, choices(add, R.id.sp_project_clasification));
        choose(add, R.id.sp_vehicle_model, str(byId("vehicle_models", 2), "name"));
        choose(add, R.id.sp_time_zone, str(zone, "name"));
        String number = "MH12ZZ9001";
        assertFalse(vehicles(v -> true, "number").contains(number));
        type(add, R.id.ed_vehicle_number, number);
        type(add, R.id.ed_vehicle_name, "Cold Chain Van");
        type(add, R.id.ed_sim_number, "9820000999");
        String model = str(byId("device_models", 1), "name");
        pickDeviceModel(add, model);
        // a port allocated on the model's sheet: its box, its dropdown, the first port; the tick counts it
        Screens.tap(add.findViewById(R.id.tvPortAllocation));
        View port = Screens.row(add.findViewById(R.id.rv_port_allocation), 0);
        Screens.tap(port.findViewById(R.id.ch_property_name));
        Screens.tap(port.findViewById(R.id.spinnner_layout));
        android.widget.ListView ports = ((androidx.appcompat.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers.getField(port.findViewById(R.id.sp_port), "mPopup")).getListView();
        ports.performItemClick(ports.getAdapter().getView(1, null, ports), 1, 1);
        Screens.tap(add.findViewById(R.id.img_select_port));
        assertEquals("1", Screens.text(add.getWindow().getDecorView(), R.id.tvPortAllocation));

        Screens.tap(add.findViewById(R.id.menu_save));
        StandIn.await(() -> snackbar(add) != null); // a snackbar shows once the one before it has gone
        assertEquals(add.getString(R.string.enter_imei_number), snackbar(add));
        assertFalse(add.isFinishing());

        type(add, R.id.ed_imei_number, "861234050000999");
        Screens.tap(add.findViewById(R.id.menu_save));
        StandIn.await(add::isFinishing);
        returnTo(main, controller);
        RecyclerView list = main.findViewById(R.id.rvGPSDevice);
        StandIn.await(() -> list.getAdapter().getItemCount() == data.getAsJsonArray("vehicles").size() + 1);
        List<String> numbers = Screens.rows(list, R.id.tvVehicleNo);
        int row = numbers.indexOf(number);
        assertTrue(numbers.toString(), row >= 0);
        assertEquals(model, Screens.rows(list, R.id.tvDeviceModel).get(row));

        EditGpsDeviceOverview overview = openRow(main, row).get();
        List<String> details = Screens.rows(overview.findViewById(R.id.rvEditGpsDevice), R.id.tvFieldValue);
        assertTrue(details.toString(), details.containsAll(List.of(str(company, "name"), str(branch, "name"), number, "Cold Chain Van",
                "9820000999", "861234050000999", model, str(zone, "name"))));
        assertEquals("1", details.get(Screens.rows(overview.findViewById(R.id.rvEditGpsDevice), R.id.tvFieldName).indexOf(main.getString(R.string.port_specification))));
    }

    @Test
    public void aNewCompanyHasNoBranchYetAndSaveAsksForOne() {
        MainActivity main = openDevices();
        Screens.menu(main, R.id.menu_add);
        AddDeviceActivity add = Session.next(AddDeviceActivity.class).get();
        choose(add, R.id.sp_reseller, str(byId("resellers", 1), "name"));
        choose(add, R.id.sp_company, add.getString(R.string.add_new));
        type(add, R.id.ed_company, "Harbour Freight");
        Screens.tap(add.findViewById(R.id.menu_save));
        StandIn.await(() -> snackbar(add) != null);
        assertEquals(add.getString(R.string.select_branch), snackbar(add));
        assertFalse(add.isFinishing());
    }

    @Test
    public void resellerAddsADeviceWithADocumentAttachedOnTheForm() {
        MainActivity main = openDevices("reseller", "reseller123");
        Screens.menu(main, R.id.menu_add);
        ActivityController<AddDeviceActivity> controller = Session.next(AddDeviceActivity.class);
        AddDeviceActivity add = controller.get();
        JsonObject company = byId("companies", 2), branch = byId("branches", 4);
        // a reseller adds to its own companies: no reseller to pick; Save asks for the company first
        StandIn.await(() -> choices(add, R.id.sp_company).contains(str(company, "name")));
        assertFalse(add.findViewById(R.id.sp_reseller).isShown());
        Screens.tap(add.findViewById(R.id.menu_save));
        StandIn.await(() -> snackbar(add) != null); // a snackbar shows once the one before it has gone
        assertEquals(add.getString(R.string.select_company), snackbar(add));
        choose(add, R.id.sp_company, str(company, "name"));

        Screens.tap(add.findViewById(R.id.btnDocuments));
        ActivityController<ObjectDocumentActivity> documents = Session.next(ObjectDocumentActivity.class);
        addImageDocument(documents.get());
        documents.get().finish();
        returnTo(add, documents);
        assertEquals("1", Screens.text(add.getWindow().getDecorView(), R.id.tvDocuments));

        choose(add, R.id.sp_branch, str(branch, "name"));
        choose(add, R.id.sp_vehicle_model, str(byId("vehicle_models", 1), "name"));
        String number = "GJ05ZZ7001";
        type(add, R.id.ed_vehicle_number, number);
        type(add, R.id.ed_vehicle_name, "Coastal Van");
        type(add, R.id.ed_sim_number, "9820000777");
        type(add, R.id.ed_imei_number, "861234050000777");
        pickDeviceModel(add, str(byId("device_models", 1), "name"));
        Screens.tap(add.findViewById(R.id.menu_save));
        StandIn.await(add::isFinishing);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Service service = Robolectric.buildService(ObjectDocumentSyncService.class, upload).create().startCommand(0, 1).get();
        StandIn.await(() -> queue().isEmpty());

        // the new device, with its document
        returnTo(main, controller);
        RecyclerView list = main.findViewById(R.id.rvGPSDevice);
        StandIn.await(() -> Screens.rows(list, R.id.tvVehicleNo).contains(number));
        ObjectDocumentActivity again = documentsOf(openEdit(main, number).get()).get();
        assertEquals(List.of(str(data.getAsJsonArray("document_types").get(0).getAsJsonObject(), "name")),
                Screens.rows(again.findViewById(R.id.rvObjectDocument), R.id.tvDocumentTypeLabel));
        service.onDestroy();
    }

    @Test
    public void editedDeviceShowsItsChangeInTheOverviewAndTheList() {
        MainActivity main = openDevices();
        RecyclerView list = main.findViewById(R.id.rvGPSDevice);
        JsonObject vehicle = data.getAsJsonArray("vehicles").get(3).getAsJsonObject();
        int row = Screens.rows(list, R.id.tvVehicleNo).indexOf(str(vehicle, "number"));
        ActivityController<EditGpsDeviceOverview> overview = openRow(main, row);
        RecyclerView details = overview.get().findViewById(R.id.rvEditGpsDevice);
        assertTrue(Screens.rows(details, R.id.tvFieldValue).containsAll(List.of(str(vehicle, "number"), str(vehicle, "name"))));

        ActivityController<EditGpsDevice> edit = edit(overview.get());
        // the device's expiry date beside its label, inside the panel the form shows for a device that expires
        TextView expiry = edit.get().findViewById(R.id.tvExpireDate);
        Screens.beside(showing(edit.get(), edit.get().getString(R.string.expiry_date)), expiry);
        assertTrue(edit.get().findViewById(R.id.panelExpireDate).isShown());
        assertEquals(edit.get().findViewById(R.id.panelExpireDate), expiry.getParent());
        assertFalse(expiry.getText().toString().isEmpty());
        type(edit.get(), R.id.edVehicleNumber, "MH01CD5577");
        type(edit.get(), R.id.edVehicleName, "Director Car");
        Screens.tap(edit.get().findViewById(R.id.menu_save));
        StandIn.await(edit.get()::isFinishing);
        returnTo(overview.get(), edit);
        StandIn.await(() -> Screens.rows(details, R.id.tvFieldValue).contains("Director Car"));
        assertTrue(Screens.rows(details, R.id.tvFieldValue).contains("MH01CD5577"));

        overview.get().onBackPressed();
        returnTo(main, overview);
        StandIn.await(() -> Screens.rows(list, R.id.tvVehicleNo).contains("MH01CD5577"));
        assertEquals(row, Screens.rows(list, R.id.tvVehicleNo).indexOf("MH01CD5577"));
        assertFalse(Screens.rows(list, R.id.tvVehicleNo).contains(str(vehicle, "number")));
    }

    @Test
    public void documentAddedWithAnImageIsListedWithItsTypeAndDeleted() {
        MainActivity main = openDevices();
        JsonObject vehicle = data.getAsJsonArray("vehicles").get(0).getAsJsonObject();
        ObjectDocumentActivity documents = documentsOf(openEdit(main, str(vehicle, "number")).get()).get();
        RecyclerView list = documents.findViewById(R.id.rvObjectDocument);
        List<String> types = documentTypes(vehicle);
        assertEquals(types, Screens.rows(list, R.id.tvDocumentTypeLabel));
        View picture = Screens.row(list, 0); // the server's picture of it loads
        assertTrue(loaded(picture.findViewById(R.id.ivDocument), picture.findViewById(R.id.progressbar)));

        addImageDocument(documents);
        types.add(str(data.getAsJsonArray("document_types").get(0).getAsJsonObject(), "name"));
        assertEquals(types, Screens.rows(list, R.id.tvDocumentTypeLabel));

        // full screen: the server's PDF as a document, the new picture as a picture
        JsonObject pdf = null;
        for (JsonElement d : data.getAsJsonArray("documents"))
            if (d.getAsJsonObject().get("vehicle").equals(vehicle.get("id")) && str(d.getAsJsonObject(), "file_type").equals("pdf")) pdf = d.getAsJsonObject();
        int pdfRow = types.indexOf(str(byId("document_types", pdf.get("type").getAsInt()), "name"));
        assertTrue(fullScreenPdfIcon(list, pdfRow));
        assertFalse(fullScreenPdfIcon(list, types.size() - 1));
        // in the list the PDF shows as one, and its download opens the server's file
        assertTrue(shown(Screens.row(list, pdfRow).findViewById(R.id.ivPDFDocument)));
        assertFalse("a PDF loads no picture: no spinner", shown(Screens.row(list, pdfRow).findViewById(R.id.progressbar)));
        Screens.tap(Screens.row(list, pdfRow).findViewById(R.id.ivDownload));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().contains("documents/" + pdf.get("id").getAsInt() + "/"));

        delete(list, 0); // the first of them, not the last
        types.remove(0);
        assertEquals(types, Screens.rows(list, R.id.tvDocumentTypeLabel));

        // the next one full screen, then its Edit: that document, not the deleted one
        Screens.tap(Screens.row(list, 0));
        FullScreenImageActivity screen = Session.next(FullScreenImageActivity.class).get();
        Screens.tap(screen.findViewById(R.id.ivEdit));
        ObjectDocumentDialogActivity edit = Session.next(ObjectDocumentDialogActivity.class).get();
        assertEquals(types.get(0), valueOf(edit, R.id.rdTvDocumentType).getText().toString());
    }

    @Test
    public void aDocumentTheServerRefusesStaysQueuedAndTheUploadStillEnds() throws InterruptedException {
        ActivityController<EditGpsDevice> edit = openEdit(openDevices(), str(data.getAsJsonArray("vehicles").get(1).getAsJsonObject(), "number"));
        ObjectDocumentActivity documents = documentsOf(edit.get()).get();
        addImageDocument(documents);
        documents.onBackPressed();
        Screens.tap(edit.get().findViewById(R.id.menu_save));
        StandIn.await(edit.get()::isFinishing);
        // the document names an object the server does not know: it refuses it
        AttachmentItem queued = queue().get(0);
        queued.setObjectId(0);
        Thread update = new Thread(() -> AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getAttachmentDetailDao().updateAttachment(queued));
        update.start();
        update.join();

        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Service service = Robolectric.buildService(ObjectDocumentSyncService.class, upload).create().startCommand(0, 1).get();
        StandIn.await(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(1, queue().size());
        service.onDestroy();
    }

    @Test
    public void savedDocumentsAreUploadedToTheVehicleOrDeletedThereAndLeaveTheQueue() {
        MainActivity main = openDevices();
        JsonObject vehicle = data.getAsJsonArray("vehicles").get(1).getAsJsonObject();
        ActivityController<EditGpsDeviceOverview> overview = openRow(main, Screens.rows(main.findViewById(R.id.rvGPSDevice), R.id.tvVehicleNo).indexOf(str(vehicle, "number")));
        ActivityController<EditGpsDevice> edit = edit(overview.get());
        ObjectDocumentActivity documents = documentsOf(edit.get()).get();
        addImageDocument(documents);
        delete(documents.findViewById(R.id.rvObjectDocument), 0); // and one of the server's
        documents.onBackPressed();
        Screens.tap(edit.get().findViewById(R.id.menu_save));
        StandIn.await(edit.get()::isFinishing);

        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ObjectDocumentSyncService.class.getName(), upload.getComponent().getClassName());
        Service service = Robolectric.buildService(ObjectDocumentSyncService.class, upload).create().startCommand(0, 1).get();
        StandIn.await(() -> queue().isEmpty());

        // back to the device list, which loads again: the vehicle's documents as the server now lists them
        returnTo(overview.get(), edit);
        overview.get().onBackPressed();
        returnTo(main, overview);
        List<String> types = documentTypes(vehicle);
        types.remove(0);
        types.add(str(data.getAsJsonArray("document_types").get(0).getAsJsonObject(), "name"));
        ObjectDocumentActivity again = documentsOf(openEdit(main, str(vehicle, "number")).get()).get();
        assertEquals(types, Screens.rows(again.findViewById(R.id.rvObjectDocument), R.id.tvDocumentTypeLabel));
        service.onDestroy();

        // the uploaded picture full screen, loaded from the server; no issue date was given
        Screens.tap(Screens.row(again.findViewById(R.id.rvObjectDocument), types.size() - 1));
        FullScreenImageActivity screen = Session.next(FullScreenImageActivity.class).get();
        assertTrue(loaded(screen.findViewById(R.id.ivFullScreen), screen.findViewById(R.id.pbFullScreen)));
        assertEquals("Issue Date: --", Screens.text(screen.getWindow().getDecorView(), R.id.tvIssueDate));
    }

    @Test
    public void documentDateChangedOnTheEditFormIsSavedWithTheDevice() {
        MainActivity main = openDevices();
        String number = str(data.getAsJsonArray("vehicles").get(0).getAsJsonObject(), "number");
        ActivityController<EditGpsDeviceOverview> overview = openRow(main, Screens.rows(main.findViewById(R.id.rvGPSDevice), R.id.tvVehicleNo).indexOf(number));
        ActivityController<EditGpsDevice> edit = edit(overview.get());
        ObjectDocumentActivity documents = documentsOf(edit.get()).get();
        // the first document full screen, its Edit, a new expiry date from its picker, Save
        Screens.tap(Screens.row(documents.findViewById(R.id.rvObjectDocument), 0));
        Screens.tap(Session.next(FullScreenImageActivity.class).get().findViewById(R.id.ivEdit));
        ObjectDocumentDialogActivity dialog = Session.next(ObjectDocumentDialogActivity.class).get();
        java.time.LocalDate expires = java.time.LocalDate.now().plusYears(2);
        Screens.tap(valueOf(dialog, R.id.rdTvExpiryDate));
        Screens.pickDay(expires);
        Screens.menu(dialog, R.id.menu_save);
        assertTrue(dialog.isFinishing());
        documents.onBackPressed();
        Screens.tap(edit.get().findViewById(R.id.menu_save));
        StandIn.await(edit.get()::isFinishing);

        // back to the device list, which loads again; the document shows its new date
        returnTo(overview.get(), edit);
        overview.get().onBackPressed();
        returnTo(main, overview);
        ObjectDocumentActivity again = documentsOf(openEdit(main, number).get()).get();
        Screens.tap(Screens.row(again.findViewById(R.id.rvObjectDocument), 0));
        FullScreenImageActivity screen = Session.next(FullScreenImageActivity.class).get();
        assertEquals("Expire Date: " + expires.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                Screens.text(screen.getWindow().getDecorView(), R.id.tvExpireDate));
    }

    // ---- the way there ---------------------------------------------------------------------------

    /** Signs in as demo and opens GPS Device from the drawer; returns the main screen with the device list. */
    private MainActivity openDevices() {
        return openDevices("demo", "demo123");
    }

    private MainActivity openDevices(String user, String password) {
        MainActivity main = Session.signIn(user, password).get();
        Screens.drawer(main, R.string.GPS_DEVICE);
        StandIn.await(() -> main.findViewById(R.id.rvGPSDevice) != null);
        RecyclerView list = main.findViewById(R.id.rvGPSDevice);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        return main;
    }

    private ActivityController<EditGpsDeviceOverview> openRow(MainActivity main, int row) {
        Screens.row(main.findViewById(R.id.rvGPSDevice), row).performClick();
        ActivityController<EditGpsDeviceOverview> overview = Session.next(EditGpsDeviceOverview.class);
        RecyclerView details = overview.get().findViewById(R.id.rvEditGpsDevice);
        StandIn.await(() -> details.getAdapter().getItemCount() > 0);
        return overview;
    }

    /** The vehicle's row, then Edit on its overview. */
    private ActivityController<EditGpsDevice> openEdit(MainActivity main, String number) {
        RecyclerView list = main.findViewById(R.id.rvGPSDevice);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        return edit(openRow(main, Screens.rows(main.findViewById(R.id.rvGPSDevice), R.id.tvVehicleNo).indexOf(number)).get());
    }

    private static ActivityController<EditGpsDevice> edit(EditGpsDeviceOverview overview) {
        Screens.menu(overview, R.id.menu_edit);
        ActivityController<EditGpsDevice> edit = Session.next(EditGpsDevice.class);
        Spinner zones = edit.get().findViewById(R.id.spTimeZone);
        StandIn.await(() -> zones.getAdapter().getCount() > 0);
        Screens.settle();
        return edit;
    }

    private static ActivityController<ObjectDocumentActivity> documentsOf(EditGpsDevice edit) {
        Screens.tap(edit.findViewById(R.id.viewDocument));
        return Session.next(ObjectDocumentActivity.class);
    }

    /** Types the device model and picks it from the list offered; the port sheet opens and is closed with its tick. */
    private static void pickDeviceModel(AddDeviceActivity add, String model) {
        androidx.appcompat.widget.AppCompatAutoCompleteTextView models = add.findViewById(R.id.act_device_model);
        StandIn.await(() -> models.getAdapter().getCount() > 0);
        models.setText(model);
        Screens.settle();
        models.showDropDown();
        android.widget.ListView dropDown = ((android.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers.getField(models, "mPopup")).getListView();
        dropDown.performItemClick(dropDown.getAdapter().getView(0, null, dropDown), 0, 0);
        StandIn.await(() -> !add.findViewById(R.id.appBarLayout).isShown()); // the port sheet opens
        Screens.tap(add.findViewById(R.id.img_select_port));
        Screens.settle();
    }

    /** Add, an image from the gallery (a PNG the test writes), an expiry date, Save. */
    private void addImageDocument(ObjectDocumentActivity documents) {
        int before = ((RecyclerView) documents.findViewById(R.id.rvObjectDocument)).getAdapter().getItemCount();
        Screens.menu(documents, R.id.menu_add);
        Intent toDialog = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ActivityController<ObjectDocumentDialogActivity> controller = Session.next(ObjectDocumentDialogActivity.class);
        ObjectDocumentDialogActivity dialog = controller.get();
        valueOf(dialog, R.id.rdTvAttachmentType).performClick();
        pick(0); // Image
        pick(1); // Gallery
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(dialog).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(galleryImage(dialog)));
        valueOf(dialog, R.id.rdTvExpiryDate).performClick();
        Screens.pickDay(java.time.LocalDate.now().plusYears(1));
        Screens.menu(dialog, R.id.menu_save);
        assertTrue(dialog.isFinishing());
        shadowOf(documents).receiveResult(toDialog, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        RecyclerView list = documents.findViewById(R.id.rvObjectDocument);
        StandIn.await(() -> list.getAdapter().getItemCount() == before + 1);
    }

    /** The row's delete, confirmed. */
    private static void delete(RecyclerView documents, int position) {
        Screens.tap(Screens.row(documents, position).findViewById(R.id.ivDelete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /** Opens a document full screen and closes it again: whether it shows as a PDF. */
    private static boolean fullScreenPdfIcon(RecyclerView list, int position) {
        Screens.tap(Screens.row(list, position));
        FullScreenImageActivity screen = Session.next(FullScreenImageActivity.class).get();
        Screens.settle();
        boolean pdf = shown(screen.findViewById(R.id.ivPDFDocument)) && !shown(screen.findViewById(R.id.pbFullScreen));
        Screens.tap(screen.findViewById(R.id.ivClose));
        return pdf;
    }

    /** Shown, with a size to be seen. */
    private static boolean shown(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * Whether an image view shows the picture it loads, once its progress bar is gone, rather than the error image
     * (under Robolectric a bitmap's description tells the resource it was made from).
     */
    private static boolean loaded(android.widget.ImageView image, View progress) {
        StandIn.await(() -> !progress.isShown());
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        return !shadowOf(shown).getDescription().contains(image.getResources().getResourceName(R.drawable.ic_error_image));
    }

    private static Uri galleryImage(Activity activity) {
        File file = new File(activity.getExternalFilesDir("Pictures"), "delivery-note.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    private static void pick(int item) {
        android.widget.ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        Screens.settle();
    }

    // ---- what the screens show -------------------------------------------------------------------

    private static List<String> choices(Activity activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) out.add(((adapters.AddDeviceSpinnerAdapter) spinner.getAdapter()).getItem(i).getName());
        return out;
    }

    /** Picks a spinner's item once it is offered, as a tap on it in the spinner's list does. */
    private static void choose(Activity activity, int spinnerId, String item) {
        StandIn.await(() -> choices(activity, spinnerId).contains(item));
        Spinner spinner = activity.findViewById(spinnerId);
        spinner.setSelection(choices(activity, spinnerId).indexOf(item));
        Screens.settle();
        StandIn.await(() -> true);
        assertEquals(item, ((TextView) spinner.getSelectedView()).getText().toString());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static TextView valueOf(Activity activity, int id) {
        return ((com.welratec.report.detail.componentes.ReportDetailTextView) activity.findViewById(id)).getValueTextView();
    }

    /** The view on the screen that shows this text. */
    private static View showing(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("nothing shows " + text, found.isEmpty());
        return found.get(0);
    }

    private static String snackbar(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** A screen that finished hands its result to the one that opened it. */
    private static void returnTo(Activity opener, ActivityController<? extends Activity> finished) {
        Activity a = finished.get();
        shadowOf(opener).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        Screens.settle();
    }

    /** The documents waiting for upload (Room allows no query on the main thread). */
    private static List<AttachmentItem> queue() {
        AtomicReference<List<AttachmentItem>> out = new AtomicReference<>();
        Thread t = new Thread(() -> out.set(AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getAttachmentDetailDao().getAll()));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return out.get();
    }

    // ---- the stand-in's data ---------------------------------------------------------------------

    private List<String> vehicles(Predicate<JsonObject> which, String field) {
        List<String> out = new ArrayList<>();
        for (JsonElement v : data.getAsJsonArray("vehicles")) if (which.test(v.getAsJsonObject())) out.add(str(v.getAsJsonObject(), field));
        return out;
    }

    private List<String> documentTypes(JsonObject vehicle) {
        List<String> out = new ArrayList<>();
        for (JsonElement d : data.getAsJsonArray("documents"))
            if (d.getAsJsonObject().get("vehicle").equals(vehicle.get("id")))
                out.add(str(byId("document_types", d.getAsJsonObject().get("type").getAsInt()), "name"));
        return out;
    }

    private JsonObject byId(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError(list + " " + id);
    }

    private static String str(JsonObject o, String field) {
        return o.get(field).getAsString();
    }
}
