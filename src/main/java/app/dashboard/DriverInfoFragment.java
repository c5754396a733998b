/*
 * Lists the fleet's drivers from the driver-info service in a RecyclerView, filters them through
 * the search box, and dials a driver's first contact number when a row is tapped. onViewCreated
 * builds the adapter, parses the user id into fleetId and calls refreshDrivers. fetchDrivers
 * clears any search text, subscribes to getDriverInfo off the main thread, and hands a non-empty
 * result to the adapter. Typing runs the adapter's filter, whose count callback shows or hides a
 * "no match" message with the query highlighted. Dialling needs CALL_PHONE; without it, the tapped
 * driver is kept and onItemClick runs again from the permission callback once permission is
 * granted.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.DriverInfoAdapter;

import api.ApiResponse;

import app.map.MapScreenHelper;
import app.ui.BaseFragment;
import app.ui.binding.DriverInfoBinding2;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.DriverBean;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import kotlin.Unit;

public final class DriverInfoFragment extends BaseFragment<DriverInfoBinding2> implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, DriverInfoAdapter.ItemClickListener  {

    private DriverInfoAdapter driverAdapter;

    /**
     * Parsed from the helper's user id in onViewCreated. parseInt throws if that id is not
     * numeric.
     */
    private int fleetId;
    /**
     * The last driver tapped while the call permission was missing. The permission callback reads
     * it.
     */
    private DriverBean pendingDriver;
    /**
     * Holds only the subscription from the latest fetchDrivers call. It is disposed in
     * onDestroyView so a late result does not touch a destroyed binding.
     */
    private Disposable requestDisposable;

    private final ActivityResultLauncher<String> callPermissionLauncher;

    public DriverInfoFragment() {
        super(DriverInfoInflater.INSTANCE);
        final DriverInfoFragment fragment = this;
        // Registered in the constructor because the launcher must be registered before the
        // fragment is started.
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), permissions -> {
            // When permission is granted, onItemClick is repeated for the pending driver. This
            // time the permission check passes and the number is dialled.
            if (permissions) {
                DriverBean driver = fragment.pendingDriver;
                if (driver != null) fragment.onItemClick(driver);
            } else {
                fragment.showToast(fragment.getString(R.string.permission_application));
            }

        });
        this.callPermissionLauncher = registerForActivityResult;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        driverAdapter = new DriverInfoAdapter(requireContext(), this);
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvList.setAdapter(driverAdapter);
        fleetId = Integer.parseInt(getHelper().getUserId());

        getBinding().swipeRefresh.setColorSchemeResources(R.color.blue, R.color.green, R.color.yellow, R.color.red);
        getBinding().swipeRefresh.setOnRefreshListener(this);

        getBinding().laySearch.edSearch.addTextChangedListener(this);

        setToolbarSubtitle(getString(R.string.driver_info));
        refreshDrivers();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, int i, int i2, int i3) {

        final DriverInfoFragment fragment = this;

        // The filter runs asynchronously and reports the number of matching rows to this callback.
        driverAdapter.getFilter().filter(charSequence.toString(), count -> {
                    // The message appears only for a non-empty query with no matches. Clearing the
                    // box hides it again.
                    if (count == 0 && !"".equals(charSequence.toString())) {
                        String string = fragment.getString(R.string.no_match_found_for);

                        String Message = string + fragment.getBinding().laySearch.edSearch.getText();

                        // The highlight covers just the query after the prefix. For example, a
                        // 10-character prefix and the query "ab" give the range 10 to 12.
                        int start = string.length();

                        Editable text = fragment.getBinding().laySearch.edSearch.getText();
                        int end = text.length() + string.length();


                        highlightText(Message, start, end);
                        fragment.getBinding().tvNoData.setVisibility(View.VISIBLE);

                    } else {
                        fragment.getBinding().tvNoData.setVisibility(View.INVISIBLE);

                    }
                }
        );
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onRefresh() {
        // Hides a leftover no-match message. fetchDrivers also clears the search text itself.
        if (getBinding().tvNoData.getVisibility() == View.VISIBLE) {
            getBinding().tvNoData.setVisibility(View.INVISIBLE);
        }
        fetchDrivers();
    }

    private final void highlightText(String text, int start, int end) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same range as the red colour span, so the bold and colour spans cover identical
        // characters.
        spannable.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        getBinding().tvNoData.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onItemClick(final DriverBean driver) {
        requireActivity().getWindow().setSoftInputMode(3);

        boolean shouldToast = false;
        String number = driver.getContactNo1();
        // An empty number or the placeholder "--" leads to the no-number toast instead of a call.
        if (!("".equals(number) || "--".equals(number))) {
            MapScreenHelper.Companion companion = MapScreenHelper.Companion;
            Context context = requireContext();
            if (companion.hasPermissions(context, new String[]{"android.permission.CALL_PHONE"})) {
                Context context2 = requireContext();
                String contactNo1 = driver.getContactNo1();
                companion.dialNumber(context2, contactNo1);
            } else {
                // remembered so the call is placed once the permission is granted
                this.pendingDriver = driver;
                // Asks for the permission. The result arrives in the callback registered in the
                // constructor.
                this.callPermissionLauncher.launch("android.permission.CALL_PHONE");
            }
        } else {
            shouldToast = true;
        }

        if (shouldToast) {
            showToast(getString(R.string.no_number_found));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Disposable disposable = this.requestDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Clears the adapter before fetching so stale rows disappear. Offline, it only hides the
     * keyboard and the list stays empty.
     */
    private final Unit refreshDrivers() {
        if (isConnected()) {
            driverAdapter.clear();
            MapScreenHelper.Companion.hideKeyboard(requireContext(), getBinding().laySearch.edSearch);
            fetchDrivers();
        } else {
            hideKeyboard();
        }
        return Unit.INSTANCE;
    }

    private final Unit fetchDrivers() {

        // Setting the text to "" fires onTextChanged with an empty query. That resets the adapter
        // filter, so newly loaded rows are not filtered by the old query.
        Editable text = getBinding().laySearch.edSearch.getText();
        Boolean bool = null;
        if (text != null) {
            bool = text.length() > 0;
        }
        if (bool) {
            getBinding().laySearch.edSearch.setText("");
            getBinding().laySearch.edSearch.clearFocus();
            getBinding().tvNoData.setVisibility(View.INVISIBLE);
        }
        // The list progress bar appears only during pull-to-refresh, not for the first load from
        // onViewCreated.
        boolean bool2 = getBinding().swipeRefresh.isRefreshing();
        if (bool2) {
            getBinding().pbList.setVisibility(View.VISIBLE);
        }
        Log.e("driver", "getDriverInfoFleetGraud\t" + fleetId + "true");
        // The request runs on a new thread and the result is observed on the main thread, so the
        // callbacks below can change views.
        getVtsService().getDriverInfo("getDriverInfoFleetGraud", fleetId, true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ArrayList<DriverBean>>> () {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        requestDisposable = disposable;
                    }

                    @Override
                    public void onError(Throwable th) {
                        // On error, only the loading indicators are reset and no message is shown.
                        if (getBinding().swipeRefresh.isRefreshing()) {
                            getBinding().swipeRefresh.setRefreshing(false);
                        }
                        getBinding().pbList.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ArrayList<DriverBean>> driverResponse) {
                        if (getBinding().swipeRefresh.isRefreshing()) {
                            getBinding().swipeRefresh.setRefreshing(false);
                        }
                        getBinding().pbList.setVisibility(View.INVISIBLE);
                        // A successful but empty list leaves the adapter as it was. After
                        // refreshDrivers that means empty; after a pull-to-refresh the previous
                        // rows remain.
                        if ("SUCCESS".equals(driverResponse.getResult())) {
                            final ArrayList<DriverBean> list = driverResponse.getData();
                            if (list != null) {
                                final DriverInfoFragment fragment = DriverInfoFragment.this;
                                if (list.size() > 0) {
                                    fragment.driverAdapter.setItems(list);
                                }
                            }
                        } else {
                            showServerError();
                        }
                    }
                });
        return Unit.INSTANCE;
    }
}
