package quavovik;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.playback.PlaybackActivity;
import com.taltator.flitrack.vts.models.BranchItem;
import com.taltator.flitrack.vts.models.CompanyItem;
import com.taltator.flitrack.vts.models.QuavoVikItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import api.ApiResponse;
import app.common.ResponseObserver;
import app.datepicker.DateSelectListener;
import app.datepicker.DateTimePicker;
import app.map.MapScreenHelper;
import app.map.ReportConfig;
import app.table.TableAdapter;
import app.ui.BaseFragment;
import app.ui.binding.PatrolmanOverviewBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The patrolman report: per employee and day the allocated and actual start/end times, points, km and trips,
 * speeds, long stoppages and last place, filtered by company and branch; a row opens the employee's playback.
 */
public final class QuavoVikFragment extends BaseFragment<PatrolmanOverviewBinding>
        implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

    private TableAdapter<QuavoVikItem> table;
    private Calendar reportDay;
    private SimpleDateFormat dayFormat;
    private final ArrayList<String> companyIds = new ArrayList<>();
    private final ArrayList<String> companyNames = new ArrayList<>();
    private final ArrayList<String> branchIds = new ArrayList<>();
    private final ArrayList<String> branchNames = new ArrayList<>();
    private String companyFilter = "";
    private String branchFilter = "";
    private String searchText;

    public QuavoVikFragment() {
        super(PatrolmanOverviewBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setToolbarSubtitle(getString(R.string.PATROL_MAN_REPORT));
        reportDay = MapScreenHelper.getUserCalendar(requireContext());
        dayFormat = MapScreenHelper.getDateFormat(requireContext(), getHelper().getDatePattern());
        getBinding().btnDate.setText(dayFormat.format(reportDay.getTime()));

        table = new TableAdapter<>(getBinding().fixTableLayout, QuavoVikItem.Companion.getTitleItems(requireContext()),
                new ArrayList<>(), getString(R.string.master_report_employee_name));
        table.setItemClickListener((position, item) -> {
            openPlayback(item);
            return kotlin.Unit.INSTANCE;
        });

        // The km, speed and trip lists of the layout have no server filter behind them.
        getBinding().btnKms.setVisibility(View.GONE);
        getBinding().btnSpeed.setVisibility(View.GONE);
        getBinding().btnTrips.setVisibility(View.GONE);
        getBinding().lvKms.setVisibility(View.GONE);
        getBinding().lvSpeed.setVisibility(View.GONE);
        getBinding().lvTrips.setVisibility(View.GONE);

        getBinding().btnDate.setOnClickListener(this);
        getBinding().btnCompany.setOnClickListener(this);
        getBinding().btnBranch.setOnClickListener(this);
        getBinding().btnDone.setOnClickListener(this);
        getBinding().ivOverlay.setOnClickListener(this);
        getBinding().lvCompany.setOnItemClickListener(this);
        getBinding().lvBranch.setOnItemClickListener(this);
        getBinding().lvCompany.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        getBinding().lvBranch.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        getBinding().laySearch.edSearch.addTextChangedListener(this);
        getBinding().panelFilter.setVisibility(View.GONE);
        getBinding().ivOverlay.setVisibility(View.GONE);
        loadReport("Open");
    }

    private void loadReport(String mode) {
        if (!isConnected()) {
            hideKeyboard();
            return;
        }
        showProgress();
        table.clearData();
        Calendar from = (Calendar) reportDay.clone();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        Calendar to = (Calendar) reportDay.clone();
        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        to.set(Calendar.SECOND, 59);
        getVtsService().getQuavoVikSummary("getQuavoVikSummary", getHelper().getUserId(),
                        MapScreenHelper.formatDate("dd-MM-yyyy HH:mm:ss", from.getTimeInMillis()),
                        MapScreenHelper.formatDate("dd-MM-yyyy HH:mm:ss", to.getTimeInMillis()),
                        companyFilter, branchFilter, mode, "2630", "Overview", getHelper().getLanguage(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResponse<ArrayList<QuavoVikItem>>>(this) {
                    @Override
                    public void handleResponse(ApiResponse<ArrayList<QuavoVikItem>> response) {
                        ArrayList<QuavoVikItem> items = response.getData();
                        if (items != null) {
                            table.addData(items);
                            if (searchText != null && searchText.length() > 0) {
                                table.getFilter().filter(searchText);
                            }
                        }
                    }
                });
    }

    private void loadCompanies() {
        getBinding().pbFilter.setVisibility(View.VISIBLE);
        getVtsService().getCompany("getCompany", getHelper().getUserId(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResponse<ArrayList<CompanyItem>>>(this) {
                    @Override
                    public void handleResponse(ApiResponse<ArrayList<CompanyItem>> response) {
                        getBinding().pbFilter.setVisibility(View.GONE);
                        companyIds.clear();
                        companyNames.clear();
                        if (response.getData() != null) {
                            for (CompanyItem item : response.getData()) {
                                companyIds.add(String.valueOf(item.getCompanyId()));
                                companyNames.add(item.getCompanyName());
                            }
                        }
                        getBinding().lvCompany.setAdapter(new ArrayAdapter<>(requireContext(),
                                R.layout.lay_live_track_filter, android.R.id.text1, companyNames));
                        getBinding().lvCompany.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        getBinding().pbFilter.setVisibility(View.GONE);
                        super.onError(t);
                    }
                });
    }

    private void loadBranches(String companies) {
        getBinding().pbFilter.setVisibility(View.VISIBLE);
        getVtsService().getBranch("getBranch", getHelper().getUserId(), companies)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResponse<ArrayList<BranchItem>>>(this) {
                    @Override
                    public void handleResponse(ApiResponse<ArrayList<BranchItem>> response) {
                        getBinding().pbFilter.setVisibility(View.GONE);
                        branchIds.clear();
                        branchNames.clear();
                        if (response.getData() != null) {
                            for (BranchItem item : response.getData()) {
                                branchIds.add(String.valueOf(item.getBranchId()));
                                branchNames.add(item.getBranchName());
                            }
                        }
                        getBinding().lvBranch.setAdapter(new ArrayAdapter<>(requireContext(),
                                R.layout.lay_live_track_filter, android.R.id.text1, branchNames));
                        getBinding().lvCompany.setVisibility(View.GONE);
                        getBinding().lvBranch.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        getBinding().pbFilter.setVisibility(View.GONE);
                        super.onError(t);
                    }
                });
    }

    private void toggleFilterPanel() {
        if (getBinding().panelFilter.getVisibility() == View.VISIBLE) {
            hideFilterPanel();
        } else {
            getBinding().panelFilter.setVisibility(View.VISIBLE);
            getBinding().ivOverlay.setVisibility(View.VISIBLE);
            if (companyIds.isEmpty() && isConnected()) {
                loadCompanies();
            }
        }
    }

    private void hideFilterPanel() {
        MapScreenHelper.hideKeyboard(requireContext(), getBinding().laySearch.edSearch);
        getBinding().panelFilter.setVisibility(View.GONE);
        getBinding().ivOverlay.setVisibility(View.GONE);
    }

    private void openPlayback(QuavoVikItem item) {
        if (!isConnected()) {
            hideKeyboard();
            return;
        }
        if (item.getStartTimeMillis() <= 0 || item.getEndTimeMillis() <= 0) {
            showToast(getString(R.string.no_data_avail));
            return;
        }
        Intent intent = new Intent(requireActivity(), PlaybackActivity.class);
        intent.putExtra("vehicleId", item.getVehicleId());
        intent.putExtra(ReportConfig.INSTANCE.getSpeedUnitKey(), item.getSpeedUnit());
        intent.putExtra(ReportConfig.INSTANCE.getFromDate(), item.getStartTimeMillis());
        intent.putExtra(ReportConfig.INSTANCE.getToDate(), item.getEndTimeMillis());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDate) {
            new DateTimePicker.Builder(requireActivity().getSupportFragmentManager())
                    .setListener(new DateSelectListener() {
                        @Override
                        public void onDateSelected(Date date) {
                            reportDay.setTime(date);
                            getBinding().btnDate.setText(dayFormat.format(date));
                            loadReport("Filter");
                        }
                    })
                    .setInitialDate(reportDay.getTime())
                    .setTheme(1)
                    .setTimeFormat(MapScreenHelper.is12HourFormat(requireContext()))
                    .setMaxDate(MapScreenHelper.getUserCalendar(requireContext()).getTime())
                    .setIndicatorColor(Color.parseColor("#1B9FCF"))
                    .build()
                    .show();
        } else if (id == R.id.btnCompany) {
            getBinding().lvBranch.setVisibility(View.GONE);
            getBinding().lvCompany.setVisibility(getBinding().lvCompany.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.btnBranch) {
            String companies = MapScreenHelper.getCheckedItems(getBinding().lvCompany, companyIds);
            if (companies == null || companies.isEmpty()) {
                showToast(getString(R.string.please_select_company));
            } else if (getBinding().lvBranch.getVisibility() == View.VISIBLE) {
                getBinding().lvBranch.setVisibility(View.GONE);
            } else {
                loadBranches(companies);
            }
        } else if (id == R.id.btnDone) {
            String companies = MapScreenHelper.getCheckedItems(getBinding().lvCompany, companyIds);
            String branches = MapScreenHelper.getCheckedItems(getBinding().lvBranch, branchIds);
            companyFilter = companies == null ? "" : companies;
            branchFilter = branches == null ? "" : branches;
            hideFilterPanel();
            loadReport("Filter");
        } else if (id == R.id.iv_overlay) {
            hideFilterPanel();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.lvCompany) {
            // a new company choice makes the branches chosen before meaningless
            branchIds.clear();
            branchNames.clear();
            getBinding().lvBranch.clearChoices();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_livetracking, menu);
        menu.findItem(R.id.menu_setting).setVisible(false);
        menu.findItem(R.id.action_notification).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            toggleFilterPanel();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchText = s.toString();
        table.getFilter().filter(searchText);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
