package report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.RfIdItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import adapters.RfIdAdapter;
import api.DashboardResponse;
import app.datepicker.DateSelectListener;
import app.datepicker.DateTimePicker;
import app.map.MapScreenHelper;
import app.ui.BaseFragment;
import app.ui.binding.RfReportBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The RFID report: which weapon (RFID tag) was read when, with its type, company and branch, over the range
 * chosen with the from/to date buttons.
 */
public final class RfIdReportFragment extends BaseFragment<RfReportBinding> implements View.OnClickListener {

    private RfIdAdapter adapter;
    private Calendar calFrom;
    private Calendar calTo;
    private SimpleDateFormat displayFormat;

    public RfIdReportFragment() {
        super(RfReportBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarSubtitle(getString(R.string.RF_ID_REPORT));
        calFrom = MapScreenHelper.getUserCalendar(requireContext());
        calFrom.set(Calendar.HOUR_OF_DAY, 0);
        calFrom.set(Calendar.MINUTE, 0);
        calFrom.set(Calendar.SECOND, 0);
        calTo = MapScreenHelper.getUserCalendar(requireContext());
        displayFormat = MapScreenHelper.getDateFormat(requireContext(), getHelper().getDatePattern() + "\n" + getHelper().getTimePattern());
        getBinding().layDate.fromDateButton.setText(displayFormat.format(calFrom.getTime()));
        getBinding().layDate.toDateButton.setText(displayFormat.format(calTo.getTime()));
        getBinding().layDate.fromDateButton.setOnClickListener(this);
        getBinding().layDate.toDateButton.setOnClickListener(this);
        getBinding().layDate.applyButton.setOnClickListener(this);
        adapter = new RfIdAdapter(requireContext());
        getBinding().rvReport.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvReport.setAdapter(adapter);
        loadReport("Open");
    }

    private void loadReport(String mode) {
        if (!isConnected()) {
            hideKeyboard();
            return;
        }
        getBinding().pbReport.setVisibility(View.VISIBLE);
        adapter.clearItems();
        getVtsService().getRfIdReport("getRfIdReport", getHelper().getUserId(),
                MapScreenHelper.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.getTimeInMillis()),
                MapScreenHelper.formatDate("dd-MM-yyyy HH:mm:ss", calTo.getTimeInMillis()),
                mode, "0", "Overview", 0, getHelper().getToken()).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (getView() == null) {
                    return;
                }
                getBinding().pbReport.setVisibility(View.GONE);
                DashboardResponse body = response.body();
                if (body == null || !body.isSuccess()) {
                    showServerError();
                    return;
                }
                ArrayList<RfIdItem> items = new ArrayList<>();
                for (JsonObject row : body.getData()) {
                    items.add(new RfIdItem(text(row, "WEAPON_ID"), text(row, "RF_ID"), text(row, "WEAPON_TYPE"),
                            text(row, "COMPANY"), text(row, "BRANCH"), text(row, "DATETIME")));
                }
                getBinding().tvNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setItems(items);
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getBinding().pbReport.setVisibility(View.GONE);
                showServerError();
            }
        });
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    private void pickDate(Calendar calendar, boolean isFrom) {
        new DateTimePicker.Builder(requireActivity().getSupportFragmentManager())
                .setListener(new DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        calendar.setTime(date);
                        (isFrom ? getBinding().layDate.fromDateButton : getBinding().layDate.toDateButton)
                                .setText(displayFormat.format(date));
                    }
                })
                .setInitialDate(calendar.getTime())
                .setTheme(1)
                .setTimeFormat(MapScreenHelper.is12HourFormat(requireContext()))
                .setMaxDate(MapScreenHelper.getUserCalendar(requireContext()).getTime())
                .setIndicatorColor(Color.parseColor("#1B9FCF"))
                .build()
                .show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnFromDate) {
            pickDate(calFrom, true);
        } else if (id == R.id.btnToDate) {
            pickDate(calTo, false);
        } else if (id == R.id.btnApply) {
            if (MapScreenHelper.isDateRangeValid(calFrom, calTo, requireContext())) {
                loadReport("Filter");
            }
        }
    }
}
