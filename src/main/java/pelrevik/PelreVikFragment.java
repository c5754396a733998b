/*
 * Shows a per-vehicle digital port summary for a date range and lets the user search it, change
 * the range, and open a port's detail screen. setupViews sets the default range from midnight of
 * the current day to the current time, wires the listeners and adapter, then calls fetchSummary
 * with "Open". Later loads come from the range picker or the from/to buttons plus Apply, and pass
 * "Filter". fetchSummary clears the search and the list, sends the request on an IO thread and
 * fills the adapter on the main thread. calFrom and calTo are shared state: the pickers write
 * them, and fetchSummary and onPortChanged read them.
 */
package pelrevik;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.PelreVikItem;
import com.taltator.flitrack.vts.reports.digitalport.DigitalPortDetailActivity;

import adapters.PortSummaryAdapter;

import api.ApiResponse;
import app.ui.binding.PelreVikBinding;
import app.ports.PortChangeListener;
import app.ui.BaseFragment;
import app.ui.DateRangePicker;
import app.ui.LoadingDialog;
import app.datepicker.DateSelectListener;
import app.datepicker.DateTimePicker;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import app.map.AppPreferences;
import app.map.MapScreenHelper;
import app.map.ReportConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class PelreVikFragment extends BaseFragment<PelreVikBinding> implements View.OnClickListener, TextWatcher, PortChangeListener, DateRangePicker.DateRangeListener {

    /**
     * Shown at setup and at the start of each online fetch; dismissed when offline, on error and
     * on any reply.
     */
    private LoadingDialog progressDialog2;
    private String spUserId;
    /**
     * dateTimeFormat builds the request strings, and dateFormat builds the from/to button labels.
     */
    private SimpleDateFormat dateTimeFormat, dateFormat;
    /**
     * Mutable calendars owned by the fragment; the picker callbacks update them in place.
     */
    private Calendar calTo, calFrom;
    /**
     * Holds only the latest request's subscription, because each fetch overwrites it.
     */
    private Disposable disposable;
    private DateRangePicker datePickerDialog;
    /**
     * These only update a calendar and its button label; nothing is fetched until Apply is
     * pressed.
     */
    private DateSelectListener fromDateListener, toDateListener;
    private PortSummaryAdapter adapter;

    public PelreVikFragment() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setToolbarSubtitle(getString(R.string.DIGITAL_PORT_SUMMARY));
        setupViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_vehicle_selection_and_calendar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_calendar) {
            // Resyncs the picker with the current range, since the from/to buttons may have
            // changed it after the picker last closed.
            datePickerDialog.setSelectedRange(calFrom, calTo);
            datePickerDialog.open();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending request keeps onSuccess and onError from touching the binding
        // after the view is gone.
        if (disposable != null) disposable.dispose();
    }

    private void hideKeyboard2() {
        MapScreenHelper.Companion.hideKeyboard(requireContext(), getBinding().laySearch.edSearch);
    }

    public void setupViews() {
        progressDialog2 = new LoadingDialog(requireContext(), R.style.CustomDialogTheme);
        progressDialog2.show();
        // fetchSummary parses this with Integer.valueOf, so a value that is not a decimal integer
        // throws NumberFormatException there.
        spUserId = AppPreferences.factory.obtain(requireContext()).getUserId();

        // calTo keeps the current time while calFrom is cut back to midnight below, giving a
        // default range of today so far.
        calFrom = MapScreenHelper.Companion.getUserCalendar(requireContext());
        calTo = MapScreenHelper.Companion.getUserCalendar(requireContext());
        dateTimeFormat = MapScreenHelper.Companion.getDateFormat(requireContext(), "dd-MM-yyyy HH:mm:ss");
        dateFormat = MapScreenHelper.Companion.getDateFormat(requireContext(), StringsKt.trimIndent(getHelper().getDatePattern() + getHelper().getTimePattern()));

        // the range starts at midnight of the current day
        calFrom.set(Calendar.SECOND, 0);
        calFrom.set(Calendar.MINUTE, 0);
        calFrom.set(Calendar.HOUR_OF_DAY, 0);

        datePickerDialog = new DateRangePicker(requireContext(), false);
        datePickerDialog.setSelectedRange(calFrom, calTo);
        // Registers this fragment for onDateRangeSelected, onCancelled and onDismissed.
        datePickerDialog.setRangeListener(this, 7);

        setToolbarTitle(MapScreenHelper.Companion.getDateRangeText(requireContext(), calFrom, calTo));
        getBinding().layDate.fromDateButton.setText(dateFormat.format(calFrom.getTime()));
        getBinding().layDate.toDateButton.setText(dateFormat.format(calTo.getTime()));

        // Every edit of the search box runs the adapter filter through onTextChanged.
        getBinding().laySearch.edSearch.addTextChangedListener(this);
        getBinding().layDate.applyButton.setOnClickListener(this);
        getBinding().ivOverlay.setOnClickListener(this);
        getBinding().layDate.fromDateButton.setOnClickListener(this);
        getBinding().layDate.toDateButton.setOnClickListener(this);

        toDateListener = new DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                calTo.setTime(date);
                getBinding().layDate.toDateButton.setText(dateFormat.format(date));
            }
        };
        fromDateListener = new DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                calFrom.setTime(date);
                getBinding().layDate.fromDateButton.setText(dateFormat.format(date));
            }
        };
        adapter = new PortSummaryAdapter(requireContext());
        getBinding().rvDigitalPort.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvDigitalPort.setAdapter(adapter);
        // Port taps in a row come back through onPortChanged.
        adapter.setListener(this);
        // The first load passes mode "Open"; every later load passes "Filter".
        fetchSummary("Open");
    }

    @Override
    public void onDateRangeSelected(Calendar calFrom, Calendar calTo) {
        datePickerDialog.close();
        // Copies the picked times into the fragment's own calendars rather than keeping the
        // picker's objects.
        this.calFrom.setTimeInMillis(calFrom.getTimeInMillis());
        this.calTo.setTimeInMillis(calTo.getTimeInMillis());
        // Uses the parameters, which shadow the fields but hold the same times after the copy.
        setToolbarTitle(MapScreenHelper.Companion.getDateRangeText(requireContext(), calFrom, calTo));
        fetchSummary("Filter");
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onCancelled() {
        // Cancelling only closes the picker, so the range and the list stay as they were.
        datePickerDialog.close();
    }

    @Override
    public void onClick(View v) {
        DateTimePicker.Builder builder;
        Calendar calendar;
        switch (v.getId()) {
            case R.id.iv_overlay:
                // Tapping the overlay hides the filter panel and the overlay.
                getBinding().filterPanel.setVisibility(View.INVISIBLE);
                getBinding().ivOverlay.setVisibility(View.GONE);
                return;
            case R.id.btnFromDate:
                // Both date buttons only choose a listener and a start calendar here; the shared
                // builder call after the switch shows the picker.
                builder = new DateTimePicker.Builder(requireActivity().getSupportFragmentManager()).setListener(fromDateListener);
                calendar = calFrom;
                break;
            case R.id.btnToDate:
                builder = new DateTimePicker.Builder(requireActivity().getSupportFragmentManager()).setListener(toDateListener);
                calendar = calTo;
                break;
            case R.id.btnApply:
                // Only fetches when the helper accepts the range; an invalid range is ignored
                // here.
                if (MapScreenHelper.Companion.isDateRangeValid(calFrom, calTo, requireContext())) {
                    hideKeyboard2();
                    fetchSummary("Filter");
                }
                return;
            default:
                return;
        }
        // The picker opens on the chosen calendar's time and cannot go past the current user time.
        builder.setInitialDate((calendar).getTime()).setTheme(1).setTimeFormat(MapScreenHelper.Companion.is12HourFormat(requireContext())).
                setMaxDate(MapScreenHelper.Companion.getUserCalendar(requireContext()).getTime()).setIndicatorColor(Color.parseColor("#1B9FCF")).build().show();
    }

    private void fetchSummary(String mode) {
        // When offline, the current list and labels are left as they are.
        if (!isConnected()) {
            progressDialog2.dismiss();
            hideKeyboard();
            return;
        }
        progressDialog2.show();
        // Clearing the search text fires onTextChanged, so the adapter filter also runs with an
        // empty query.
        getBinding().laySearch.edSearch.setText("");

        // Zeroing seconds makes both request times end in ":00", so 14:35:27 is sent as 14:35:00.
        calFrom.set(Calendar.SECOND, 0);
        calTo.set(Calendar.SECOND, 0);

        // Resets the search and hides the no-data label whenever that label holds any text.
        if (getBinding().tvNoData.length() > 0) {
            getBinding().laySearch.edSearch.setText("");
            getBinding().laySearch.edSearch.clearFocus();
            getBinding().tvNoData.setVisibility(View.GONE);
        }

        // The old rows are removed before the request, so a failed request leaves the list empty.
        if (adapter != null) adapter.clear();

        // The user id is parsed to an integer and both bounds are formatted with dateTimeFormat;
        // the other arguments are fixed.
        getVtsService().getReportData("getPelreVik",
                Integer.valueOf(spUserId),
                dateTimeFormat.format(calFrom.getTime()),
                dateTimeFormat.format(calTo.getTime()),
                null,
                mode,
                "1285",
                "Overview",
                0,
                getHelper().getReportOption(),
                "16").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<ArrayList<PelreVikItem>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so that onDestroyView can dispose this request.
                disposable = d;
            }

            @Override
            public void onError(Throwable e) {
                progressDialog2.dismiss();
                showServerError();
            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<PelreVikItem>> response) {
                // Clears the helper's report filter on every reply, before isSuccess is checked.
                getHelper().setReportFilter("");
                progressDialog2.dismiss();
                if (response.isSuccess()) {
                    getBinding().tvNoData.setText(getString(R.string.no_data));
                    ArrayList<PelreVikItem> list = response.getData();
                    // A null list leaves the adapter empty and the label's visibility unchanged.
                    if (list != null) {
                        if (adapter != null) adapter.setItems(list);
                        // An empty list shows the no-data text set above; any rows hide it.
                        getBinding().tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } else {
                    showServerError();
                }
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // When the asynchronous filter finishes, its result value i is passed on with the
            // typed text and count; any exception is printed and swallowed.
            adapter.getFilter().filter(s, (i) -> showFilterResult(s, this, count, i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // shows the empty-result message once the search filter has finished
    private static void showFilterResult(CharSequence s, PelreVikFragment summaryFragment, int count, int i) {
        // The message is shown only when i is 0 and the text is not equal to "". Otherwise the
        // label is hidden.
        if (i == 0 && !s.equals("")) {
            String noResult = summaryFragment.getString(R.string.no_match_found_for);
            // count is the number of characters inserted by this edit, so typing shows the
            // no-match message and deleting shows no_data.
            if (count > 0) {
                summaryFragment.getBinding().tvNoData.setText(noResult);
                // The highlight runs from the end of the message to the end of the text. For a
                // 10-character message and "ab", the text has 13 characters and range 10 to 13
                // covers the space and "ab".
                MapScreenHelper.Companion.highlightText(noResult + " " + s, noResult.length(), s.length() + noResult.length() + 1, summaryFragment.getBinding().tvNoData);
            } else {
                summaryFragment.getBinding().tvNoData.setText(summaryFragment.getString(R.string.no_data));
            }
            summaryFragment.getBinding().tvNoData.setVisibility(View.VISIBLE);
        } else {
            summaryFragment.getBinding().tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onPortChanged(int openingIndex, PelreVikItem.Ports port) {
        if (isConnected()) {
            // The tapped row comes from the adapter by index; a null port sends null name, portNo
            // and events extras.
            PelreVikItem summaryItem = (PelreVikItem) adapter.getItem(openingIndex);
            getHelper().setReportFilter("");
            // The detail screen gets the current range as epoch milliseconds under the
            // ReportConfig keys.
            startActivity(new Intent(requireContext(), DigitalPortDetailActivity.class)
                    .putExtra(ReportConfig.INSTANCE.getFromKey(), calFrom.getTimeInMillis())
                    .putExtra(ReportConfig.INSTANCE.getToKey(), calTo.getTimeInMillis())
                    .putExtra("vehicleId", summaryItem.getVehicleId())
                    .putExtra("vehicleNo", summaryItem.getVehicleNo())
                    .putExtra("name", port == null ? null : port.getPort())
                    .putExtra("portNo", port == null ? null : port.getPortNo())
                    .putExtra("events", port == null ? null : port.getEvents()));
        } else {
            // When offline, a tap only hides the keyboard and does not navigate.
            hideKeyboard();
        }
    }
}
