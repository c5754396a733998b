package com.taltator.flitrack.vts.extra;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.google.android.play.core.splitcompat.SplitCompat;

import kotlin.jvm.internal.Intrinsics;

import i6.Sdk;
import i6.SdkConfig;

import java.util.Locale;
import java.util.TimeZone;

import app.map.AppPreferences;

public final class VTSApplication extends Application {


    public static final Companion Companion = new Companion();
    public static VTSApplication instance;

    public VTSApplication() {
    }

    public final MapProvider getMapProvider() {
        return new AppPreferences(this).getSelectedMapProvider();
    }

    @Override
    protected void attachBaseContext(Context base) {
        Locale overLocal = Locale.forLanguageTag(AppPreferences.Companion.getInstance(base).getAppLanguage());

        Configuration configuration = new Configuration();
        configuration.setLocale(overLocal);
        Context config = base.createConfigurationContext(configuration);
        super.attachBaseContext(config);
        SplitCompat.install(this);
        MultiDex.install(this);
    }

    public final void applyTimeZone() {
        String timeZone = AppPreferences.Companion.getInstance(this.Companion.getInstance()).getTimeZone();
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.Companion.setInstance(this);

        try {
            WebView webView = new WebView(this);
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SdkConfig sdk = new SdkConfig.Builder().setKey("0").build();
        Sdk.start(this, sdk);
    }

    // AppPreferences.saveLogin: the login's time zone becomes the app's
    public final void onLoginSaved() {
        applyTimeZone();
    }

    public static VTSApplication getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final synchronized VTSApplication getInstance() {
            VTSApplication it = VTSApplication.instance;
            if (it != null) return it;

            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void setInstance(VTSApplication newInstance) {
            VTSApplication.instance = newInstance;
        }
    }
}
