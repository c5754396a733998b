/*
 * Shows the support contact's photo, name, mobile number and e-mail from the session store and
 * turns taps into actions. onCreate sets up the toolbar, fills the views through
 * refreshContactViews, titles the screen and registers the activity as click listener on the
 * contact and image views. onClick dispatches by view id: the profile image opens a full-screen
 * panel that loads the image with a progress bar, the close icon hides it again, and the e-mail
 * and mobile views hand off to a mail app or the dialer.
 */
package com.taltator.flitrack.vts.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.taltator.avtrackpro.vts.R;

import app.ui.BaseActivity;

import app.ui.binding.SupportResellerBinding;

import app.map.MarkerIconFactory;

public final class SupportNormalUserActivity extends BaseActivity<SupportResellerBinding> implements View.OnClickListener {
    // Shows only the contact rows (mobile, e-mail) that have a value.
    private final void refreshContactViews() {
        // The small avatar loads without a progress view; the full-size copy is loaded on demand
        // in onClick.
        MarkerIconFactory.Companion.loadImage(this, getBinding().ivSupportPersonProfile, getSessionStore().getSupportImageUrl());
        getBinding().tvSupportPersonName.setText(getSessionStore().getSupportName());
        // A value counts as present only when it is longer than one character, so an empty or
        // one-character value is treated as missing; e.g. a mobile of "5" with a nine-character
        // e-mail takes the e-mail-only branch.
        if (getSessionStore().getSupportMobile().length() > 1 && getSessionStore().getSupportEmail().length() > 1) {
            getBinding().groupMobile.setVisibility(android.view.View.VISIBLE);
            getBinding().groupMail.setVisibility(android.view.View.VISIBLE);
            getBinding().tvSupportEmail.setVisibility(android.view.View.VISIBLE);
            getBinding().tvSupportMailValue.setVisibility(android.view.View.VISIBLE);
        } else if (getSessionStore().getSupportMobile().length() > 1) {
            getBinding().groupMobile.setVisibility(android.view.View.VISIBLE);
            getBinding().groupMail.setVisibility(android.view.View.GONE);
            getBinding().tvSupportEmail.setVisibility(android.view.View.GONE);
            getBinding().tvSupportMailValue.setVisibility(android.view.View.VISIBLE);
        } else if (getSessionStore().getSupportEmail().length() > 1) {
            getBinding().groupMobile.setVisibility(android.view.View.GONE);
            getBinding().groupMail.setVisibility(android.view.View.VISIBLE);
            getBinding().tvSupportEmail.setVisibility(android.view.View.VISIBLE);
            getBinding().tvSupportMailValue.setVisibility(android.view.View.GONE);
        } else {
            getBinding().groupMobile.setVisibility(android.view.View.GONE);
            getBinding().groupMail.setVisibility(android.view.View.GONE);
            getBinding().tvSupportEmail.setVisibility(android.view.View.GONE);
            getBinding().tvSupportMailValue.setVisibility(android.view.View.GONE);
        }
        // Texts are set after the visibility choice in every branch, so hidden views still hold
        // the current values.
        getBinding().tvSupportMailValue.setText(getSessionStore().getSupportEmail());
        getBinding().tvSupportMobile.setText(getSessionStore().getSupportMobile());
    }

    @java.lang.Override()
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Closing hides both the full-screen panel and its progress bar, undoing what the
                // profile-image case shows.
                getBinding().imageProgress.setVisibility(View.GONE);
                getBinding().panelImageFullScreen.setVisibility(View.GONE);
                break;
            case R.id.ivSupportPersonProfile:
                {
                    getBinding().imageProgress.setVisibility(View.VISIBLE);
                    getBinding().panelImageFullScreen.setVisibility(View.VISIBLE);
                    MarkerIconFactory.Companion companion = MarkerIconFactory.Companion;
                    AppCompatImageView imageView = getBinding().ivFullScreen;
                    ProgressBar progressBar = getBinding().imageProgress;
                    // The progress bar handed to the loader was made visible just above, before
                    // the load starts.
                    companion.loadImageWithProgress(this, imageView, progressBar, getSessionStore().getSupportImageUrl());
                    break;
                }
            case R.id.tvSupportEmail:
            case R.id.viewMailClick:
                {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setType("text/plain");
                    // Android's setData clears a type set earlier, so the intent is matched by its
                    // mailto URI.
                    intent.setData(Uri.parse("mailto:" + getSessionStore().getSupportEmail()));
                    // NEW_TASK starts the mail app in its own task rather than on this activity's
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                }
            case R.id.tvSupportMobile:
            case R.id.viewMobileClick:
                {
                    Uri uri = Uri.parse("tel:" + getSessionStore().getSupportMobile());
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call and needs no call permission.
                    startActivity(new Intent("android.intent.action.DIAL", uri));
                    break;
                }
            default:
                break;
        }
    }

    @java.lang.Override()
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        refreshContactViews();
        setActionBarTitle(getResources().getString(R.string.contact_support));
        getBinding().tvSupportEmail.setOnClickListener(this);
        getBinding().viewMailClick.setOnClickListener(this);
        getBinding().tvSupportMailValue.setOnClickListener(this);
        getBinding().viewMobileClick.setOnClickListener(this);
        getBinding().ivSupportPersonProfile.setOnClickListener(this);
        getBinding().ivClose.setOnClickListener(this);
    }

    public SupportNormalUserActivity() {
        // The inflater reference lets the base class create the SupportResellerBinding that this
        // activity reads through getBinding.
        super(BindingInflater.INSTANCE);
    }
}
