/*
 * Screen for adding a document with picked files, or for editing an existing document entry: a
 * document type, a name, issue and expiry dates, and attachments. onCreate picks the mode from the
 * launch intent. With extras it loads the item at the given position of the shared Constants
 * attachment list and parses its dates into the two Calendar fields. Otherwise it starts from
 * today and wires up the type and file pickers. The date pickers write into those Calendars and
 * the text views, and onFilePicked fills attachmentPaths. Saving from the menu checks the fields,
 * then adds one new item per picked file or updates the loaded item, while onBackPressed asks
 * before discarding unsaved input in add mode.
 */
package com.taltator.flitrack.vts.main.gpsdevice;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.common.ImagePickerActivity;
import app.map.Constants;
import app.map.DateUtils;
import app.map.MapScreenHelper;
import app.ui.SingleChoiceDialog;
import app.ui.binding.ObjectDocumentDialogBinding;

import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.DefaultItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import attachment.AttachmentItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import dialog.ConfirmDialogHelper;

import kotlin.text.StringsKt;

import com.tbruyelle.rxpermissions2.RxPermissions;

import kotlin.Unit;

public final class ObjectDocumentDialogActivity extends ImagePickerActivity<ObjectDocumentDialogBinding> {
    /**
     * Holds whichever picker dialog was opened most recently; the issue and expiry handlers both
     * reassign it before showing it.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Set to true when the issue picker opens and to false when the expiry picker opens, so it
     * records which date was edited last.
     */
    private boolean issueDateSelected;
    private SingleChoiceDialog documentTypeDialog;
    /**
     * Selected issue date. onCreate assigns it before any listener can read it; each access throws
     * an uninitialized-property exception if it is still null.
     */
    private Calendar issueDate;
    /**
     * Selected expiry date, set up the same way as issueDate and also compared against it on save.
     */
    private Calendar expiryDate;
    /**
     * Replaced by the first available document type in add mode, or by the loaded attachment's
     * type id in edit mode.
     */
    private int documentTypeId = Constants.INSTANCE.getAccentColor();
    private String documentTypeName = "";
    /**
     * Maps the absolute path of each picked file to the flag from onFilePicked (1 or 0). Because
     * the path is the key, picking the same file twice keeps a single entry.
     */
    private final HashMap<String, Integer> attachmentPaths = new HashMap<>();
    /**
     * The item being edited. In add mode it stays an empty placeholder and is never written back.
     */
    private AttachmentItem attachment = new AttachmentItem();
    /**
     * True until onCreate finds intent extras. It is also cleared after a successful save so that
     * the discard prompt in onBackPressed is skipped.
     */
    private boolean addMode = true;

    public ObjectDocumentDialogActivity() {
        // The inflater singleton gives the base class the function that builds this screen's view
        // binding.
        super(ObjectDocumentDialogInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Object obj;
        Date date;
        SingleChoiceDialog singleChoiceDialog;
        super.onCreate(bundle);
        setupToolbar();
        enableHomeUp();
        // Both calendars start at the current time; in edit mode they are then overwritten with
        // the stored dates when those parse.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        this.issueDate = calendar;
        Calendar calendar2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar2, "getInstance()");
        this.expiryDate = calendar2;
        new RxPermissions(this);
        ArrayList<DefaultItem> documentTypes = getSessionStore().getDocumentTypes();
        Bundle extras = getIntent().getExtras();
        // Any extras at all switch the screen to edit mode. The position extra defaults to -1 when
        // absent, and that index is passed straight to the list lookup.
        if (extras != null) {
            this.addMode = false;
            Object obj2 = Constants.INSTANCE.getAttachmentList().get(getIntent().getIntExtra(Constants.INSTANCE.getATTACHMENT_POSITION(), -1));
            Intrinsics.checkNotNullExpressionValue(obj2, "Constants.attachmentItem…ATTACHMENT_POSITION, -1)]");
            this.attachment = (AttachmentItem) obj2;
            Calendar calendar3 = this.issueDate;
            if (calendar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                calendar3 = null;
            }
            // parseDate returns null for "--" or an empty string. In that case setTime is given
            // the calendar's own current time, so it keeps today's date.
            Date parseDate = parseDate(this.attachment.getIssueDate());
            if (parseDate == null) {
                Calendar calendar4 = this.issueDate;
                if (calendar4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar4 = null;
                }
                date = calendar4.getTime();
            } else {
                date = parseDate;
            }
            calendar3.setTime(date);
            Calendar calendar5 = this.expiryDate;
            if (calendar5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                calendar5 = null;
            }
            Date parseDate2 = parseDate(this.attachment.getExpiryDate());
            if (parseDate2 == null) {
                Calendar calendar6 = this.expiryDate;
                if (calendar6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                    calendar6 = null;
                }
                parseDate2 = calendar6.getTime();
            }
            calendar5.setTime(parseDate2);
        }
        // Tapping the issue-date field hides the keyboard and opens a DatePickerDialog seeded from
        // issueDate.
        getBinding().issueDate.setOnValueTextViewClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showIssueDatePicker();
                return Unit.INSTANCE;
            }

            public final void showIssueDatePicker() {
                MapScreenHelper.Companion.hideKeyboard(ObjectDocumentDialogActivity.this, ObjectDocumentDialogActivity.this.getBinding().documentName);
                ObjectDocumentDialogActivity.this.issueDateSelected = true;
                Calendar calendar7 = ObjectDocumentDialogActivity.this.issueDate;
                Calendar calendar8 = null;
                if (calendar7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar7 = null;
                }
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is also what DatePickerDialog expects, so no adjustment is
                // needed.
                int i = calendar7.get(1);
                Calendar calendar9 = ObjectDocumentDialogActivity.this.issueDate;
                if (calendar9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar9 = null;
                }
                int i2 = calendar9.get(2);
                Calendar calendar10 = ObjectDocumentDialogActivity.this.issueDate;
                if (calendar10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                } else {
                    calendar8 = calendar10;
                }
                ObjectDocumentDialogActivity activity = ObjectDocumentDialogActivity.this;
                ObjectDocumentDialogActivity.this.datePickerDialog = new DatePickerDialog(activity, R.style.DialogTheme, (picker, year, month, dayOfMonth) -> onIssueDateSet(activity, picker, year, month, dayOfMonth), i, i2, calendar8.get(5));
                DatePickerDialog datePickerDialog = ObjectDocumentDialogActivity.this.datePickerDialog;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
            }

            // Stores the picked day in issueDate and shows it in the session's date format.
            // Calendar.set leaves the time of day unchanged, so issueDate keeps the hour it had
            // before.
            private static final void onIssueDateSet(ObjectDocumentDialogActivity objectDocumentDialogActivity3, DatePicker datePicker2, int i3, int i4, int i5) {
                Intrinsics.checkNotNullParameter(objectDocumentDialogActivity3, "this$0");
                Calendar calendar7 = objectDocumentDialogActivity3.issueDate;
                Calendar calendar8 = null;
                if (calendar7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar7 = null;
                }
                calendar7.set(i3, i4, i5);
                ReportDetailTextView reportDetailTextView = objectDocumentDialogActivity3.getBinding().issueDate;
                DateUtils.Companion companion = DateUtils.companion;
                String dateFormat = objectDocumentDialogActivity3.getSessionStore().getDateFormat();
                Calendar calendar9 = objectDocumentDialogActivity3.issueDate;
                if (calendar9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                } else {
                    calendar8 = calendar9;
                }
                reportDetailTextView.setValueText(companion.formatMillis(dateFormat, calendar8.getTimeInMillis()));
            }
        });
        getBinding().expiryDate.setOnValueTextViewClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showExpiryDatePicker();
                return Unit.INSTANCE;
            }

            // Same flow as the issue picker, but it reads and writes expiryDate instead.
            public final void showExpiryDatePicker() {
                MapScreenHelper.Companion.hideKeyboard(ObjectDocumentDialogActivity.this, ObjectDocumentDialogActivity.this.getBinding().documentName);
                ObjectDocumentDialogActivity.this.issueDateSelected = false;
                Calendar calendar7 = ObjectDocumentDialogActivity.this.expiryDate;
                Calendar calendar8 = null;
                if (calendar7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                    calendar7 = null;
                }
                int i = calendar7.get(1);
                Calendar calendar9 = ObjectDocumentDialogActivity.this.expiryDate;
                if (calendar9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                    calendar9 = null;
                }
                int i2 = calendar9.get(2);
                Calendar calendar10 = ObjectDocumentDialogActivity.this.expiryDate;
                if (calendar10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                    calendar10 = null;
                }
                ObjectDocumentDialogActivity activity = ObjectDocumentDialogActivity.this;
                ObjectDocumentDialogActivity.this.datePickerDialog = new DatePickerDialog(activity, R.style.DialogTheme, (picker, year, month, dayOfMonth) -> onExpiryDateSet(activity, picker, year, month, dayOfMonth), i, i2, calendar10.get(5));
                // An empty or null issue text means no issue date has been chosen or loaded yet,
                // so the expiry picker is left without a lower bound.
                CharSequence valueText = ObjectDocumentDialogActivity.this.getBinding().issueDate.getValueText();
                boolean z = true;
                if (valueText != null) {
                    if (valueText.length() != 0) {
                        z = false;
                    }
                }
                // The expiry date cannot be earlier than an already chosen issue date
                if (!z) {
                    DatePickerDialog datePickerDialog = ObjectDocumentDialogActivity.this.datePickerDialog;
                    DatePicker datePicker2 = datePickerDialog == null ? null : datePickerDialog.getDatePicker();
                    if (datePicker2 != null) {
                        Calendar calendar11 = ObjectDocumentDialogActivity.this.issueDate;
                        if (calendar11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                        } else {
                            calendar8 = calendar11;
                        }
                        // Once an issue date is set, the picker refuses earlier expiry days. For
                        // example, with an issue day of the 10th, the 9th cannot be selected.
                        datePicker2.setMinDate(calendar8.getTimeInMillis());
                    }
                }
                DatePickerDialog datePickerDialog2 = ObjectDocumentDialogActivity.this.datePickerDialog;
                if (datePickerDialog2 != null) {
                    datePickerDialog2.show();
                }
            }

            // Stores the picked expiry day in expiryDate and shows it formatted with the session's
            // date format.
            private static final void onExpiryDateSet(ObjectDocumentDialogActivity objectDocumentDialogActivity3, DatePicker datePicker2, int i3, int i4, int i5) {
                Intrinsics.checkNotNullParameter(objectDocumentDialogActivity3, "this$0");
                Calendar calendar7 = objectDocumentDialogActivity3.expiryDate;
                Calendar calendar8 = null;
                if (calendar7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                    calendar7 = null;
                }
                calendar7.set(i3, i4, i5);
                ReportDetailTextView reportDetailTextView = objectDocumentDialogActivity3.getBinding().expiryDate;
                DateUtils.Companion companion = DateUtils.companion;
                String dateFormat = objectDocumentDialogActivity3.getSessionStore().getDateFormat();
                Calendar calendar9 = objectDocumentDialogActivity3.expiryDate;
                if (calendar9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                } else {
                    calendar8 = calendar9;
                }
                reportDetailTextView.setValueText(companion.formatMillis(dateFormat, calendar8.getTimeInMillis()));
            }
        });
        // Created in both modes because setItems below always runs, but only add mode attaches a
        // listener to it and opens it.
        this.documentTypeDialog = new SingleChoiceDialog(this, R.style.FullScreenDialogFilter);
        MapScreenHelper.Companion.hideKeyboard(this, getBinding().documentName);
        if (this.addMode) {
            setTitle(getString(R.string.add_document));
            // In add mode the first document type is preselected, and its name is copied into the
            // editable document-name field. With an empty type list, documentTypeId keeps its
            // field default and the name stays empty.
            if (!documentTypes.isEmpty()) {
                this.documentTypeId = documentTypes.get(0).getId();
                this.documentTypeName = documentTypes.get(0).getName();
                getBinding().documentName.setValueText(this.documentTypeName);
            }
            SingleChoiceDialog singleChoiceDialog2 = this.documentTypeDialog;
            if (singleChoiceDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("documentTypeDialog");
                singleChoiceDialog2 = null;
            }
            singleChoiceDialog2.setSelectionListener(new Function2<Integer, String, Unit>() {
                @Override
                public Unit invoke(Integer obj3, String obj4) {
                    invoke(((Number) obj3).intValue(), obj4);
                    return Unit.INSTANCE;
                }

                // Records the chosen type and copies its name into both the name field and the
                // type field. When the chosen id equals Constants' color code, the name field is
                // cleared instead.
                public final void invoke(int i, String checkName) {
                    Intrinsics.checkNotNullParameter(checkName, "checkName");
                    ObjectDocumentDialogActivity.this.documentTypeId = i;
                    ObjectDocumentDialogActivity.this.documentTypeName = checkName;
                    ObjectDocumentDialogActivity.this.getBinding().documentName.setValueText(checkName);
                    if (ObjectDocumentDialogActivity.this.documentTypeId == Constants.INSTANCE.getColorCode()) {
                        ObjectDocumentDialogActivity.this.getBinding().documentName.setValueText("");
                    }
                    TextView valueTextView = ObjectDocumentDialogActivity.this.getBinding().documentType.getValueTextView();
                    if (valueTextView != null) {
                        valueTextView.setText(ObjectDocumentDialogActivity.this.documentTypeName);
                    }
                }
            });
            getBinding().documentType.setOnValueTextViewClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showDocumentTypeDialog();
                    return Unit.INSTANCE;
                }

                public final void showDocumentTypeDialog() {
                    SingleChoiceDialog singleChoiceDialog3 = ObjectDocumentDialogActivity.this.documentTypeDialog;
                    if (singleChoiceDialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("documentTypeDialog");
                        singleChoiceDialog3 = null;
                    }
                    singleChoiceDialog3.show();
                }
            });
            getBinding().attachmentType.setOnValueTextViewClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    pickAttachment();
                    return Unit.INSTANCE;
                }

                public final void pickAttachment() {
                    // Opens the base class's picker limited to the PDF MIME type. The result comes
                    // back through onFilePicked, which updates the attachment count.
                    ObjectDocumentDialogActivity.this.showPickerDialog("application/pdf", MapScreenHelper.Companion.makeUniqueName("object"));
                }
            });
        } else {
            setTitle(getString(R.string.edit_document));
            // In edit mode the type comes from the stored attachment. Its display name is found by
            // a linear search of the session's types, and it becomes "" if no type matches the id.
            this.documentTypeId = this.attachment.getDocumentTypeId();
            if (!documentTypes.isEmpty()) {
                Iterator it = documentTypes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (this.documentTypeId == ((DefaultItem) obj).getId()) {
                        break;
                    }
                }
                DefaultItem defaultItem = (DefaultItem) obj;
                String name = defaultItem == null ? null : defaultItem.getName();
                if (name == null) {
                    name = "";
                }
                this.documentTypeName = name;
            }
            // Edit mode shows the name that was stored on the attachment, not the name of the
            // matched type.
            getBinding().documentName.setValueText(this.attachment.getDocumentTypeName());
            // Stored dates of "" or "--" are left blank. Any other value is reformatted into the
            // session's date format for display.
            if (this.attachment.getIssueDate().length() > 0 && !Intrinsics.areEqual(this.attachment.getIssueDate(), "--")) {
                getBinding().issueDate.setValueText(DateUtils.companion.reformatDate(getSessionStore().getDateFormat(), this.attachment.getIssueDate()));
            }
            if (this.attachment.getExpiryDate().length() > 0 && !Intrinsics.areEqual(this.attachment.getExpiryDate(), "--")) {
                getBinding().expiryDate.setValueText(DateUtils.companion.reformatDate(getSessionStore().getDateFormat(), this.attachment.getExpiryDate()));
            }
            // The attachment field acts as a counter. Edit mode shows "1", and neither save nor
            // back checks the count in that mode.
            getBinding().attachmentType.setValueText("1");
        }
        SingleChoiceDialog singleChoiceDialog3 = this.documentTypeDialog;
        if (singleChoiceDialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("documentTypeDialog");
            singleChoiceDialog = null;
        } else {
            singleChoiceDialog = singleChoiceDialog3;
        }
        // Preselects the current type id in the choice list, whether it is the default (add mode)
        // or the stored id (edit mode).
        singleChoiceDialog.setItems(documentTypes, this.documentTypeId);
        getBinding().documentType.setValueText(this.documentTypeName);
        // Both flags are true only in edit mode, where these two fields have no click handlers.
        getBinding().documentType.updateValueState(!this.addMode, !this.addMode);
        getBinding().attachmentType.updateValueState(!this.addMode, !this.addMode);
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.menu_save) {
            String valueText = getBinding().issueDate.getValueText();
            // The order check only runs when an issue date is shown. It uses the Calendars rather
            // than the text, so an issue day after the expiry day blocks the save.
            if (!Intrinsics.areEqual(valueText, "") && this.issueDate.after(this.expiryDate)) {
                showMessage(getString(R.string.expiry_date_greater_issue_date));
                return true;
            }
            String valueText2 = getBinding().documentName.getValueText();
            if (valueText2 == null) {
                valueText2 = "";
            }
            // A name made only of whitespace counts as missing.
            if (StringsKt.isBlank(valueText2)) {
                showMessage(getString(R.string.please_enter_document_name));
                return true;
            }
            String expiryText = getBinding().expiryDate.getValueText();
            Intrinsics.checkNotNull(expiryText);
            if (StringsKt.isBlank(expiryText)) {
                showMessage(getString(R.string.please_enter_expiry_date));
                return true;
            }
            // In add mode the attachment field holds the count written by onFilePicked (initially
            // whatever the layout provides). A count of 0 blocks the save.
            if (this.addMode) {
                String attachmentCount = getBinding().attachmentType.getValueText();
                Intrinsics.checkNotNull(attachmentCount);
                if (Integer.parseInt(attachmentCount) <= 0) {
                    showMessage(getString(R.string.please_select_attachment));
                    return true;
                }
            }
            // Each picked file becomes its own new item in the shared list, and all of them share
            // the current type id, name and date texts. For example, two picked files append two
            // items that differ only in path and type flag.
            Iterator<Map.Entry<String, Integer>> it = this.attachmentPaths.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Integer> next = it.next();
                AttachmentItem attachmentItem = new AttachmentItem();
                // The dates are stored as the displayed text in the session format, which is the
                // same format parseDate reads back in edit mode.
                attachmentItem.setFilePath(next.getKey());
                attachmentItem.setAttachmentType(next.getValue().intValue());
                attachmentItem.setDocumentTypeId(this.documentTypeId);
                String valueText3 = getBinding().documentName.getValueText();
                if (valueText3 == null) {
                    valueText3 = "";
                }
                attachmentItem.setDocumentTypeName(valueText3);
                String valueText4 = getBinding().issueDate.getValueText();
                if (valueText4 == null) {
                    valueText4 = "";
                }
                attachmentItem.setIssueDate(valueText4);
                String valueText5 = getBinding().expiryDate.getValueText();
                if (valueText5 == null) {
                    valueText5 = "";
                }
                attachmentItem.setExpiryDate(valueText5);
                Constants.INSTANCE.getAttachmentList().add(attachmentItem);
            }
            // Edit mode writes the new texts into the item loaded in onCreate and marks it as
            // changed, so no new list entry is added.
            if (!this.addMode) {
                AttachmentItem attachmentItem2 = this.attachment;
                String valueText6 = getBinding().documentName.getValueText();
                if (valueText6 == null) {
                    valueText6 = "";
                }
                attachmentItem2.setDocumentTypeName(valueText6);
                AttachmentItem attachmentItem3 = this.attachment;
                String valueText7 = getBinding().issueDate.getValueText();
                if (valueText7 == null) {
                    valueText7 = "";
                }
                attachmentItem3.setIssueDate(valueText7);
                AttachmentItem attachmentItem4 = this.attachment;
                String valueText8 = getBinding().expiryDate.getValueText();
                if (valueText8 == null) {
                    valueText8 = "";
                }
                attachmentItem4.setExpiryDate(valueText8);
                if (!this.attachment.isChanged()) {
                    this.attachment.setChanged(true);
                }
            }
            // Clearing addMode here makes the onBackPressed call below leave the screen directly
            // instead of asking to discard the input that was just saved.
            this.addMode = false;
            setResult(RESULT_OK);
        }
        // Reached for every menu item after a successful save, and also for any item other than
        // save (such as the up arrow). In add mode those other items still go through the discard
        // check.
        onBackPressed();
        return true;
    }

    @Override
    public void onFilePicked(File file, boolean z) {
        Intrinsics.checkNotNullParameter(file, "file");
        // The flag becomes the attachment type of the item created at save: 1 when true, 0
        // otherwise.
        if (z) {
            HashMap<String, Integer> hashMap = this.attachmentPaths;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            hashMap.put(absolutePath, 1);
        } else {
            HashMap<String, Integer> hashMap2 = this.attachmentPaths;
            String absolutePath2 = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath2, "file.absolutePath");
            hashMap2.put(absolutePath2, 0);
        }
        // The count shown equals the number of distinct paths, so picking the same file again does
        // not raise it.
        getBinding().attachmentType.setValueText(String.valueOf(this.attachmentPaths.size()));
    }

    /**
     * Converts a stored date text to a Date. It returns null for "--" or an empty string and
     * throws on a null input.
     */
    private final Date parseDate(String str) {
        try {
            Date date = null;
            if (!Intrinsics.areEqual(str, "--")) {
                Boolean bool = null;
                if (str == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(str.length() > 0);
                }
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    // A session date format of "" or a single space falls back to the pattern
                    // dd-MM-yyyy; any other value is used as the SimpleDateFormat pattern.
                    date = new SimpleDateFormat(Intrinsics.areEqual(getSessionStore().getDateFormat(), "") | Intrinsics.areEqual(getSessionStore().getDateFormat(), " ") ? "dd-MM-yyyy" : getSessionStore().getDateFormat(), Locale.getDefault()).parse(str);
                }
            }
            return date;
        } catch (Throwable throwable) {
            // A ParseException from malformed text reaches the caller unchecked instead of being
            // turned into null.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Used by the discard dialog's listener to clear the picked files.
     */
    public final HashMap<String, Integer> getAttachmentPaths() {
        return this.attachmentPaths;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Only add mode guards the exit: a filled expiry date or at least one picked file triggers
        // the prompt. Edit mode, and add mode with neither, leave at once.
        if (this.addMode) {
            String valueText = getBinding().expiryDate.getValueText();
            Intrinsics.checkNotNull(valueText);
            if (!StringsKt.isBlank(valueText)) {
                showDiscardChangesDialog();
                return;
            }
            String attachmentCount = getBinding().attachmentType.getValueText();
            Intrinsics.checkNotNull(attachmentCount);
            if (Integer.parseInt(attachmentCount) > 0) {
                showDiscardChangesDialog();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Asks whether to drop the input. On confirm it empties attachmentPaths, blanks the three text
     * fields and resets the count to "0", then calls onBackPressed again. Both checks now pass on
     * that second call, so the screen closes.
     */
    private final void showDiscardChangesDialog() {
        ConfirmDialogHelper confirmDialogHelper = ConfirmDialogHelper.INSTANCE;
        ObjectDocumentDialogActivity objectDocumentDialogActivity = this;
        String string = getString(R.string.discard_changes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.discard_changes)");
        String string2 = getString(R.string.add_object_discard_changes_label);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.add_o…ct_discard_changes_label)");
        String string3 = getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.yes)");
        String string4 = getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.no)");
        confirmDialogHelper.showConfirmDialog(objectDocumentDialogActivity, string, string2, string3, string4, true, new ConfirmDialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                ObjectDocumentDialogActivity.this.getAttachmentPaths().clear();
                ObjectDocumentDialogActivity.this.getBinding().documentName.setValueText("");
                ObjectDocumentDialogActivity.this.getBinding().issueDate.setValueText("");
                ObjectDocumentDialogActivity.this.getBinding().expiryDate.setValueText("");
                ObjectDocumentDialogActivity.this.getBinding().attachmentType.setValueText("0");
                ObjectDocumentDialogActivity.this.onBackPressed();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // Rethrows a checked exception (such as a ParseException) without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
