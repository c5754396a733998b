/*
 * Lets a subclass activity get a local File from the camera, the image gallery or the system
 * document picker, and passes it to onFilePicked. showPickerDialog is the public entry point: it
 * leads either to the image-source dialog or to the document picker. Each path launches one of
 * three result launchers registered in the constructor. Gallery and document results are copied
 * from their content URI into the app's external files directory by copyUriToFile, while the
 * camera writes straight into captureFile. The displayName field is set when a pick starts and is
 * used to name the file made for its result.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.BaseActivity;

import com.taltator.avtrackpro.vts.R;

import dialog.ConfirmDialogHelper;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImagePickerActivity<VB extends ViewBinding>
        extends BaseActivity<VB> {

    /**
     * Base name, without extension, for the next file created. It is set from the caller's
     * filename when a pick starts, and copyUriToFile replaces it with the picked content's own
     * display name.
     */
    private String displayName = "";

    /**
     * Destination of the latest camera capture. createCaptureUri assigns it before the camera
     * launches, and captureLauncher's callback reads it back.
     */
    private File captureFile;

    /**
     * All three launchers are registered in the constructor, because the Activity Result API
     * requires registration before the activity is started.
     */
    private final ActivityResultLauncher<Intent> captureLauncher;
    private final ActivityResultLauncher<Intent> imageLauncher;
    private final ActivityResultLauncher<Intent> documentLauncher;

    public ImagePickerActivity(
            @NonNull Function1<? super LayoutInflater, ? extends VB> inflate) {
        super(inflate);

        // The camera result carries no image data, since EXTRA_OUTPUT made the camera write into
        // captureFile. A cancelled capture never reaches onFilePicked.
        captureLauncher = registerForActivityResult(
                new StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (captureFile != null) {
                            onFilePicked(captureFile, false);
                        }
                    }
                }
        );

        // The returned URI is copied to a local file and reported with isDocument false. A
        // cancelled pick or a result without a URI ends here with no callback.
        imageLauncher = registerForActivityResult(
                new StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri uri = data.getData();
                            if (uri != null) {
                                File file = copyUriToFile(uri);
                                if (file != null) {
                                    onFilePicked(file, false);
                                }
                            }
                        }
                    }

                }
        );

        // Same copy as the gallery path, but the file is reported with isDocument true.
        documentLauncher = registerForActivityResult(
                new StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri uri = data.getData();
                            if (uri != null) {
                                File file = copyUriToFile(uri);
                                if (file != null) {
                                    onFilePicked(file, true);
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Open the device document picker for the given mime type.
     */
    private void launchDocumentPicker(@NonNull String mimeType,
                                      @NonNull String filename) {
        // Default name for the copy. copyUriToFile overwrites it whenever the provider's query
        // returns a cursor.
        displayName = filename;
        Intent chooser = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // CATEGORY_OPENABLE limits the choices to documents that can be opened as a stream, which
        // copyUriToFile needs.
        chooser.addCategory(Intent.CATEGORY_OPENABLE);
        chooser.setType(mimeType);
        documentLauncher.launch(chooser);
    }

    /**
     * Open Camera or Photo picker (Jpeg, Png )
     */
    private void pickImage(@NonNull String filename,
                           boolean takeFromCamera) {
        // On the camera path this becomes the capture file's base name, and createCaptureUri
        // appends .png to it.
        displayName = filename;
        if (takeFromCamera) {
            // Without camera permission, a rationale dialog is shown first, and only its confirm
            // button goes on to request the permission.
            if (hasPermission(Manifest.permission.CAMERA)) {
                launchCamera();
            } else {
                ConfirmDialogHelper.INSTANCE.showPermissionDialog(
                        this,
                        getString(R.string.camera_permission),
                        getString(R.string.camera_permission_take_image),
                        getString(R.string.enable),
                        true,
                        new ConfirmDialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                requestCameraPermission();
                            }
                        });
            }
        } else {
            Intent pickImage = new Intent(Intent.ACTION_PICK);
            // Both image types are passed in one comma-separated type string.
            pickImage.setType("image/jpeg,image/png");
            imageLauncher.launch(pickImage);
        }
    }

    private void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // createCaptureUri must run before launch, because it sets captureFile for the result
        // callback.
        Uri captureUri = createCaptureUri();
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        captureLauncher.launch(cameraIntent);
    }

    private void requestCameraPermission() {
        // RxPermissions emits one Permission per requested name, so onNext runs once here, for
        // CAMERA.
        new RxPermissions(this)
            .requestEach(Manifest.permission.CAMERA)
            .subscribe(new Observer<Permission>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Permission permission) {
                    if (permission.granted) {
                        launchCamera();
                    } else {
                        // A denial with no rationale to show means the system will not ask again,
                        // so the settings dialog is offered instead. A plain denial does nothing.
                        if (!permission.shouldShowRequestPermissionRationale) {
                            ConfirmDialogHelper.INSTANCE.showSettingsDialog(
                                    getApplicationContext(),
                                    getString(R.string.camera_permission),
                                    getString(R.string.camera_permission_take_image),
                                    getString(R.string.go_to_settings),
                                    getString(R.string.cancel),
                                    false,
                                    new PermissionSettingsCallback(ImagePickerActivity.this));
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {

                }

            });
    }

    /**
     * Create Destination Storage for Camera Output Capture Image
     */
    private @NonNull Uri createCaptureUri() {
        // Support @FileProvider for sharing content between apps
        captureFile = new File(getExternalFilesDir(".2131886175"),
                displayName + ".png");
        // The file is exposed through FileProvider as a content URI so the camera app can write to
        // it.
        return FileProvider.getUriForFile(this,
                "com.example.mapapp.provider",
                captureFile);
    }

    /**
     * @return the file extension for the mime type of the given URI, or an empty string.
     */
    private @NonNull String getFileExtension(@NonNull Uri uri) {
        // Only three MIME types map to an extension. Any other type, or an unknown one, gives an
        // empty string, so the copy has no extension. For example, application/pdf gives ".pdf".
        final String mimeType = getContentResolver().getType(uri);
        if (mimeType != null) {
            switch (mimeType) {
                case "image/jpeg":
                    return ".jpeg";
                case "image/png":
                    return ".png";
                case "application/pdf":
                    return ".pdf";
            }
        }
        return "";
    }

    /**
     * @return a {@link File} holding a copy of the content at the given URI.
     */
    private @Nullable File copyUriToFile(@NonNull Uri uri) {
        try {
            // Reads the display name the provider reports; try-with-resources closes the cursor.
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    cursor.moveToFirst();
                    // getName keeps only the last path segment, so "dir/report.v2.pdf" gives
                    // "report.v2.pdf".
                    String cursorString = new File(cursor.getString(nameIndex)).getName();
                    displayName = cursorString;
                    // Drop the extension; a name without one is kept whole
                    int dotIndex = cursorString.lastIndexOf('.');
                    // lastIndexOf keeps the inner dots: "report.v2.pdf" becomes "report.v2", and
                    // "notes" stays "notes".
                    displayName = dotIndex >= 0 ? cursorString.substring(0, dotIndex) : cursorString;
                }
            }

            // Copy the picked content into a file in the app's external files directory
            File file = new File(getExternalFilesDir(".2131886175"),
                    displayName + getFileExtension(uri));

            // A null stream skips the copy, and the File is returned as it is.
            InputStream inputStream = getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                copyStreamToFile(file, inputStream);
            }
            return file;
        } catch (Throwable e) {
            // Any failure, checked or unchecked, leaves unchanged through rethrow, so the caller
            // gets the original exception and not null.
            throw rethrow(e);
        }
    }

    /**
     * Copy the given input stream to output file destination.
     */
    private void copyStreamToFile(@NonNull File outputFile,
                                  @NonNull InputStream inputStream)
            throws IOException {
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            // Copies in 8 KiB (8 * 1024 byte) chunks until the input is exhausted.
            ByteStreamsKt.copyTo(inputStream, out, 8 * 1024);
        }
    }

    private void showImageSourceDialog(@NonNull String filename) {
        final CharSequence[] items = new CharSequence[] {
                getString(R.string.camera),
                getString(R.string.gallery)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.select_image));
        // The dialog cannot be dismissed by back or an outside touch, so Cancel is the only way
        // out without choosing.
        builder.setCancelable(false);

        //set cancel listener
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            if (dialog != null) dialog.dismiss();
        });

        // Choices map by index in items: 0 is the camera and 1 is the gallery.
        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0: {
                    pickImage(filename, true);
                }
                break;
                case 1: {
                    pickImage(filename, false);
                }
                break;

            }
        });
        builder.show();
    }

    /**
     * This method opens a dialog to allow user to choose either pick image or document to upload.
     * @param mimeType document/ image mime type
     * @param filename document name
     */
    public void showPickerDialog(@NonNull String mimeType, @NonNull String filename) {
        final CharSequence[] items = new CharSequence[] {
                getString(R.string.image),
                getString(R.string.document)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.select_document_or_image));
        builder.setCancelable(false);

        //set cancel listener
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            if (dialog != null) dialog.dismiss();
        });

        // 0 opens the image-source dialog, and 1 goes straight to the document picker with the
        // caller's MIME type.
        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0: {
                    showImageSourceDialog(filename);
                }
                break;
                case 1: {
                    launchDocumentPicker(mimeType, filename);
                }
                break;
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases each launcher's registered callback when the activity is destroyed.
        captureLauncher.unregister();
        documentLauncher.unregister();
        imageLauncher.unregister();
    }

    /**
     * Called after an image or document has been picked from the device camera, gallery or documents.
     *
     * @param file       The picked file
     * @param isDocument True if the picked file is a document, otherwise an image
     */
    public abstract void onFilePicked(@NonNull File file, boolean isDocument);

    // Rethrows the given throwable as it is, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause, because
        // T is inferred as unchecked at the call site. The declared RuntimeException return lets
        // callers write "throw rethrow(e)".
        throw (T) thrown;
    }

    /**
     * Empty holder with a private constructor. The static block creates one instance and does not
     * keep it.
     */
    public static final class Companion {
        private Companion() {}
    }

    static {
        new Companion();
    }

}
