package com.taltator.flitrack.vts.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.b_2;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.TooltipItem;

import gb.k_2;

import adapters.DialerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DriverBinding;
import app.ui.binding.DriverBinding2;

import app.map.AppPreferences;

import ui.BaseActivity;
import app.ui.BaseRecyclerAdapter;

import ob.h_2;

import q1.j_2;
import q1.q_2;

public final class DriverActivity extends BaseActivity<DriverBinding2> {
    public DriverActivity() {
        super(DriverActivityInflater.INSTANCE);
    }


    private static final void closeOnClick(DriverActivity driverActivity, View view) {
        k_2.e(driverActivity, "this$0");
        driverActivity.finish();
    }

    private final void showDriverInfo(TooltipItem driverInformation) {
        try {
            List<String> driverNumberList = new ArrayList<>();
            String driverName = "";
            String imagePath = "0";

            k_2.c(driverInformation);
            if (driverInformation.getDRIVER_INFO() != null) {
                for (TooltipItem.DRIVER_INFO driverTnfo : driverInformation.getDRIVER_INFO()) {

                    driverName = driverTnfo.getDRIVER_NAME();
                    k_2.d(driverName, "driverTnfo.driveR_NAME");

                    if (!h_2.q(driverTnfo.getDRIVER_NO(), "NONUMBER", true)) {
                        driverNumberList.add(driverTnfo.getDRIVER_NO());
                    }
                    if (!h_2.q(driverTnfo.getDRIVER_NO2(), "NONUMBER", true)) {
                        driverNumberList.add(driverTnfo.getDRIVER_NO2());
                    }
                    imagePath = driverTnfo.getDRIVERIMG();
                    k_2.d(imagePath, "driverTnfo.driverimg");
                }

                Context context = getApplicationContext();
                k_2.d(context, "applicationContext");
                BaseRecyclerAdapter<String, DriverBinding> phoneNumberAdapter =
                        new DialerAdapter(context);
                phoneNumberAdapter.setItems(driverNumberList);

                get().driverList.setAdapter(phoneNumberAdapter);
                get().driverNameText.setText(driverName);

                if (k_2.a(imagePath, "0")) {
                    get().driverImage.setImageResource(R.drawable.driver_image);
                    get().progressBar.setVisibility(View.INVISIBLE);
                } else {
                    AppPreferences appPreferences = AppPreferences.factory.getInstance(this);

                    String baseUrl = appPreferences.getBaseUrl();
                    if (!k_2.a(String.valueOf(baseUrl.charAt(baseUrl.length() - 1)), "/")) {
                        baseUrl = k_2.l(baseUrl, "/");
                    }

                    b_2.u(this)
                            .t(baseUrl + "jsp/showimage.jsp?imageId=" + imagePath)
                            .c(g2.f_2.o0())
                            .e()
                            .j(j_2.a)
                            .B0(new g2.e_2<Drawable>() {

                                @Override
                                public boolean a(q_2 exception, Object model, h2.h_2<Drawable> target, boolean isFirstResource) {
                                    k_2.e(model, "model");
                                    k_2.e(target, "target");
                                    get().progressBar.setVisibility(View.INVISIBLE);
                                    return false;
                                }

                                @Override
                                public boolean b(Drawable resource,
                                                 Object model,
                                                 h2.h_2<Drawable> target,
                                                 com.bumptech.glide.load.a_2 dataSource,
                                                 boolean isFirstResource) {
                                    k_2.e(model, "model");
                                    k_2.e(target, "target");
                                    k_2.e(dataSource, "dataSource");

                                    get().driverImage.setImageResource(R.drawable.driver_image);
                                    get().progressBar.setVisibility(View.INVISIBLE);
                                    return false;
                                }
                            })
                            .z0(get().driverImage);
                }

            } else {
                get().progressBar.setVisibility(View.INVISIBLE);
                get().driverImage.setImageResource(R.drawable.driver_image);
            }


        } catch (
                Exception driverError) {
            driverError.printStackTrace();
            String exception = driverError.getMessage();
            k_2.c(exception);
            android.util.Log.e("error_in_Driver", exception);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        get().driverList.setLayoutManager(new LinearLayoutManager(this));

        Intent driver = getIntent();

        if (driver.getSerializableExtra("DRIVER_INFO") != null) {
            TooltipItem driverInformation = (TooltipItem) driver.getSerializableExtra("DRIVER_INFO");
            showDriverInfo(driverInformation);
        }

        get().progressBar.getIndeterminateDrawable().setColorFilter(
                a0.a_2.a(
                        Color.WHITE,
                        a0.b_2.SRC_IN
                )
        );

        get().fabBack.setOnClickListener(view -> closeOnClick(this, view));
    }
}
