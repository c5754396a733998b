/*
 * Shows an estimated fuel detail list for one vehicle over a date range passed in the launching
 * intent. onCreate reads the vehicle id, the range and the vehicle number, and pushes the range
 * into a lazily created view model. It then observes the view model's detail live data and asks it
 * to load. handleResult refills the adapter or shows a toast. The observer is registered before
 * loading so the result reaches handleResult.
 */
package com.taltator.flitrack.vts.reports.fuel;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.taltator.flitrack.vts.models.EstimatedFuelDetailModel;

import adapters.FuelDetailAdapter;

import app.common.Result;

import app.ui.binding.ActivityEstimateFuelDetailBinding;

import extensions.ViewUtils;

import reports.fuel.EstimateFuelViewModel;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Lazy;

import app.ui.BaseActivity;

import app.map.ReportConfig;

public final class EstimateFuelDetail extends BaseActivity<ActivityEstimateFuelDetailBinding> {

    /**
     * Resolved on the first getValue call; the two providers tie the view model to this activity's
     * store and default factory.
     */
    private final Lazy viewModel;
    private FuelDetailAdapter adapter = new FuelDetailAdapter();

    public EstimateFuelDetail() {
        super(Inflater.INSTANCE);
        this.viewModel = new ViewModelLazy<EstimateFuelViewModel>(
                Reflection.getOrCreateKotlinClass(EstimateFuelViewModel.class),
                new StoreProvider(this),
                new FactoryProvider(this)
        );
    }

    private EstimateFuelViewModel getViewModel() {
        return (EstimateFuelViewModel) viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
        enableHomeUp();

        ActivityEstimateFuelDetailBinding b = getBinding();
        // Attached before the extras check, so the list is set up even when nothing is loaded.
        b.rvEstimateFuelDetail.setAdapter(adapter);

        // Without extras the screen stays empty: no dates are set and no load starts.
        if (getIntent().getExtras() == null) return;

        int vehicleId = getIntent().getIntExtra("vehicleId", 0);

        Intent intent = getIntent();
        ReportConfig config = ReportConfig.instance;

        // A missing extra falls back to 0, which Calendar reads as the epoch start.
        long fromDate = intent.getLongExtra(config.getFromDateTimeMillis(), 0L);
        long toDate = getIntent().getLongExtra(config.getToDateTimeMillis(), 0L);

        setActionBarSubtitle(getIntent().getStringExtra("vehicleNumber"));

        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(fromDate);
        getViewModel().setStartDate(fromCalendar);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(toDate);
        getViewModel().setEndDate(toCalendar);

        getViewModel().getDetailLiveData().observe(this, result -> handleResult(result));

        getViewModel().loadFuelDetails(vehicleId);

        showProgress();
        b.dateRangeView.setDateRange(fromDate, toDate);
    }

    private void handleResult(Result<? extends ArrayList<EstimatedFuelDetailModel>> result) {

        hideLoading();

        // Cleared for every result, so an error also removes rows from an earlier load.
        adapter.clear();

        if (result instanceof Result.Success) {

            Result.Success<? extends ArrayList<EstimatedFuelDetailModel>> success =
                    (Result.Success<? extends ArrayList<EstimatedFuelDetailModel>>) result;

            adapter.setItems(success.getData());

            getBinding().tvNoData.setVisibility(
                    ViewUtils.emptyStateVisibility(success.getData().size())
            );

        } else if (result instanceof Result.Error) {

            showToast(((Result.Error) result).getMessage());
        }
    }
}
