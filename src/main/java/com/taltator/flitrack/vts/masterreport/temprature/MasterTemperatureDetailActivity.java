package com.taltator.flitrack.vts.masterreport.temprature;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.BrareRiaItem;
import com.taltator.flitrack.vts.models.TemperatureDetailItem;

import java.util.ArrayList;
import java.util.Calendar;

import adapters.TemperatureDetailAdapter;
import api.ApiResponse;
import app.common.ResponseObserver;
import app.map.DateUtils;
import app.map.ReportConfig;
import app.ui.BaseActivity;
import app.ui.binding.TemperatureDetailBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The temperature detail of one vehicle's sensor: its temperatures, distance and places day by day over
 * the range chosen on the temperature summary (extras: the summary row and the range's two calendars).
 */
public final class MasterTemperatureDetailActivity extends BaseActivity<TemperatureDetailBinding> {
    private BrareRiaItem summaryItem;
    private Calendar fromDate;
    private Calendar toDate;
    private TemperatureDetailAdapter adapter;

    public MasterTemperatureDetailActivity() {
        super(TemperatureDetailBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        summaryItem = (BrareRiaItem) getIntent().getSerializableExtra(ReportConfig.INSTANCE.getTempratureSummaryData());
        fromDate = (Calendar) getIntent().getSerializableExtra(ReportConfig.INSTANCE.getFromDate());
        toDate = (Calendar) getIntent().getSerializableExtra(ReportConfig.INSTANCE.getToDate());
        if (summaryItem != null) {
            setActionBarSubtitle(summaryItem.getObjectName());
            setActionBarTitle(summaryItem.getPortName());
        }
        adapter = new TemperatureDetailAdapter(this);
        getBinding().rvTemperatureDetail.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvTemperatureDetail.setAdapter(adapter);
        loadDetail();
    }

    private void loadDetail() {
        if (summaryItem == null || fromDate == null || toDate == null) {
            getBinding().tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        if (!isNetworkAvailable()) {
            registerNetworkCallback();
            return;
        }
        toggleProgress(true);
        getVtsService().fetchBrareRiaDetail("getMobileBrareRiaDetail", getSessionStore().getUserId(),
                        DateUtils.formatCalendar(fromDate), DateUtils.formatCalendar(toDate),
                        summaryItem.getObjectId(), summaryItem.getPortId(), "Open", "1611", "Detail", 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResponse<ArrayList<TemperatureDetailItem>>>(this) {
                    @Override
                    public void handleResponse(ApiResponse<ArrayList<TemperatureDetailItem>> response) {
                        ArrayList<TemperatureDetailItem> items = response.getData();
                        if (items != null && items.size() > 0) {
                            getBinding().tvNoData.setVisibility(View.GONE);
                            adapter.setItems(items);
                        } else {
                            getBinding().tvNoData.setText(R.string.no_data);
                            getBinding().tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
