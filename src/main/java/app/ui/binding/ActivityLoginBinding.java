/*
 * Connects the activity_login layout to typed view references so callers skip repeated ID lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind searches for every
 * required ID in a fixed order and creates the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first absent ID. The result holds the root
 * ConstraintLayout and the login form's buttons, input fields, checkbox, layouts and text views as
 * final fields, so a caller binds once and then reads those fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field points at a view already found under the root.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnImei;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final CheckBox checkboxRemember;

    @NonNull
    public final AppCompatEditText edPassword;

    /**
     * An AutoCompleteTextView, so it can show a suggestion dropdown once an adapter is attached to
     * it.
     */
    @NonNull
    public final AutoCompleteTextView edUsername;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final LinearLayout layLoginActivity;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final RelativeLayout loginContainer;

    @NonNull
    public final RelativeLayout relativeLogin;

    @NonNull
    public final TextView tvChangeServer;

    @NonNull
    public final TextView tvConnectedTo;

    @NonNull
    public final TextView tvForgotPassword;

    /**
     * Arguments arrive in the order bind passes them. Only some are stored, so a view can be
     * required by bind without having a field here.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnImei, @NonNull AppCompatButton btnLogin,
            @NonNull Button btnReset, @NonNull LinearLayout cardView,
            @NonNull CheckBox checkboxRemember, @NonNull AppCompatEditText edPassword,
            @NonNull AutoCompleteTextView edUsername, @NonNull ImageView imgFacebookLogo,
            @NonNull AppCompatImageView imgLogo, @NonNull ImageView imgTwitterLogo,
            @NonNull ImageView imgYoutubeLogo, @NonNull LinearLayout layLoginActivity,
            @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout loginContainer,
            @NonNull ConstraintLayout panelDetail, @NonNull LinearLayout panelSocial,
            @NonNull RelativeLayout relativeLogin, @NonNull AppCompatTextView tvAppName,
            @NonNull TextView tvChangeServer, @NonNull TextView tvConnectedTo,
            @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvEMail,
            @NonNull TextView tvForgotPassword, @NonNull TextView tvSupport,
            @NonNull TextView tvTitle, @NonNull AppCompatTextView tvWebsite) {
        // There are no null checks here because bind has already rejected any missing view before
        // calling this.
        this.rootView = rootView;
        this.btnImei = btnImei;
        this.btnLogin = btnLogin;
        this.btnReset = btnReset;
        this.cardView = cardView;
        this.checkboxRemember = checkboxRemember;
        this.edPassword = edPassword;
        this.edUsername = edUsername;
        this.imgLogo = imgLogo;
        this.layLoginActivity = layLoginActivity;
        this.linearLayout3 = linearLayout3;
        this.loginContainer = loginContainer;
        this.relativeLogin = relativeLogin;
        this.tvChangeServer = tvChangeServer;
        this.tvConnectedTo = tvConnectedTo;
        this.tvForgotPassword = tvForgotPassword;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout root gets no LayoutParams from a container, and its
     * layout_ attributes take effect only once it is placed somewhere.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is valid only when attachToParent is false, because parent.addView is called
     * otherwise.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent. The parent is still passed so its LayoutParams are built from the root's XML
        // attributes.
        final View view = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflating keeps view pointing at the inflated root,
            // which is what bind expects.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Example: if btnImei and btnLogin are found but btnReset is absent, id holds R.id.btnReset at
     * the break, and the exception names that resource. rootView must be a ConstraintLayout, or
     * the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when the block is left by break, it still names the view
        // that was not found.
        int id;
        // Labeled block: break missingId jumps to the exception code after the block. The only
        // normal way out is the return at its end.
        missingId: {
            id = R.id.btnImei;
            // findChildViewById returns null when no view with this ID exists below rootView. That
            // null is the signal each check tests.
            final AppCompatImageButton btnImei = ViewBindings.findChildViewById(rootView, R.id.btnImei);
            if (btnImei == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            final AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, R.id.btnLogin);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnReset;
            final Button btnReset = ViewBindings.findChildViewById(rootView, R.id.btnReset);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.card_view;
            final LinearLayout cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.checkbox_remember;
            final CheckBox checkboxRemember = ViewBindings.findChildViewById(rootView, R.id.checkbox_remember);
            if (checkboxRemember == null) {
                break missingId;
            }

            id = R.id.edPassword;
            final AppCompatEditText edPassword = ViewBindings.findChildViewById(rootView, R.id.edPassword);
            if (edPassword == null) {
                break missingId;
            }

            id = R.id.edUsername;
            final AutoCompleteTextView edUsername = ViewBindings.findChildViewById(rootView, R.id.edUsername);
            if (edUsername == null) {
                break missingId;
            }

            // This view and the other lookups without a matching field still make bind fail when
            // absent, so the layout must contain them too.
            id = R.id.img_facebook_logo;
            final ImageView imgFacebookLogo = ViewBindings.findChildViewById(rootView, R.id.img_facebook_logo);
            if (imgFacebookLogo == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            final AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, R.id.imgLogo);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.img_twitter_logo;
            final ImageView imgTwitterLogo = ViewBindings.findChildViewById(rootView, R.id.img_twitter_logo);
            if (imgTwitterLogo == null) {
                break missingId;
            }

            id = R.id.img_youtube_logo;
            final ImageView imgYoutubeLogo = ViewBindings.findChildViewById(rootView, R.id.img_youtube_logo);
            if (imgYoutubeLogo == null) {
                break missingId;
            }

            id = R.id.layLoginActivity;
            final LinearLayout layLoginActivity = ViewBindings.findChildViewById(rootView, R.id.layLoginActivity);
            if (layLoginActivity == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            final LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.login_container;
            final RelativeLayout loginContainer = ViewBindings.findChildViewById(rootView, R.id.login_container);
            if (loginContainer == null) {
                break missingId;
            }

            id = R.id.panel_detail;
            final ConstraintLayout panelDetail = ViewBindings.findChildViewById(rootView, R.id.panel_detail);
            if (panelDetail == null) {
                break missingId;
            }

            // The local name differs from the resource name; a failure here reports
            // panel_sigvts_social.
            id = R.id.panel_sigvts_social;
            final LinearLayout panelSocial = ViewBindings.findChildViewById(rootView, R.id.panel_sigvts_social);
            if (panelSocial == null) {
                break missingId;
            }

            id = R.id.relativeLogin;
            final RelativeLayout relativeLogin = ViewBindings.findChildViewById(rootView, R.id.relativeLogin);
            if (relativeLogin == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            final AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, R.id.tv_app_name);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_change_server;
            final TextView tvChangeServer = ViewBindings.findChildViewById(rootView, R.id.tv_change_server);
            if (tvChangeServer == null) {
                break missingId;
            }

            id = R.id.tv_connected_to;
            final TextView tvConnectedTo = ViewBindings.findChildViewById(rootView, R.id.tv_connected_to);
            if (tvConnectedTo == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            final AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, R.id.tv_contact);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_e_mail;
            final AppCompatTextView tvEMail = ViewBindings.findChildViewById(rootView, R.id.tv_e_mail);
            if (tvEMail == null) {
                break missingId;
            }

            id = R.id.tvForgotPassword;
            final TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, R.id.tvForgotPassword);
            if (tvForgotPassword == null) {
                break missingId;
            }

            id = R.id.tv_support;
            final TextView tvSupport = ViewBindings.findChildViewById(rootView, R.id.tv_support);
            if (tvSupport == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_website;
            final AppCompatTextView tvWebsite = ViewBindings.findChildViewById(rootView, R.id.tv_website);
            if (tvWebsite == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnImei, btnLogin,
                    btnReset, cardView, checkboxRemember, edPassword, edUsername, imgFacebookLogo,
                    imgLogo, imgTwitterLogo, imgYoutubeLogo, layLoginActivity, linearLayout3,
                    loginContainer, panelDetail, panelSocial, relativeLogin, tvAppName,
                    tvChangeServer, tvConnectedTo, tvContact, tvEMail, tvForgotPassword, tvSupport,
                    tvTitle, tvWebsite);
        }
        // getResourceName gives the package:type/entry form, for example ending in id/btnReset,
        // rather than a raw integer. It throws Resources.NotFoundException for an unknown ID.
        final String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException matches the non-null contract of the fields that could not be
        // filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
