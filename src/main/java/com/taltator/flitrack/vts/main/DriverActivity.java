/*
 * Shows a vehicle's driver details, received as a serialized TooltipItem under the "DRIVER_INFO"
 * intent extra. onCreate sets the list layout, passes the item to showDriverInfo, tints the
 * progress spinner white and wires the back button to finish. showDriverInfo gathers phone numbers
 * from every driver entry into a DialerAdapter, shows the driver name, and either uses the
 * placeholder image or loads one through Glide. The view binding comes from
 * DriverActivityInflater, which is passed to BaseActivity.
 */
package com.taltator.flitrack.vts.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.TooltipItem;

import kotlin.jvm.internal.Intrinsics;

import adapters.DialerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DriverBinding;
import app.ui.binding.DriverBinding2;

import app.map.AppPreferences;

import app.ui.BaseActivity;
import app.ui.BaseRecyclerAdapter;

import kotlin.text.StringsKt;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;


public final class DriverActivity extends BaseActivity<DriverBinding2> {
    public DriverActivity() {
        super(DriverActivityInflater.INSTANCE);
    }


    /**
     * Static target of the back-button lambda; "this$0" appears only in the null-check message.
     */
    private static final void closeOnClick(DriverActivity driverActivity, View view) {
        Intrinsics.checkNotNullParameter(driverActivity, "this$0");
        driverActivity.finish();
    }

    private final void showDriverInfo(TooltipItem driverInformation) {
        try {
            // The defaults "" and "0" mean no name and no server image.
            ArrayList<String> driverNumberList = new ArrayList<>();
            String driverName = "";
            String imagePath = "0";

            Intrinsics.checkNotNull(driverInformation);
            if (driverInformation.getDRIVER_INFO() != null) {
                // Numbers from every entry accumulate, but the name and image are overwritten, so
                // the last entry wins: two drivers with one number each give two numbers and the
                // second driver's name.
                for (TooltipItem.DRIVER_INFO driverTnfo : driverInformation.getDRIVER_INFO()) {

                    driverName = driverTnfo.getDRIVER_NAME();
                    // A null name or image makes these checks throw, which the catch below logs.
                    Intrinsics.checkNotNullExpressionValue(driverName, "driverTnfo.driveR_NAME");

                    // Compared ignoring case, so "nonumber" is also skipped.
                    if (!StringsKt.equals(driverTnfo.getDRIVER_NO(), "NONUMBER", true)) {
                        driverNumberList.add(driverTnfo.getDRIVER_NO());
                    }
                    if (!StringsKt.equals(driverTnfo.getDRIVER_NO2(), "NONUMBER", true)) {
                        driverNumberList.add(driverTnfo.getDRIVER_NO2());
                    }
                    imagePath = driverTnfo.getDRIVERIMG();
                    Intrinsics.checkNotNullExpressionValue(imagePath, "driverTnfo.driverimg");
                }

                Context context = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                BaseRecyclerAdapter<String, DriverBinding> phoneNumberAdapter =
                        new DialerAdapter(context);
                phoneNumberAdapter.setItems(driverNumberList);

                getBinding().driverList.setAdapter(phoneNumberAdapter);
                getBinding().driverNameText.setText(driverName);

                // "0" means no server image, so the bundled placeholder is shown and the spinner
                // hidden without a request.
                if (Intrinsics.areEqual(imagePath, "0")) {
                    getBinding().driverImage.setImageResource(R.drawable.driver_image);
                    getBinding().progressBar.setVisibility(View.INVISIBLE);
                } else {
                    AppPreferences appPreferences = AppPreferences.factory.getInstance(this);

                    String baseUrl = appPreferences.getBaseUrl();
                    // Adds a trailing slash when missing, so "X" becomes "X/" before the path is
                    // appended; an empty base URL makes charAt(-1) throw into the catch below.
                    if (!Intrinsics.areEqual(String.valueOf(baseUrl.charAt(baseUrl.length() - 1)), "/")) {
                        baseUrl = Intrinsics.stringPlus(baseUrl, "/");
                    }

                    // Requests the image by id from the server's showimage page, circle-cropped
                    // and cached on disk in both original and transformed forms.
                    Glide.with(this)
                            .load(baseUrl + "jsp/showimage.jsp?imageId=" + imagePath)
                            .apply(RequestOptions.circleCropTransform())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new RequestListener<Drawable>() {

                                @Override
                                public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Intrinsics.checkNotNullParameter(model, "model");
                                    Intrinsics.checkNotNullParameter(target, "target");
                                    getBinding().progressBar.setVisibility(View.INVISIBLE);
                                    // Returning false lets Glide go on with its usual failure
                                    // handling for the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource,
                                                 Object model,
                                                 Target<Drawable> target,
                                                 DataSource dataSource,
                                                 boolean isFirstResource) {
                                    Intrinsics.checkNotNullParameter(model, "model");
                                    Intrinsics.checkNotNullParameter(target, "target");
                                    Intrinsics.checkNotNullParameter(dataSource, "dataSource");

                                    // Since the listener returns false, Glide then puts the loaded
                                    // drawable into the target, which replaces this placeholder.
                                    getBinding().driverImage.setImageResource(R.drawable.driver_image);
                                    getBinding().progressBar.setVisibility(View.INVISIBLE);
                                    return false;
                                }
                            })
                            .into(getBinding().driverImage);
                }

            } else {
                // No driver list: placeholder image and hidden spinner.
                getBinding().progressBar.setVisibility(View.INVISIBLE);
                getBinding().driverImage.setImageResource(R.drawable.driver_image);
            }


        } catch (
                Exception driverError) {
            driverError.printStackTrace();
            String exception = driverError.getMessage();
            Intrinsics.checkNotNull(exception);
            android.util.Log.e("error_in_Driver", exception);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before showDriverInfo attaches the adapter, so the list can lay out its rows.
        getBinding().driverList.setLayoutManager(new LinearLayoutManager(this));

        Intent driver = getIntent();

        // Without the extra, showDriverInfo is not called and the views keep their layout
        // defaults.
        if (driver.getSerializableExtra("DRIVER_INFO") != null) {
            TooltipItem driverInformation = (TooltipItem) driver.getSerializableExtra("DRIVER_INFO");
            showDriverInfo(driverInformation);
        }

        // SRC_IN tints the spinner's indeterminate drawable solid white while keeping its shape.
        getBinding().progressBar.getIndeterminateDrawable().setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.WHITE,
                        BlendModeCompat.SRC_IN
                )
        );

        getBinding().fabBack.setOnClickListener(view -> closeOnClick(this, view));
    }
}
