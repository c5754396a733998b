/*
 * Lists stoppage details for one vehicle over a date range from the launching intent, and opens a
 * map for a tapped stop. onCreate runs initialize, which builds the loading dialog, view model and
 * adapter and registers the result observer. It then runs setItemClickListener, which needs the
 * adapter to exist already. Loading goes through loadSummary to the view model's fetchSummary, and
 * handleResult receives the outcome through live data. With no network, both the first load and
 * item taps fall back to registerNetworkCallback.
 */
package com.taltator.flitrack.vts.reports.stoppage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.StoppageMap;
import com.taltator.flitrack.vts.models.StopReportDetailItem;

import adapters.StopDetailAdapter;

import app.common.Result;

import app.ui.binding.StopDetailFragmentBinding;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;

import stopreport.StopDetailViewModel;

import app.ui.BaseActivity;
import app.ui.LoadingDialog;

import app.map.DateUtils;
import app.map.ReportConfig;

public final class StopDetail extends BaseActivity<StopDetailFragmentBinding> {

    private StopDetailViewModel viewModel;
    private int vehicleId;
    private String vehicleNumber;
    private StopDetailAdapter adapter;
    private LoadingDialog progressDialog3;

    public StopDetail() {
        super(Inflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // Must follow initialize, since the listener is only set when adapter is non-null.
        setItemClickListener();
    }

    private void initialize() {

        setupToolbar();
        enableHomeUp();

        progressDialog3 = new LoadingDialog(this, R.style.CustomDialogTheme);

        viewModel = new ViewModelProvider(this)
                .get(StopDetailViewModel.class);

        adapter = new StopDetailAdapter(this);
        getBinding().rvStopDetailList.setAdapter(adapter);

        long from = getIntent().getLongExtra(ReportConfig.instance.getFromDateTimeMillis(), 0L);
        long to = getIntent().getLongExtra(ReportConfig.instance.getToDateTimeMillis(), 0L);
        // Defaults to 1 when the extra is missing; kept in a field because loadSummary reads it
        // later.
        vehicleId = getIntent().getIntExtra("vehicleId", 1);
        this.vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        setActionBarSubtitle(this.vehicleNumber);

        getBinding().dateRange.setDateRange(from, to);

        // Observed before any fetch so the first result is not missed.
        viewModel.getResult().observe(this, this::handleResult);

        // Checked here and again in loadSummary, so a connection lost in between still ends in
        // registerNetworkCallback.
        if (isNetworkAvailable()) {
            Calendar fromCal = Calendar.getInstance();
            fromCal.setTimeInMillis(from);
            Calendar toCal = Calendar.getInstance();
            toCal.setTimeInMillis(to);
            loadSummary(fromCal, toCal);
        } else {
            registerNetworkCallback();
        }
    }

    private void loadSummary(Calendar f, Calendar t) {
        if (isNetworkAvailable()) {
            if (progressDialog3 != null) {
                progressDialog3.show();
            }

            // The dates are formatted by DateUtils, the session owner comes from the session
            // store, and the other arguments are fixed values passed through as they are.
            viewModel.fetchSummary(
                    "getStopPageDetailSummary",
                    vehicleId,
                    DateUtils.companion.formatCalendar(f),
                    DateUtils.companion.formatCalendar(t),
                    "Open",
                    "1218",
                    "Overview",
                    0,
                    getSessionStore().getSessionOwner()
            );
        } else {
            registerNetworkCallback();
        }
    }

    private void handleResult(Result<? extends ArrayList<StopReportDetailItem>> result) {

        // Dismissed for success and error alike, so the dialog closes whenever a result is
        // delivered.
        if (progressDialog3 != null) {
            progressDialog3.dismiss();
        }

        if (result instanceof Result.Success) {

            Result.Success<? extends ArrayList<StopReportDetailItem>> success =
                    (Result.Success<? extends ArrayList<StopReportDetailItem>>) result;

            // On an empty list only the no-data text changes; the adapter is not touched.
            if (success.getData().size() > 0) {

                getBinding().noDataText.setVisibility(View.GONE);

                if (adapter != null) {
                    adapter.setItems(success.getData());
                }

            } else {

                getBinding().noDataText.setVisibility(View.VISIBLE);
            }

        } else if (result instanceof Result.Error) {

            showServerError();
        }
    }

    private void setItemClickListener() {
        if (adapter != null) {
            adapter.setItemClickListener(new Function2<Integer, StopReportDetailItem, Unit>() {
                @Override
                public Unit invoke(Integer position, StopReportDetailItem detailItem) {
                    // A tap while offline registers the network callback instead of opening the
                    // map, and a null item is ignored.
                    if (isNetworkAvailable()) {
                        if (detailItem != null) {
                            Intent intent = new Intent(StopDetail.this, StoppageMap.class);
                            intent.putExtra("stoppageDetailItem", detailItem);
                            intent.putExtra("vehicleNo", vehicleNumber);
                            startActivity(intent);
                        }
                    } else {
                        registerNetworkCallback();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
