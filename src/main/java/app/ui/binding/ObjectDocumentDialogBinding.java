/*
 * Binds the document dialog layout: a LinearLayout root holding an app bar, an editable name field
 * and four text fields. Both inflate overloads end in bind. bind resolves six children in a fixed
 * order and throws, naming the first one absent, so a binding exists only once every child was
 * found. Field names differ from their IDs; for example, documentName comes from rdEtDocumentName
 * and issueDate from rdTvIssueDate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.taltator.avtrackpro.vts.R;

public final class ObjectDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText documentName;

  @NonNull
  public final ReportDetailTextView attachmentType;

  @NonNull
  public final ReportDetailTextView documentType;

  @NonNull
  public final ReportDetailTextView expiryDate;

  @NonNull
  public final ReportDetailTextView issueDate;

  private ObjectDocumentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ReportDetailEditText documentName,
      @NonNull ReportDetailTextView attachmentType, @NonNull ReportDetailTextView documentType,
      @NonNull ReportDetailTextView expiryDate, @NonNull ReportDetailTextView issueDate) {
    this.rootView = rootView;
    this.documentName = documentName;
    this.attachmentType = attachmentType;
    this.documentType = documentType;
    this.expiryDate = expiryDate;
    this.issueDate = issueDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to derive layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static ObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root. The separate addView
    // call does the attaching and throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_object_document_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectDocumentDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Checks run in this order: appBarLayout, rdEtDocumentName, rdTvAttachmentType,
    // rdTvDocumentType, rdTvExpiryDate, rdTvIssueDate. If both date views are missing, the error
    // names rdTvExpiryDate because it is checked first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rdEtDocumentName;
      ReportDetailEditText documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.rdTvAttachmentType;
      ReportDetailTextView attachmentType = ViewBindings.findChildViewById(rootView, id);
      if (attachmentType == null) {
        break missingId;
      }

      id = R.id.rdTvDocumentType;
      ReportDetailTextView documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.rdTvExpiryDate;
      ReportDetailTextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.rdTvIssueDate;
      ReportDetailTextView issueDate = ViewBindings.findChildViewById(rootView, id);
      if (issueDate == null) {
        break missingId;
      }

      return new ObjectDocumentDialogBinding((LinearLayout) rootView, appBarLayout, documentName,
          attachmentType, documentType, expiryDate, issueDate);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // :id/rdTvIssueDate. It throws Resources.NotFoundException instead if id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
