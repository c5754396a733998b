/*
 * Binds the lay_object_document_item layout: a ConstraintLayout root holding four image views, a
 * progress bar, a type label and a plain view with id view6. inflate builds the tree without
 * attaching, adds it to the parent when asked, then calls bind. bind checks the seven ids in a
 * fixed order and either returns the binding or throws with the resource name of the first absent
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocumentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView document;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final AppCompatImageView pdfDocument;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView documentTypeLabel;

  private DocumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView document,
      @NonNull AppCompatImageView download, @NonNull AppCompatImageView pdfDocument,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView documentTypeLabel,
      @NonNull View view6) {
    this.rootView = rootView;
    this.delete = delete;
    this.document = document;
    this.download = download;
    this.pdfDocument = pdfDocument;
    this.progressBar = progressBar;
    this.documentTypeLabel = documentTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to create layout params; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_object_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    // Lookup order decides which id gets reported: if both ivDownload and progressbar are absent,
    // the break happens at ivDownload, so only that name appears in the exception.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView delete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      AppCompatImageView document = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView download = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.ivPDFDocument;
      AppCompatImageView pdfDocument = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pdfDocument == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDocumentTypeLabel;
      AppCompatTextView documentTypeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (documentTypeLabel == null) {
        break missingId;
      }

      // view6 is fetched as a plain View with no cast, so a view of any type under that id passes
      // the check.
      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root cast requires the bound view itself to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the NullPointerException used for missing
      // children.
      return new DocumentItemBinding((ConstraintLayout) rootView, delete, document, download,
          pdfDocument, progressBar, documentTypeLabel, view6);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // an id these resources do not know makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
