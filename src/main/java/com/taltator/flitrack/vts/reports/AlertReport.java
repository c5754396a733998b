package com.taltator.flitrack.vts.reports;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.AlertMap;
import com.taltator.flitrack.vts.models.AlertDetailItem;

import java.util.ArrayList;
import java.util.Calendar;

import adapters.AlertDetailAdapter;
import api.ApiResponse;
import app.common.ResponseObserver;
import app.map.DateUtils;
import app.map.MapScreenHelper;
import app.ui.BaseActivity;
import app.ui.binding.AlertReportBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * The alerts of the user's vehicles (or, with the extra "vehicleId", of one vehicle) between two
 * date-times, newest first as the server sends them: vehicle, time, kind and place of each alert.
 * The search bar filters the list by vehicle number or place; a tap shows the alert on the map
 * (AlertMap, extra "data"); pull down to load again.
 */
public final class AlertReport extends BaseActivity<AlertReportBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private AlertDetailAdapter adapter;
    private Calendar fromCalendar;
    private Calendar toCalendar;
    private String vehicleId;

    public AlertReport() {
        super(AlertReportInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        setActionBarTitle(getString(R.string.ALERT));

        vehicleId = getIntent().getStringExtra("vehicleId");
        fromCalendar = DateUtils.startOfDay();
        toCalendar = Calendar.getInstance();

        adapter = new AlertDetailAdapter(this);
        getBinding().alertList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().alertList.setAdapter(adapter);
        adapter.setItemClickListener((position, item) -> {
            openAlertMap(item);
            return Unit.INSTANCE;
        });

        getBinding().panelDate.fromDateButton.setOnClickListener(this);
        getBinding().panelDate.toDateButton.setOnClickListener(this);
        getBinding().panelDate.applyButton.setOnClickListener(this);
        getBinding().swipeRefresh.setOnRefreshListener(this);
        getBinding().panelSearch.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        showDates();
        loadAlerts();
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().panelDate.fromDateButton) {
            pickDateTime(fromCalendar, getBinding().panelDate.fromDateButton);
        } else if (view == getBinding().panelDate.toDateButton) {
            pickDateTime(toCalendar, getBinding().panelDate.toDateButton);
        } else if (view == getBinding().panelDate.applyButton) {
            if (fromCalendar.after(toCalendar)) {
                showMessage(getString(R.string.from_date_after_to_date));
                return;
            }
            loadAlerts();
        }
    }

    @Override
    public void onRefresh() {
        loadAlerts();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        getBinding().swipeRefresh.setRefreshing(false);
    }

    private void loadAlerts() {
        if (!isNetworkAvailable()) {
            getBinding().swipeRefresh.setRefreshing(false);
            registerNetworkCallback();
            return;
        }
        toggleProgress(true);
        getVtsService().getAlertReport(
                        "getAlertReport",
                        getSessionStore().getUserId(),
                        DateUtils.formatCalendar(fromCalendar),
                        DateUtils.formatCalendar(toCalendar),
                        vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResponse<ArrayList<AlertDetailItem>>>(this) {
                    @Override
                    public void handleResponse(@NonNull ApiResponse<ArrayList<AlertDetailItem>> response) {
                        ArrayList<AlertDetailItem> alerts = response.getData();
                        if (alerts == null) {
                            alerts = new ArrayList<>();
                        }
                        adapter.setItems(alerts);
                        String query = getBinding().panelSearch.searchEdit.getText() == null
                                ? "" : getBinding().panelSearch.searchEdit.getText().toString();
                        if (query.length() > 0) {
                            adapter.getFilter().filter(query);
                        }
                        getBinding().noDataText.setVisibility(alerts.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void openAlertMap(AlertDetailItem item) {
        if (isNetworkAvailable()) {
            startActivity(new Intent(this, AlertMap.class).putExtra("data", item));
        } else {
            registerNetworkCallback();
        }
    }

    private void pickDateTime(Calendar calendar, Button button) {
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(this, (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                showDates();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showDates() {
        String pattern = getSessionStore().getDateFormat() + " HH:mm";
        getBinding().panelDate.fromDateButton.setText(MapScreenHelper.formatDate(pattern, fromCalendar.getTimeInMillis()));
        getBinding().panelDate.toDateButton.setText(MapScreenHelper.formatDate(pattern, toCalendar.getTimeInMillis()));
    }
}
