/*
 * Lists a vehicle's documents in a two-column grid and lets the user add and delete them, with
 * ReportConfig.INSTANCE's document list as the shared store. Each onResume and each successful
 * return from the add dialog rebuild the grid from that list, skipping entries flagged deleted.
 * The add menu item launches ObjectDocumentDialogActivity through a result launcher registered in
 * the constructor; on success, entries without an image id get an id and ownership fields from
 * this activity. Tapping a grid item asks for confirmation, and DeleteConfirmListener then flags
 * the item deleted and reloads the list.
 */
package com.taltator.flitrack.vts.main.gpsdevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DocumentAdapter;

import app.ui.BaseActivity;

import app.ui.binding.ActivityObjectDocumentBinding;

import app.map.ReportConfig;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.Unit;

import dialog.ConfirmDialogHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import attachment.AttachmentItem;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public final class ObjectDocumentActivity extends BaseActivity<ActivityObjectDocumentBinding> implements DocumentAdapter.DocumentDownloadListener {
    private int vehicleId;
    private int objectId;
    /**
     * Not read from the intent; only set in handlePickerResult from the owner of each new entry,
     * so it is 0 until a picker result arrives.
     */
    private int ownerId;
    private DocumentAdapter adapter;
    /**
     * Created in the constructor because result launchers must be registered before the activity
     * starts; unregistered in onDestroy.
     */
    private final ActivityResultLauncher<Intent> documentPicker;

    static {
        new Companion(null);
    }

    public ObjectDocumentActivity() {
        super(BindingInflater.INSTANCE);
        ObjectDocumentActivity activity = this;
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new StartActivityForResult(), result -> handlePickerResult(activity, result));
        documentPicker = launcher;
    }

    @java.lang.Override()
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // The grid and adapter are only set up when the intent carries extras; both ids default to
        // 0 when the key is absent.
        if (getIntent().getExtras() != null) {
            vehicleId = getIntent().getIntExtra("vehicleId", 0);
            objectId = getIntent().getIntExtra("vehicleId", 0);
            initRecyclerView();
        }
    }

    private final void initRecyclerView() {
        new RxPermissions(this);
        adapter = new DocumentAdapter(this, this);
        getBinding().rvObjectDocument.setLayoutManager(new GridLayoutManager(this, 2));
        RecyclerView recyclerView = getBinding().rvObjectDocument;
        recyclerView.setAdapter(adapter);
        // Kotlin two-argument function given to the adapter; invoke unboxes the position and
        // routes the item to the confirmation dialog through the static bridge handleItemClick.
        final class OnDeleteClick extends Lambda implements Function2 {
            OnDeleteClick() {
                super(2);
            }

            public final void onDelete(AttachmentItem item, int position) {
                ObjectDocumentActivity.handleItemClick(ObjectDocumentActivity.this, item, position);
            }

            @java.lang.Override()
            public Object invoke(Object item, Object position) {
                onDelete((AttachmentItem) item, ((Number) position).intValue());
                return Unit.INSTANCE;
            }
        }
        adapter.setDocumentClickListener(new OnDeleteClick());
    }

    private final void refreshDocumentList(boolean isEdit, int position) {
        ArrayList<AttachmentItem> list = new ArrayList<>();
        // Deleted items stay in the shared list and are only filtered out here; e.g. 3 stored
        // documents with 1 flagged deleted give a 2-item grid.
        for (AttachmentItem item : ReportConfig.INSTANCE.getDocuments()) {
            if (!item.isDeleted()) {
                list.add(item);
            }
        }
        getBinding().tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // isEdit lets the adapter update just the item at position; otherwise the whole list is
        // replaced and position is ignored.
        if (isEdit) {
            adapter.updateDocuments(list, position);
        } else {
            adapter.setDocuments(list);
        }
        // The title is the documents string followed by the visible count in parentheses, e.g. "
        // (2)" for the example above.
        setActionBarTitle(getString(com.taltator.avtrackpro.vts.R.string.documents) + " (" + list.size() + ")");
    }

    // Applies the default arguments (false, -1) for each bit set in mask.
    static void refreshDocumentListDefault(ObjectDocumentActivity activity, boolean isEdit, int position, int mask, Object marker) {
        // Example: mask 3 sets both bits, so the call becomes refreshDocumentList(false, -1)
        // whatever was passed; marker is not read.
        activity.refreshDocumentList((mask & 1) != 0 ? false : isEdit, (mask & 2) != 0 ? -1 : position);
    }

    @java.lang.Override()
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.taltator.avtrackpro.vts.R.menu.menu_filter, menu);
        MenuItem filterItem = menu.findItem(com.taltator.avtrackpro.vts.R.id.menu_filter);
        if (filterItem != null) {
            filterItem.setVisible(false);
        }
        MenuItem addItem = menu.findItem(com.taltator.avtrackpro.vts.R.id.menu_add);
        if (addItem != null) {
            addItem.setVisible(true);
        }
        ObjectDocumentActivity activity = this;
        // The listener captures this activity and returns true, consuming the click.
        menu.findItem(com.taltator.avtrackpro.vts.R.id.menu_add).setOnMenuItemClickListener(it -> onAddMenuClicked(activity, it));
        return true;
    }

    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        documentPicker.unregister();
    }

    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        // Mask 3 discards the passed false and 0, so every resume does a full setDocuments reload
        // from the shared list.
        refreshDocumentListDefault(this, false, 0, 3, null);
    }

    private final AttachmentItem createDocument(String filePath, int docType) {
        AttachmentItem item = new AttachmentItem();
        item.setVehicleId(vehicleId);
        item.setObjectId(objectId);
        item.setOwnerId(ownerId);
        item.setUserId(getSessionStore().getUserId());
        item.setDocumentType(docType);
        StringBuilder builder = new StringBuilder();
        builder.append(vehicleId);
        builder.append("_");
        builder.append(objectId);
        builder.append("_");
        builder.append(ownerId);
        builder.append("_");
        // The id joins vehicle, object and owner ids and the current millisecond; e.g. ids 12, 12
        // and 5 at millisecond 1000 give "12_12_5_1000", so two documents created in the same
        // millisecond for the same owner get equal ids.
        builder.append(System.currentTimeMillis());
        String imageId = builder.toString();
        item.setImageId(imageId);
        item.setFilePath(filePath);
        return item;
    }

    /**
     * These static bridges let DeleteConfirmListener and the grid's click function reach the
     * private reload and dialog methods.
     */
    public static final void reloadDocuments(ObjectDocumentActivity $this, boolean isEdit, int position) {
        $this.refreshDocumentList(isEdit, position);
    }

    public static final void handleItemClick(ObjectDocumentActivity $this, AttachmentItem item, int position) {
        $this.showDeleteConfirm(item, position);
    }

    /**
     * Rebuilds the shared list after the add dialog returns RESULT_OK; an empty list or any other
     * result code leaves everything untouched.
     */
    private static final void handlePickerResult(ObjectDocumentActivity this$0, ActivityResult result) {
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            ReportConfig config = ReportConfig.INSTANCE;
            if (!config.getDocuments().isEmpty()) {
                ArrayList<AttachmentItem> list = new ArrayList<>();
                for (AttachmentItem item : config.getDocuments()) {
                    // documents built before or from the server (they have an image id) stay as they are
                    if (!item.getImageId().isEmpty()) { list.add(item); continue; }
                    // Entries without an image id are new: deleted ones are dropped, the rest are
                    // replaced by a copy from createDocument carrying vehicle, object, owner and
                    // user ids plus a fresh image id; entries with an image id are kept even when
                    // flagged deleted.
                    if (!item.isDeleted()) {
                        // ownerId must be set before createDocument, which reads the field, so
                        // each copy gets its own source entry's owner.
                        this$0.ownerId = item.getOwnerId();
                        String filePath = item.getFilePath();
                        int docType = item.getDocumentType();
                        ReportConfig typeConfig = ReportConfig.INSTANCE;
                        // Any type other than the image type is stored as the file type.
                        AttachmentItem copy = this$0.createDocument(filePath, docType == typeConfig.getImageType() ? typeConfig.getImageType() : typeConfig.getFileType());
                        copy.setDocumentName(item.getDocumentName());
                        copy.setExpiryDate(item.getExpiryDate());
                        copy.setIssueDate(item.getIssueDate());
                        copy.setRemark(item.getRemark());
                        copy.setDocumentTypeId(item.getDocumentTypeId());
                        copy.setDocumentTypeName(item.getDocumentTypeName());
                        list.add(copy);
                    }
                }
                // The rebuilt list replaces the shared one before the grid reloads from it.
                ReportConfig.INSTANCE.setDocuments(list);
                refreshDocumentListDefault(this$0, false, 0, 3, null);
            }
        }
    }

    private static final boolean onAddMenuClicked(ObjectDocumentActivity this$0, MenuItem it) {
        this$0.documentPicker.launch(new Intent(this$0, ObjectDocumentDialogActivity.class));
        return true;
    }

    private final void showDeleteConfirm(AttachmentItem item, int position) {
        ConfirmDialogHelper helper = ConfirmDialogHelper.INSTANCE;
        String title = getString(com.taltator.avtrackpro.vts.R.string.delete_record);
        String message = getString(com.taltator.avtrackpro.vts.R.string.do_you_want_to_delete_this_record);
        String positive = getString(com.taltator.avtrackpro.vts.R.string.yes);
        String negative = getString(com.taltator.avtrackpro.vts.R.string.no);
        // The item and position go to DeleteConfirmListener, which acts only on the positive
        // button.
        helper.showConfirmDialog(this, title, message, positive, negative, false, new DeleteConfirmListener(item, this, position));
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
