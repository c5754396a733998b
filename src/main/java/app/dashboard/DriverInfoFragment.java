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

import ba.b_2;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.DriverBean;

import d.d_2;

import java.util.ArrayList;

import ua.t_2;

public final class DriverInfoFragment extends BaseFragment<DriverInfoBinding2> implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, DriverInfoAdapter.ItemClickListener  {

    private DriverInfoAdapter driverAdapter;

    private int fleetId;
    private DriverBean pendingDriver;
    private b_2 requestDisposable;

    private final ActivityResultLauncher<String> callPermissionLauncher;

    public DriverInfoFragment() {
        super(DriverInfoInflater.INSTANCE);
        final DriverInfoFragment fragment = this;
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new d_2(), permissions -> {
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
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(driverAdapter);
        fleetId = Integer.parseInt(getHelper().getUserId());

        getBinding().swipeRefresh.setColorSchemeResources(R.color.blue, R.color.green, R.color.yellow, R.color.red);
        getBinding().swipeRefresh.setOnRefreshListener(this);

        getBinding().searchBar.searchInput.addTextChangedListener(this);

        setToolbarSubtitle(getString(R.string.driver_info));
        refreshDrivers();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, int i, int i2, int i3) {

        final DriverInfoFragment fragment = this;

        driverAdapter.getFilter().filter(charSequence.toString(), count -> {
                    if (count == 0 && !"".equals(charSequence.toString())) {
                        String string = fragment.getString(R.string.no_match_found_for);

                        String Message = string + fragment.getBinding().searchBar.searchInput.getText();

                        int start = string.length();

                        Editable text = fragment.getBinding().searchBar.searchInput.getText();
                        int end = text.length() + string.length();


                        highlightText(Message, start, end);
                        fragment.getBinding().noMatchText.setVisibility(View.VISIBLE);

                    } else {
                        fragment.getBinding().noMatchText.setVisibility(View.INVISIBLE);

                    }
                }
        );
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onRefresh() {
        if (getBinding().noMatchText.getVisibility() == View.VISIBLE) {
            getBinding().noMatchText.setVisibility(View.INVISIBLE);
        }
    }

    private final void highlightText(String text, int start, int end) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        getBinding().noMatchText.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onItemClick(final DriverBean driver) {
        requireActivity().getWindow().setSoftInputMode(3);

        boolean shouldToast = false;
        String number = driver.getContactNo1();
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
    public void e1() {
        super.e1();
        b_2 disposable = this.requestDisposable;
        if (disposable != null) {
            disposable.e();
        }
    }

    private final t_2 refreshDrivers() {
        if (isConnected()) {
            driverAdapter.clear();
            MapScreenHelper.Companion.hideKeyboard(requireContext(), getBinding().searchBar.searchInput);
            fetchDrivers();
        } else {
            hideKeyboard();
        }
        return t_2.a;
    }

    private final t_2 fetchDrivers() {

        Editable text = getBinding().searchBar.searchInput.getText();
        Boolean bool = null;
        if (text != null) {
            bool = text.length() > 0;
        }
        if (bool) {
            getBinding().searchBar.searchInput.setText("");
            getBinding().searchBar.searchInput.clearFocus();
            getBinding().noMatchText.setVisibility(4);
        }
        boolean bool2 = getBinding().swipeRefresh.isRefreshing();
        if (bool2) {
            getBinding().progressBar.setVisibility(0);
        }
        Log.e("driver", "getDriverInfoFleetGraud\t" + fleetId + "true");
        getVtsService().getDriverInfo("getDriverInfoFleetGraud", fleetId, true)
                .f(ra.a_2.c())
                .d(aa.a_2.a())
                .a(new y9.m_2<ApiResponse<ArrayList<DriverBean>>> () {
                    @Override
                    public void a(b_2 disposable) {
                        requestDisposable = disposable;
                    }

                    @Override
                    public void c(Throwable th) {
                        if (getBinding().swipeRefresh.isRefreshing()) {
                            getBinding().swipeRefresh.setRefreshing(false);
                        }
                        getBinding().progressBar.setVisibility(4);
                    }

                    @Override
                    public void b(ApiResponse<ArrayList<DriverBean>> driverResponse) {
                        if (getBinding().swipeRefresh.isRefreshing()) {
                            getBinding().swipeRefresh.setRefreshing(false);
                        }
                        getBinding().progressBar.setVisibility(4);
                        if ("SUCCESS".equals(driverResponse.getResult())) {
                            final ArrayList<DriverBean> list = driverResponse.getData();
                            if (list != null) {
                                final DriverInfoFragment fragment = DriverInfoFragment.this;
                                if (list.size() > 0) {
                                    fragment.driverAdapter.addItems(list);
                                }
                            }
                        } else {
                            onRequestFailed();
                        }
                    }
                });
        return t_2.a;
    }
}
