/*
 * Binds the screen from activity_full_screen_image: close, edit, full-screen and document icons, a
 * progress bar, and the issue and expire date labels, all under a ConstraintLayout root. Both
 * inflate overloads lead to bind, which checks seven child IDs in order and throws, naming the
 * first one that is absent. On success it returns a set of final references, and getRoot hands
 * back the root layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

// View binding for activity_full_screen_image.
public final class FullScreenImageBinding implements ViewBinding {

    /**
     * This is the same object as clMain in bind; both come from casting the root view passed to
     * bind.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView closeIcon;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView fullScreenIcon;
    public final AppCompatImageView pdfIcon;
    public final ProgressBar progressBar;
    public final AppCompatTextView expireDateText;
    public final AppCompatTextView issueDateText;

    private FullScreenImageBinding(
            ConstraintLayout rootLayout,
            AppCompatImageView closeIcon,
            AppCompatImageView editIcon,
            AppCompatImageView fullScreenIcon,
            AppCompatImageView pdfIcon,
            ConstraintLayout clMain,
            ProgressBar progressBar,
            AppCompatTextView expireDateText,
            AppCompatTextView issueDateText) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.editIcon = editIcon;
        this.fullScreenIcon = fullScreenIcon;
        this.pdfIcon = pdfIcon;
        this.progressBar = progressBar;
        this.expireDateText = expireDateText;
        this.issueDateText = issueDateText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for a null parent without attaching; this path never reaches addView, so the null
     * parent is never dereferenced.
     */
    public static FullScreenImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root may be null only while attachToParent is false; otherwise addView is called on it.
     * Inflating with false keeps root's layout params without letting the inflater attach the view
     * itself.
     */
    public static FullScreenImageBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_full_screen_image, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FullScreenImageBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.ivClose;
        AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) {
            break missingId;
        }
        id = R.id.ivEdit;
        AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
        if (editIcon == null) {
            break missingId;
        }
        id = R.id.ivFullScreen;
        AppCompatImageView fullScreenIcon = ViewBindings.findChildViewById(rootView, id);
        if (fullScreenIcon == null) {
            break missingId;
        }
        id = R.id.ivPDFDocument;
        AppCompatImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
        if (pdfIcon == null) {
            break missingId;
        }
        // The root is cast here, between the document icon lookup and the progress bar lookup. A
        // root that is not a ConstraintLayout therefore throws ClassCastException before
        // pbFullScreen, tvExpireDate or tvIssueDate are checked.
        ConstraintLayout clMain = (ConstraintLayout) rootView;
        id = R.id.pbFullScreen;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missingId;
        }
        id = R.id.tvExpireDate;
        AppCompatTextView expireDateText = ViewBindings.findChildViewById(rootView, id);
        if (expireDateText == null) {
            break missingId;
        }
        id = R.id.tvIssueDate;
        AppCompatTextView issueDateText = ViewBindings.findChildViewById(rootView, id);
        if (issueDateText == null) {
            break missingId;
        }

        // The root is cast a second time here and gives the same instance as clMain.
        return new FullScreenImageBinding((ConstraintLayout) rootView, closeIcon, editIcon,
                fullScreenIcon, pdfIcon, clMain, progressBar, expireDateText, issueDateText);
        }
        // id holds the last ID tried, so an absent tvIssueDate yields a message ending in
        // id/tvIssueDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
