/*
 * Drives an AlertDialog in which the user narrows tracked vehicles by company, branch, group,
 * vehicle and a two-entry "based on" list, then hands the choices to callbacks. The constructor
 * inflates the layout and wires five recycler adapters, their search watchers and the click
 * handlers. After that, onClick opens or closes one row at a time, and opening a row fetches its
 * items from the VtsService using the ids picked in the rows above it. Each load re-checks items
 * whose ids appear in the comma-separated snapshot taken when the row was opened, and caches the
 * full list so that clearing the search can restore it. Changing an upper level clears the levels
 * below it, so rows are meant to be filled from top to bottom. Apply reads each adapter's current
 * selection and invokes whichever of the two callbacks are set.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;
import com.taltator.flitrack.vts.models.BranchItem;
import com.taltator.flitrack.vts.models.CompanyItem;
import com.taltator.flitrack.vts.models.GroupItem;
import com.taltator.flitrack.vts.models.VehicleItem;
import com.taltator.flitrack.vts.widgets.TrackingFilterContainer;

import adapters.BranchFilterAdapter;
import adapters.CompanySelectAdapter;
import adapters.DeviceFilterAdapter;
import adapters.GroupAdapter;
import adapters.VehicleFilterAdapter;

import app.common.BaseView;
import app.common.ResponseObserver;

import app.map.AppPreferences;
import app.map.NetworkDialogHelper;

import app.ui.binding.LiveTrackingDialogBinding;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import api.ApiConfig;
import api.ApiResponse;
import api.VtsService;

/**
 * All state lives in instance fields. Network results are observed on the Android main thread
 * before they touch any view. The class is its own click listener for the five row containers and
 * for the Cancel and Apply buttons.
 */
public final class FilterDialog implements View.OnClickListener {
    private final Context context;
    private final BaseView baseView;

    /**
     * Built once in the constructor with the inflated layout as its view. show and dismiss reuse
     * this same instance, and dismissing does not clear the adapters, so checked items are still
     * there when the dialog is shown again.
     */
    private final androidx.appcompat.app.AlertDialog dialog;
    /**
     * Inflated in the constructor and not reassigned anywhere in this class. Every handler reaches
     * its views through it, and getDialogView hands the same object to callers.
     */
    private LiveTrackingDialogBinding binding;

    /**
     * One adapter per row: company, branch, group, vehicle and based-on. The constructor attaches
     * each one to the recycler inside its container and gives it a name filter and a selection
     * listener.
     */
    private final CompanySelectAdapter companyAdapter;
    private final BranchFilterAdapter branchAdapter;
    private final GroupAdapter groupAdapter;
    private final VehicleFilterAdapter objectAdapter;
    private final DeviceFilterAdapter basedOnAdapter;

    /**
     * Comma-separated id snapshots, taken from an adapter's selection at the moment its row is
     * opened. The load methods split them on commas and trim each part to re-check matching items.
     * An empty string means there is no saved selection, so loaded items keep the checked state
     * they arrive with.
     */
    private String companyFilter = "", groupFilter = "", objectFilter = "", branchFilter = "";
    /**
     * Mirror each row's select-all checkbox. A selection listener sets its flag to true only when
     * the selected count equals the adapter's filtered size, and the toggle handlers flip the
     * flag. Opening an upper row resets the flags of the rows below it to false.
     */
    private boolean companyChecked, branchChecked, groupChecked, objectChecked;
    /**
     * Starts true, unlike the other four flags. The based-on row's select-all box therefore shows
     * as checked the first time that row opens, and the first tap on its button unchecks
     * everything.
     */
    private boolean basedOnChecked = true;
    /**
     * Values captured on Apply and passed to the callbacks. All four start null, and opening a row
     * sets its own value and the values of the rows below it back to null.
     */
    private String companyApplied, branchApplied, groupApplied, objectApplied;
    /**
     * Third argument of the alternate callback. Apply overwrites it with the based-on adapter's
     * selection string, replacing this starting value.
     */
    private String basedOnId = "0";

    /**
     * Full server lists from the latest non-empty loads. An adapter may hold only the matches of a
     * search, so when the search field is emptied its rows are rebuilt from these copies.
     */
    private final ArrayList<CompanyItem> companies = new ArrayList<>();
    private final ArrayList<BranchItem> branches = new ArrayList<>();
    private final ArrayList<GroupItem> groups = new ArrayList<>();
    private final ArrayList<VehicleItem> vehicles = new ArrayList<>();
    /**
     * Reassigned in the constructor to two fixed entries. The based-on row is filled from this
     * list locally, never from the network.
     */
    private ArrayList<AddDeviceSpinnerItem> basedOnItems = new ArrayList<>();

    /**
     * On Apply this receives the company, branch, group and vehicle selection strings plus the
     * number of selected vehicles. It may stay null, and Apply then skips it.
     */
    private Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> applyCallback;

    /**
     * Same shape as applyCallback, but the third argument is basedOnId instead of the group
     * selection. When both callbacks are set, Apply invokes applyCallback first and this one
     * second.
     */
    private Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> applyCallbackAlt;

    static {
        // Companion has no members. This instance is created once when the class loads and is not
        // kept anywhere.
        new Companion(null);
    }

    /**
     * Builds everything the dialog needs, so show can be called right after construction. No data
     * is fetched here: each list is loaded only when its row is tapped. Both arguments are checked
     * for null before use and fail fast if missing.
     */
    public FilterDialog(@NotNull Context context, @NotNull BaseView baseView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        this.context = context;
        this.baseView = baseView;
        // Uses a dialog theme from the app's resources. create builds the dialog without showing
        // it.
        this.dialog = new androidx.appcompat.app.AlertDialog.Builder(context,
                com.taltator.avtrackpro.vts.R.style.AlerDialogTheme).create();
        this.companyAdapter = new CompanySelectAdapter();
        this.branchAdapter = new BranchFilterAdapter();
        this.groupAdapter = new GroupAdapter();
        this.objectAdapter = new VehicleFilterAdapter(false, 1, null);
        this.basedOnAdapter = new DeviceFilterAdapter();

        // Initialize binding immediately
        binding = LiveTrackingDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setView(binding.getRoot());
        // Back presses and taps outside the dialog do not close it. Only the Cancel button or an
        // explicit dismiss call does.
        dialog.setCancelable(false);

        // Set up initial visibility - only filter view visible
        binding.liveTrackingFilter.getRoot().setVisibility(View.VISIBLE);         // Filter view - VISIBLE
        // The filter panel and the settings panel share one layout. Nothing in this class makes
        // the settings panel visible again.
        binding.liveTrackingSettingFilter.getRoot().setVisibility(View.GONE);      // Settings view - GONE

        // Setup adapters
        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().rvFilter.setAdapter(companyAdapter);
        // Adapters are bound before any data exists, so every list stays empty until its row is
        // opened and its load returns.
        binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().rvFilter.setAdapter(branchAdapter);
        binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().rvFilter.setAdapter(groupAdapter);
        binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().rvFilter.setAdapter(objectAdapter);
        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().rvFilter.setAdapter(basedOnAdapter);
        // Two entries, with ids 1 and 2, whose labels come from string resources. A search in the
        // based-on row runs those labels through BasedOnFilter.
        basedOnItems = kotlin.collections.CollectionsKt.arrayListOf(new AddDeviceSpinnerItem(1, context.getString(com.taltator.avtrackpro.vts.R.string.distance)), new AddDeviceSpinnerItem(2, context.getString(com.taltator.avtrackpro.vts.R.string.duration)));

        // Setup listeners
        companyAdapter.addFilters(new CompanyFilter());
        // The count string sent by the adapter drives both the select-all box and the counter text
        // of the row. The listeners for the other rows follow the same pattern.
        companyAdapter.setSelectionListener(new Function1<String, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(String str) {
                onCountChanged(str);
                return Unit.INSTANCE;
            }

            public final void onCountChanged(@NotNull String count) {
                Intrinsics.checkNotNullParameter(count, "count");
                // Integer.parseInt throws if the text is not a whole number. Example: a count of
                // "3" with 3 filtered items sets the flag to true, while "2" of 3 sets it to
                // false. Because the filtered size is used, selecting every match of an active
                // search also ticks the box.
                companyChecked = (Integer.parseInt(count) == companyAdapter.getFilteredItems().size());
                binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().chkAllValue.setChecked(companyChecked);
                binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().tvFilterCount.setText(count);
                // A new company choice makes the loaded branches, groups and vehicles out of date.
                // Their adapters are emptied and their counters reset to 0 until they are reloaded
                // for the new company.
                branchAdapter.clear();
                binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().tvFilterCount.setText("0");
                groupAdapter.clear();
                binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().tvFilterCount.setText("0");
                objectAdapter.clear();
                binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().tvFilterCount.setText("0");
            }
        });
        branchAdapter.addFilters(new BranchFilter());
        // Unlike the company listener, this one leaves groups and vehicles loaded. They are reset
        // only when the branch row is reopened in onClick.
        branchAdapter.setSelectionListener(new Function1<String, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(String str) {
                onCountChanged(str);
                return Unit.INSTANCE;
            }

            public final void onCountChanged(@NotNull String count) {
                Intrinsics.checkNotNullParameter(count, "count");
                // Same rule as for companies: 4 selected out of 4 filtered branches checks the
                // box, and 3 out of 4 unchecks it.
                branchChecked = (Integer.parseInt(count) == branchAdapter.getFilteredItems().size());
                binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().chkAllValue.setChecked(branchChecked);
                binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().tvFilterCount.setText(count);
            }
        });
        groupAdapter.addFilters(new GroupFilter());
        // A change of group selection updates only this row's box and counter; the vehicle list is
        // left as it is.
        groupAdapter.setSelectionListener(new Function1<String, Unit>() {

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(String str) {
                onCountChanged(str);
                return Unit.INSTANCE;
            }

            public final void onCountChanged(@NotNull String count) {
                Intrinsics.checkNotNullParameter(count, "count");
                groupChecked = (Integer.parseInt(count) == groupAdapter.getFilteredItems().size());
                binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().chkAllValue.setChecked(groupChecked);
                binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().tvFilterCount.setText(count);
            }
        });
        // The vehicle adapter reports its count through setOnNameChangedListener instead of
        // setSelectionListener, but the handler makes the same count comparison.
        objectAdapter.addFilters(new VehicleFilter());
        objectAdapter.setOnNameChangedListener(new Function1<String, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(String str) {
                onCountChanged(str);
                return Unit.INSTANCE;
            }

            public final void onCountChanged(@NotNull String count) {
                Intrinsics.checkNotNullParameter(count, "count");
                objectChecked = (Integer.parseInt(count) == objectAdapter.getFilteredItems().size());
                binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().chkAllValue.setChecked(objectChecked);
                binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().tvFilterCount.setText(count);
            }
        });
        basedOnAdapter.addFilters(new BasedOnFilter());
        // A change of based-on selection only syncs the select-all box. Unlike the other four
        // rows, no counter text is written for this one.
        basedOnAdapter.setSelectionListener(new Function1<String, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(String str) {
                onCountChanged(str);
                return Unit.INSTANCE;
            }

            public final void onCountChanged(@NotNull String count) {
                Intrinsics.checkNotNullParameter(count, "count");
                basedOnChecked = (Integer.parseInt(count) == basedOnAdapter.getFilteredItems().size());
                binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().chkAllValue.setChecked(basedOnChecked);
            }
        });

        // A tap on a container header goes to onClick, which opens or closes that row. The
        // select-all button inside each container goes to its own toggle handler.
        binding.liveTrackingFilter.filterCompanyContainer.setOnClickListener(this);
        // The lambda passes this dialog to a static handler, which flips companyChecked and
        // applies the new value to every item in the adapter.
        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().btnFilterListAll.setOnClickListener(view -> onCompanyToggle(this, view));
        binding.liveTrackingFilter.filterBranchContainer.setOnClickListener((View.OnClickListener) this);
        binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().btnFilterListAll.setOnClickListener(view -> onBranchToggle(this, view));
        binding.liveTrackingFilter.filterGroupByContainer.setOnClickListener(this);
        binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().btnFilterListAll.setOnClickListener(view -> onGroupToggle(this, view));
        binding.liveTrackingFilter.filterObjectContainer.setOnClickListener((View.OnClickListener) this);
        binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().btnFilterListAll.setOnClickListener(view -> onObjectToggle(this, view));
        binding.liveTrackingFilter.filterBasedOnContainer.setOnClickListener((View.OnClickListener) this);
        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().btnFilterListAll.setOnClickListener(view -> onBasedOnToggle(this, view));
        binding.liveTrackingFilter.cancelButton.setOnClickListener((View.OnClickListener) this);
        binding.liveTrackingFilter.applyButton.setOnClickListener((View.OnClickListener) this);

        // Each search field gets a SearchWatcher whose number picks the row it refreshes: 1
        // company, 2 branch, 3 group, 4 vehicle, 5 based-on. The number must match the adapter
        // passed with it, because emptying the field restores the cached list chosen by the
        // number, not the adapter given here.
        TextInputEditText companySearch = binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().edFilterSearch;
        Intrinsics.checkNotNullExpressionValue(companySearch, "dialogView.layLiveTracki\u2026ngTracking.edFilterSearch");
        companySearch.addTextChangedListener(new SearchWatcher<CompanyItem>(1, companySearch, companyAdapter));

        TextInputEditText branchSearch = binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().edFilterSearch;
        Intrinsics.checkNotNullExpressionValue(branchSearch, "dialogView.layLiveTracki\u2026ngTracking.edFilterSearch");
        branchSearch.addTextChangedListener(new SearchWatcher<BranchItem>(2, branchSearch, branchAdapter));

        TextInputEditText groupSearch = binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().edFilterSearch;
        Intrinsics.checkNotNullExpressionValue(groupSearch, "dialogView.layLiveTracki\u2026ngTracking.edFilterSearch");
        groupSearch.addTextChangedListener(new SearchWatcher<GroupItem>(3, groupSearch, groupAdapter));
        TextInputEditText objectSearch = binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().edFilterSearch;
        Intrinsics.checkNotNullExpressionValue(objectSearch, "dialogView.layLiveTracki\u2026ngTracking.edFilterSearch");
        objectSearch.addTextChangedListener(new SearchWatcher<VehicleItem>(4, objectSearch, objectAdapter));
        TextInputEditText basedOnSearch = binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().edFilterSearch;
        Intrinsics.checkNotNullExpressionValue(basedOnSearch, "dialogView.layLiveTracki\u2026ngTracking.edFilterSearch");
        basedOnSearch.addTextChangedListener(new SearchWatcher<AddDeviceSpinnerItem>(5, basedOnSearch, basedOnAdapter));
    }

    /**
     * Fetches the companies for the stored user id, passing no parent id because company is the
     * top row. The progress bar stays visible until the response or an error arrives.
     */
    private final void loadCompanies() {
        binding.liveTrackingFilter.progressBar.setVisibility(View.VISIBLE);

        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so the observer below can touch views directly. The try covers only building and
        // subscribing; failures during the request reach onError instead.
        try {
            (getService().getCompany("getCompany", createRequest().getUserId(), null)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResponse<ArrayList<CompanyItem>>>(baseView) {
                // Lets ResponseObserver handle the error first, then hides the progress bar that
                // loadCompanies showed.
                @Override
                public void onError(Throwable t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    super.onError(t);
                    binding.liveTrackingFilter.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void handleResponse(ApiResponse<ArrayList<CompanyItem>> data) {
                    int counter = 0;
                    try {
                        binding.liveTrackingFilter.progressBar.setVisibility(View.GONE);
                        // Apply and Cancel are hidden while a list is open. Opening or closing any
                        // row in onClick shows them again.
                        binding.liveTrackingFilter.layButtons.setVisibility(View.GONE);
                        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().groupFilterList.setVisibility(View.VISIBLE);

                        // Runs only when the company row was opened with something already
                        // selected. Items whose id is in the snapshot are checked and all others
                        // are unchecked, so every item's flag follows the snapshot rather than the
                        // response.
                        if (companyFilter != null && !companyFilter.isEmpty()) {
                            // Split the saved company selection by commas
                            String[] str = companyFilter.split(",");
                            ArrayList<String> temp2 = new ArrayList<>();

                            for (String s : str) {
                                temp2.add(s.trim());
                            }
                            if (data != null && data.getData() != null) {
                                for (CompanyItem item : (Iterable<CompanyItem>) data.getData()) {

                                    // Ids are compared as strings. Example: the snapshot "12, 7"
                                    // becomes ["12", "7"] after trimming; items with ids 7 and 9
                                    // end with 7 checked, 9 unchecked and counter at 1.
                                    if (temp2.contains(String.valueOf(item.getCompanyId()))) {
                                        item.setChecked(true);
                                        counter++;
                                    }else{
                                        item.setChecked(false);
                                    }
                                }
                            }

                        }
                        // Unlike the branch, group and vehicle loads, an empty company list is
                        // still cached and shown, with no message.
                        if (data != null && data.getData() != null) {
                            companies.clear();
                            companies.addAll(data.getData());
                            companyAdapter.setItems(data.getData());
                        }
                        // Written whenever the code gets this far, so a reply with no data resets
                        // the row's counter to 0.
                        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().tvFilterCount.setText(
                                String.valueOf(counter));
                    } catch (Exception e) {
                        // Any exception while filling the views is printed and otherwise ignored,
                        // so the views stay as far as the code got.
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e2) {
            e2.printStackTrace();

        }
    }

    /**
     * Fetches the branches for the given company selection string, exactly as read from the
     * company adapter. onClick calls this only after checking that the company selection is not
     * null.
     */
    private final void loadBranches(String cmpId) {
        binding.liveTrackingFilter.progressBar.setVisibility(View.VISIBLE);
        try {
            (getService().getBranch("getBranch", createRequest().getUserId(), cmpId)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResponse<ArrayList<BranchItem>>>(baseView) {
                @Override
                public void onError(Throwable t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    super.onError(t);
                    // Hides the progress bar again after ResponseObserver has handled the failure,
                    // as in the other loads.
                    binding.liveTrackingFilter.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void handleResponse(ApiResponse<ArrayList<BranchItem>> data) {


                    // The progress bar is hidden first, so it disappears for null, empty and full
                    // replies alike.
                    binding.liveTrackingFilter.progressBar.setVisibility(View.GONE);
                    int counter = 0;
                    if (data != null && data.getData() != null) {
                        // An empty list shows a toast and leaves the branch list closed, and the
                        // counter below still resets to 0. A null reply or null payload shows no
                        // message at all.
                        if (data.getData().size() > 0) {
                            binding.liveTrackingFilter.layButtons.setVisibility(View.GONE);
                            binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().groupFilterList.setVisibility(View.VISIBLE);

                            // This snapshot was taken from the branch adapter when the row was
                            // opened, before the adapter is refilled below.
                            String branchSelectedData = branchFilter;


                            if (branchSelectedData != null && !(branchSelectedData.isEmpty())) {
                                // Split the saved branch selection by commas
                                String[] br = (branchSelectedData != null) ? branchSelectedData.split(",") : null;

                                ArrayList<String> tempBranchSelected = new ArrayList<>();

                                for (String s : br) {
                                    tempBranchSelected.add(s.trim());
                                }
                                // Same restore rule as for companies, keyed by branch id: listed
                                // ids are checked and counted, every other branch is unchecked.
                                for (BranchItem item : (Iterable<BranchItem>) data.getData()) {
                                    if (tempBranchSelected.contains(
                                            String.valueOf(item.getBranchId()))) {
                                        item.setChecked(true);
                                        counter++;
                                    }else{
                                        item.setChecked(false);
                                    }
                                }
                            }
                            // The cache is replaced only when the reply has items. After an empty
                            // reply, an emptied search still restores the earlier branch list.
                            branches.clear();
                            branches.addAll(data.getData());
                            branchAdapter.setItems(data.getData());

                        } else {
                            Toast.makeText(context, context.getString(
                                    com.taltator.avtrackpro.vts.R.string.no_branch_available),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                    binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().tvFilterCount.setText(
                            String.valueOf(counter));
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();

        }
    }

    /**
     * Fetches groups for the company selection and the branch selection. branchId may be null and
     * is sent as it is; onClick checks only that a company is selected.
     */
    private final void loadGroups(String cmpId, String branchId) {
        binding.liveTrackingFilter.progressBar.setVisibility(View.VISIBLE);
        try {
            (getService().getGroup("getGroup", createRequest().getUserId(), cmpId, branchId)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResponse<ArrayList<GroupItem>>>(baseView) {
                @Override
                public void onError(Throwable t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    super.onError(t);
                    binding.liveTrackingFilter.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void handleResponse(ApiResponse<ArrayList<GroupItem>> data) {

                    int counter = 0;
                    binding.liveTrackingFilter.progressBar.setVisibility(View.GONE);
                    // Null and empty replies are handled as in loadBranches, with a group-specific
                    // toast for the empty case.
                    if (data != null && data.getData() != null) {
                        if (data.getData().size() > 0) {
                            binding.liveTrackingFilter.layButtons.setVisibility(View.GONE);
                            binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().groupFilterList.setVisibility(View.VISIBLE);
                            String selectedGroup = groupFilter;
                            if (selectedGroup != null && !(selectedGroup.isEmpty())) {
                                // Split the saved group selection by commas
                                String[] br = (selectedGroup != null) ? selectedGroup.split(",") : null;

                                ArrayList<String> selectedGroupArray = new ArrayList<>();

                                for (String s : br) {
                                    selectedGroupArray.add(s.trim());
                                }
                                // Re-checks groups by comparing getGroupId as a string against the
                                // trimmed snapshot ids, unchecking the rest.
                                for (GroupItem item : (Iterable<GroupItem>) data.getData()) {
                                    if (selectedGroupArray.contains(
                                            String.valueOf(item.getGroupId()))) {
                                        item.setChecked(true);
                                        counter++;
                                    }else{
                                        item.setChecked(false);
                                    }
                                }
                            }
                            // The group cache is refreshed only here, on a non-empty reply, and
                            // feeds the restore when the group search is emptied.
                            groups.clear();
                            groups.addAll(data.getData());
                            groupAdapter.setItems(data.getData());

                        } else {
                            Toast.makeText(context, context.getString(
                                    com.taltator.avtrackpro.vts.R.string.no_group_available),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().tvFilterCount.setText(
                            String.valueOf(counter));
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();

        }
    }

    /**
     * Fetches vehicles for the company, group and branch selections. Here and in the service call
     * the order is company, group, branch, unlike loadGroups where branch directly follows
     * company.
     */
    private final void loadVehicles(String cmpId, String groupId, String branchId) {
        try {
            binding.liveTrackingFilter.progressBar.setVisibility(View.VISIBLE);
            (getService().getAllVehicle("getAllVehicle", createRequest().getUserId(), cmpId, groupId,
                    branchId)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResponse<ArrayList<VehicleItem>>>(baseView) {
                @Override
                public void onError(Throwable t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    super.onError(t);
                    binding.liveTrackingFilter.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void handleResponse(ApiResponse<ArrayList<VehicleItem>> data) {
                    int counter = 0;
                    binding.liveTrackingFilter.progressBar.setVisibility(View.GONE);

                    if (data != null && data.getData() != null) {
                        if (data.getData().size() > 0) {
                            binding.liveTrackingFilter.layButtons.setVisibility(View.GONE);
                            binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().groupFilterList.setVisibility(View.VISIBLE);
                            String tempObject = objectFilter;
                            if (tempObject != null && !(tempObject.isEmpty())) {
                                // Split the saved vehicle selection by commas
                                String[] br = (tempObject != null) ? tempObject.split(",") : null;

                                ArrayList<String> selectedVehicleArray = new ArrayList<>();

                                for (String s : br) {
                                    selectedVehicleArray.add(s.trim());
                                }
                                // Matching uses getVehicelId as the item id; apart from that, the
                                // rule is the same as for the other rows.
                                for (VehicleItem item : (Iterable<VehicleItem>) data.getData()) {
                                    if (selectedVehicleArray.contains(
                                            String.valueOf(item.getVehicelId()))) {
                                        item.setChecked(true);
                                        counter++;
                                    }else{
                                        item.setChecked(false);
                                    }
                                }
                            }
                            // The vehicle cache feeds the restore when the vehicle search field is
                            // emptied.
                            vehicles.clear();
                            vehicles.addAll(data.getData());
                            objectAdapter.setItems(data.getData());

                        } else {
                            // An empty vehicle list gets a general no-data toast rather than a
                            // vehicle-specific one.
                            Toast.makeText(context, context.getString(
                                    com.taltator.avtrackpro.vts.R.string.no_data_avail),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().tvFilterCount.setText(
                            String.valueOf(counter));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Delegates to NetworkDialogHelper with this dialog's context. Opening any row checks this
     * before loading or showing items.
     */
    private final boolean isNetworkAvailable() {
        return app.map.NetworkDialogHelper.isNetworkAvailable(this.context);
    }

    /**
     * Creates a new AppPreferences on each call; the loads only read the user id from it.
     */
    private final AppPreferences createRequest() {
        return new AppPreferences(this.context);
    }

    /**
     * Builds a fresh VtsService from ApiConfig on each load. The null check fails fast if create
     * returns null.
     */
    private final VtsService getService() {
        Object create = ApiConfig.getInstance(this.context).create(VtsService.class);
        Intrinsics.checkNotNullExpressionValue(create, "getInstance(context).cre\u2026e(VtsService::class.java)");
        return (VtsService) create;
    }

    /**
     * Casts the context to Activity, so a dialog built with any other kind of context throws
     * ClassCastException here when the network is down.
     */
    private final void requestPermission() {
        app.map.NetworkDialogHelper.INSTANCE.showNoInternetDialog((Activity) this.context);
    }

    /**
     * Flips the company select-all flag, ticks the box to match and asks the adapter to check or
     * uncheck every item.
     */
    private static final void onCompanyToggle(FilterDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.companyChecked = !this$0.companyChecked;
        this$0.binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().chkAllValue.setChecked(this$0.companyChecked);
        this$0.companyAdapter.selectAll(this$0.companyChecked);
    }

    /**
     * Same steps as the company toggle, except that the branch adapter's method is setAllChecked.
     */
    private static final void onBranchToggle(FilterDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.branchChecked = !this$0.branchChecked;
        this$0.binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().chkAllValue.setChecked(this$0.branchChecked);
        this$0.branchAdapter.setAllChecked(this$0.branchChecked);
    }

    /**
     * The group and vehicle toggles follow the same flip, sync and select-all steps, both through
     * selectAll.
     */
    private static final void onGroupToggle(FilterDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.groupChecked = !this$0.groupChecked;
        this$0.binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().chkAllValue.setChecked(this$0.groupChecked);
        this$0.groupAdapter.selectAll(this$0.groupChecked);
    }

    private static final void onObjectToggle(FilterDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.objectChecked = !this$0.objectChecked;
        this$0.binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().chkAllValue.setChecked(this$0.objectChecked);
        this$0.objectAdapter.selectAll(this$0.objectChecked);
    }

    /**
     * Because basedOnChecked starts true, the first tap here turns the flag to false and unchecks
     * both based-on entries.
     */
    private static final void onBasedOnToggle(FilterDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.basedOnChecked = !this$0.basedOnChecked;
        this$0.binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().chkAllValue.setChecked(this$0.basedOnChecked);
        this$0.basedOnAdapter.setAllChecked(this$0.basedOnChecked);
    }

    /**
     * Returns the live binding, so callers can change views such as row visibility directly.
     */
    public final LiveTrackingDialogBinding getDialogView() {
        return this.binding;
    }

    /**
     * Either callback can be replaced at any time; Apply invokes whichever one is set when it is
     * pressed.
     */
    public final void setApplyCallbackAlt(Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> listener) {
        this.applyCallbackAlt = listener;
    }

    public final void setApplyCallback(Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> listener) {
        this.applyCallback = listener;
    }

    /**
     * Shows the same dialog instance every time; the adapters keep whatever was loaded or checked
     * before.
     */
    public final void show() {
        this.dialog.show();
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }

    /**
     * Hides the group row so it cannot be tapped, and shows the vehicle and based-on rows.
     */
    public final void showFilterRows() {
        this.binding.liveTrackingFilter.filterGroupByContainer.setVisibility(View.GONE);
        this.binding.liveTrackingFilter.filterObjectContainer.setVisibility(View.VISIBLE);
        this.binding.liveTrackingFilter.filterBasedOnContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Each row case toggles that row's list. When the list is closed, it snapshots the current
     * selection, clears the search, resets the lower levels and loads. When the list is open, it
     * closes it and breaks to the code after the switch. Cancel and Apply close every list and
     * return early.
     */
    @Override
    public void onClick(@NotNull View v) {
        TrackingFilterContainer activeFilter;
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case com.taltator.avtrackpro.vts.R.id.layFilterCompany:
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                // A GONE list means the row is closed, so this branch opens it. Every path through
                // it returns; only the closing path further down reaches the break.
                if (binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().groupFilterList.getVisibility() == View.GONE) {
                    // Snapshot the checked companies before reloading, so loadCompanies can
                    // re-check them on the fresh items.
                    companyFilter = companyAdapter.getCheckedSelection().getFirst();

                    Editable text = binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().edFilterSearch.getText();
                    Intrinsics.checkNotNull(text);
                    // If the field held text, clearing it fires the search watcher, which refills
                    // the company adapter from the cached list before the reload.
                    text.clear();

                    // Reopening the company row drops every branch, group and vehicle choice,
                    // since those depend on the company.
                    branchApplied = null;
                    branchFilter = "";
                    branchChecked = false;

                    groupApplied = null;
                    groupFilter = "";
                    groupChecked = false;

                    objectApplied = null;
                    objectFilter = "";
                    objectChecked = false;

                    // Without a connection the no-internet dialog appears instead. The snapshot
                    // and the lower-level fields above have already been reset by then.
                    if (isNetworkAvailable()) {
                        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().tvAllValue.setText(
                                context.getString(
                                        com.taltator.avtrackpro.vts.R.string.all));
                        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().chkAllValue.setChecked(companyChecked);

                        // Only one list is open at a time: the other four rows are closed before
                        // this one loads.
                        binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        loadCompanies();
                        return;
                    }
                    requestPermission();
                    return;
                }
                // Closing path: hides the list and any no-data message, then breaks to the code
                // after the switch.
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().tvFilterNoData.setVisibility(View.GONE);

                activeFilter = binding.liveTrackingFilter.filterCompanyContainer;


                break;

            case com.taltator.avtrackpro.vts.R.id.layFilterBranch:
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                if (binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().groupFilterList.getVisibility() == View.GONE) {
                    // Snapshot the branches before reloading. Unlike the company case,
                    // companyFilter and the company row are left alone.
                    branchFilter = branchAdapter.getCheckedSelection().getFirst();

                    branchApplied = null;
                    Editable text = binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().edFilterSearch.getText();
                    Intrinsics.checkNotNull(text);
                    text.clear();

                    groupApplied = null;
                    groupFilter = "";
                    groupChecked = false;

                    objectApplied = null;
                    objectFilter = "";
                    objectChecked = false;
                    if (isNetworkAvailable()) {

                        binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().tvAllValue.setText(
                                context.getString(
                                        com.taltator.avtrackpro.vts.R.string.all));
                        binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().chkAllValue.setChecked(branchChecked);

                        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);


                        // Branches need a company. With no company selection, a toast asks for one
                        // and nothing is loaded.
                        String cmpId = companyAdapter.getCheckedSelection().getFirst();
                        if (cmpId == null) {
                            Toast.makeText(context, context.getString(
                                    com.taltator.avtrackpro.vts.R.string.please_select_company),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        loadBranches(cmpId);
                        return;
                    }
                    requestPermission();
                    return;
                }
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().tvFilterNoData.setVisibility(View.GONE);

                activeFilter = binding.liveTrackingFilter.filterBranchContainer;

                break;
            case com.taltator.avtrackpro.vts.R.id.layFilterGroupBy:
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                if (binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().groupFilterList.getVisibility() == View.GONE) {
                    // Groups use getSelection rather than getCheckedSelection, as the vehicle
                    // adapter does below.
                    groupFilter = groupAdapter.getSelection().getFirst();


                    groupApplied = null;
                    Editable text = binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().edFilterSearch.getText();
                    // Clears the search only when text is present; the company, branch and
                    // based-on cases instead assert that the text is not null.
                    if (text != null) {
                        text.clear();
                    }

                    objectApplied = null;
                    objectFilter = "";
                    objectChecked = false;
                    if (isNetworkAvailable()) {
                        binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().tvAllValue.setText(
                                context.getString(
                                        com.taltator.avtrackpro.vts.R.string.all));

                        binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().chkAllValue.setChecked(groupChecked);

                        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);


                        String cmpId = companyAdapter.getCheckedSelection().getFirst();
                        String branchId = branchAdapter.getCheckedSelection().getFirst();
                        // Loads whenever a company is selected, whether or not a branch is.
                        // Otherwise a toast asks for a company.
                        if (cmpId != null && branchId != null || cmpId != null) {
                            loadGroups(cmpId, branchId);
                            return;
                        }
                        Toast.makeText(context, context.getString(
                                com.taltator.avtrackpro.vts.R.string.please_select_company),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    requestPermission();
                    return;
                }
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().tvFilterNoData.setVisibility(View.GONE);

                activeFilter = binding.liveTrackingFilter.filterGroupByContainer;


                break;
            case com.taltator.avtrackpro.vts.R.id.layFilterObject:
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                // Taken before the open-or-closed check, so the vehicle snapshot is refreshed on
                // closing as well as on opening.
                objectFilter = objectAdapter.getSelection().getFirst();
                if (binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().groupFilterList.getVisibility() == View.GONE) {
                    // The vehicle row is the lowest level, so opening it resets no other row.
                    objectApplied = null;
                    Editable text = binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().edFilterSearch.getText();
                    if (text != null) {
                        text.clear();
                    }

                    if (isNetworkAvailable()) {
                        binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().tvAllValue.setText(
                                context.getString(
                                        com.taltator.avtrackpro.vts.R.string.all));

                        binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().chkAllValue.setChecked(objectChecked);

                        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);


                        String cmpId = companyAdapter.getCheckedSelection().getFirst();
                        String branchId = branchAdapter.getCheckedSelection().getFirst();
                        String groupId = groupAdapter.getSelection().getFirst();
                        // As with groups, a company selection alone is enough. Missing branch or
                        // group selections are passed along as they are.
                        if (cmpId != null && branchId != null && groupId != null || cmpId != null && branchId != null || cmpId != null) {
                            loadVehicles(cmpId, groupId, branchId);
                            return;
                        }
                        Toast.makeText(context, context.getString(
                                com.taltator.avtrackpro.vts.R.string.please_select_company),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    requestPermission();
                    return;
                }
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().tvFilterNoData.setVisibility(View.GONE);
                activeFilter = binding.liveTrackingFilter.filterObjectContainer;


                break;
            // The based-on row needs no network data, but opening it is still gated by the network
            // check.
            case com.taltator.avtrackpro.vts.R.id.layFilterBasedOn:
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                if (binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().groupFilterList.getVisibility() == View.GONE) {
                    // Read but not used further in this case; the row is refilled from
                    // basedOnItems below.
                    String checkedSelect = basedOnAdapter.getCheckedSelection().getFirst();
                    Editable text = binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().edFilterSearch.getText();
                    Intrinsics.checkNotNull(text);
                    text.clear();
                    if (isNetworkAvailable()) {
                        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().tvAllValue.setText(
                                context.getString(
                                        com.taltator.avtrackpro.vts.R.string.all));
                        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().chkAllValue.setChecked(basedOnChecked);
                        // The search field is hidden for this two-entry list.
                        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().searchLayout.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.GONE);
                        // The two fixed entries are loaded directly. The list then shows at once
                        // with Apply and Cancel hidden, as a successful network load would do.
                        basedOnAdapter.setItems(basedOnItems);
                        binding.liveTrackingFilter.progressBar.setVisibility(View.GONE);
                        binding.liveTrackingFilter.layButtons.setVisibility(View.GONE);
                        binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().groupFilterList.setVisibility(
                                View.VISIBLE);
                        return;
                    }
                    requestPermission();
                    return;
                }
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().tvFilterNoData.setVisibility(View.GONE);

                activeFilter = binding.liveTrackingFilter.filterBasedOnContainer;


                break;
            // Closes every list and dismisses, leaving the adapters and applied values untouched,
            // so reopening the dialog shows the same checks.
            case com.taltator.avtrackpro.vts.R.id.btnCancel:
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                dialog.dismiss();

                return;
            // Apply closes every list and reads each adapter's current selection, not the
            // snapshots, so a row that was never opened still sends whatever its adapter holds.
            // The dialog is not dismissed here.
            case com.taltator.avtrackpro.vts.R.id.btnApply:
                binding.liveTrackingFilter.layButtons.setVisibility(View.VISIBLE);
                binding.liveTrackingFilter.filterCompanyContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterBranchContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterGroupByContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterObjectContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                binding.liveTrackingFilter.filterBasedOnContainer.getBindingTracking().groupFilterList.setVisibility(View.GONE);
                companyApplied = companyAdapter.getCheckedSelection().getFirst();
                branchApplied = branchAdapter.getCheckedSelection().getFirst();
                groupApplied = groupAdapter.getSelection().getFirst();
                // The vehicle count is the size of the second part of the vehicle selection, and
                // both callbacks receive it.
                int selectedVehicleSize = objectAdapter.getSelection().getSecond().size();
                objectApplied = objectAdapter.getSelection().getFirst();
                basedOnId = basedOnAdapter.getCheckedSelection().getFirst();
                // Each callback is read into a local and skipped when unset.
                Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> function5 = this.applyCallback;
                if (function5 != null) {
                    String str = this.companyApplied;
                    String str2 = this.branchApplied;
                    String str3 = this.groupApplied;
                    String str4 = this.objectApplied;
                    function5.invoke(str, str2, str3, str4, selectedVehicleSize);
                }


                // The alternate callback repeats the company, branch and vehicle values but takes
                // basedOnId as its third argument.
                Function5<? super String, ? super String, ? super String, ? super String, ? super Integer, Unit> function5Alt = this.applyCallbackAlt;
                if (function5Alt != null) {
                    String str = this.companyApplied;
                    String str2 = this.branchApplied;
                    String str3 = this.basedOnId;
                    String str4 = this.objectApplied;
                    function5Alt.invoke(str, str2, str3, str4, selectedVehicleSize);
                }
                return;
            // Clicks from any other view id are ignored.
            default:
                return;
        }

        // Only the closing paths get here. Showing the inner list again undoes a no-data state
        // left by a search, so the next open starts with the list rather than the empty message.
        activeFilter.getBindingTracking().layFilterList.setVisibility(View.VISIBLE);
    }

    /**
     * Filters one row's adapter as the user types. filterType picks the container whose visibility
     * is updated and the cached list restored when the field is emptied. As an inner class it
     * reaches the dialog's binding, adapters and caches.
     */
    public final class SearchWatcher<T> implements TextWatcher {
        private final EditText searchField;
        private final BaseRecyclerAdapter<T, ?> adapter;
        private final int filterType;

        /**
         * Values 1 to 5 follow the constructor's mapping. Any other value updates the company
         * row's views and restores no list.
         */
        public SearchWatcher(int i, EditText editText, BaseRecyclerAdapter<T, ?> adapter) {
            Intrinsics.checkNotNullParameter(FilterDialog.this, "this$0");
            Intrinsics.checkNotNullParameter(editText, "mEditText");
            Intrinsics.checkNotNullParameter(adapter, "adapter");

            this.filterType = i;
            this.searchField = editText;
            this.adapter = adapter;
        }


        // Shows the list when the search has results, otherwise the empty message
        private static final void updateFilterVisibility(TrackingFilterContainer filterView,
                                                        int visible) {
            Intrinsics.checkNotNullParameter(filterView, "$filterView");
            filterView.getBindingTracking().layFilterList.setVisibility(View.VISIBLE);
            filterView.getBindingTracking().tvFilterNoData.setVisibility(View.GONE);
            // The callback passes how many items the filter kept. A result of 0 hides the list and
            // shows the no-data text; any other count leaves the list visible. Example: a query
            // matching no name gives 0.
            if (visible == 0) {
                filterView.getBindingTracking().layFilterList.setVisibility(View.GONE);
                filterView.getBindingTracking().tvFilterNoData.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Only afterTextChanged does any work; the other two watcher hooks just check their
         * argument.
         */
        @Override // android.text.TextWatcher
        public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(s, "s");

        }

        @Override // android.text.TextWatcher
        public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "s");
        }

        /**
         * Reads the field rather than the Editable passed in, and lowercases in the English
         * locale, the same way the filters lowercase names.
         */
        @Override // android.text.TextWatcher
        public void afterTextChanged(@NotNull Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
            TrackingFilterContainer filterView;
            String obj = this.searchField.getText().toString();
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            String lowerCase = obj.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            int i = this.filterType;

            if (i == 1) {
                filterView = binding.liveTrackingFilter.filterCompanyContainer;
            } else if (i == 2) {
                filterView = binding.liveTrackingFilter.filterBranchContainer;
            } else if (i == 3) {
                filterView = binding.liveTrackingFilter.filterGroupByContainer;
            } else if (i == 4) {
                filterView = binding.liveTrackingFilter.filterObjectContainer;
            } else if (i != 5) {
                filterView = binding.liveTrackingFilter.filterCompanyContainer;
            } else {
                filterView = binding.liveTrackingFilter.filterBasedOnContainer;
            }
            Intrinsics.checkNotNullExpressionValue(filterView, "when (filter) {\n        \u2026lterCompany\n            }");
            // Text that is not empty goes through the adapter's filter, and the visibility update
            // runs in its completion callback with the number of matches.
            if (!kotlin.text.StringsKt.equals(lowerCase, "", true)) {
                this.adapter.getFilter().filter(lowerCase, visible -> SearchWatcher.updateFilterVisibility(filterView, visible));
                return;
            }
            // Empty text skips filtering and refills this row's adapter from its cached full list,
            // then shows the list and hides the no-data text.
            if (this.filterType == 1) {
                companyAdapter.clear();
                companyAdapter.setItems(companies);

            } else if (this.filterType == 2) {
                branchAdapter.clear();
                branchAdapter.setItems(branches);

            } else if (this.filterType == 3) {
                groupAdapter.clear();
                groupAdapter.setItems(groups);

            } else if (this.filterType == 4) {
                objectAdapter.clear();
                objectAdapter.setItems(vehicles);

            } else if (this.filterType == 5) {
                basedOnAdapter.clear();
                basedOnAdapter.setItems(basedOnItems);
            }
            filterView.getBindingTracking().layFilterList.setVisibility(View.VISIBLE);
            filterView.getBindingTracking().tvFilterNoData.setVisibility(View.GONE);
        }
    }


    /**
     * Case-insensitive substring match on the company name; the query already arrives lowercased.
     * Example: "North Depot" becomes "north depot", which matches "dep". An empty name becomes ""
     * and matches only an empty query, and the watcher never sends one.
     */
    private static final class CompanyFilter implements Filter<CompanyItem> {
        @Override
        public boolean apply(@NotNull CompanyItem item, @NotNull String query) {
            String n;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(query, "query");
            boolean z = false;
            if (!(item.getCompanyName().length() == 0)) {
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                n = item.getCompanyName().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(n, "this as java.lang.String).toLowerCase(locale)");
            } else {
                n = "";
            }
            if (n.contains(query)) {
                z = true;
            }
            return z;
        }
    }

    /**
     * Same contains rule, applied to the lowercased branch name.
     */
    private static final class BranchFilter implements Filter<BranchItem> {
        @Override
        public boolean apply(@NotNull BranchItem item, @NotNull String query) {
            String n;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(query, "query");
            boolean z = false;
            if (!(item.getBranchName().length() == 0)) {
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                n = item.getBranchName().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(n, "this as java.lang.String).toLowerCase(locale)");
            } else {
                n = "";
            }
            if (n.contains(query)) {
                z = true;
            }
            return z;
        }
    }


    /**
     * Same contains rule, applied to the lowercased group name.
     */
    private static final class GroupFilter implements Filter<GroupItem> {
        @Override
        public boolean apply(@NotNull GroupItem item, @NotNull String query) {
            String n;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(query, "query");
            boolean z = false;
            if (!(item.getGroupName().length() == 0)) {
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                n = item.getGroupName().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(n, "this as java.lang.String).toLowerCase(locale)");
            } else {
                n = "";
            }
            if (n.contains(query)) {
                z = true;
            }
            return z;
        }
    }

    /**
     * Same contains rule, applied to the lowercased vehicle name.
     */
    private static final class VehicleFilter implements Filter<VehicleItem> {
        @Override
        public boolean apply(@NotNull VehicleItem item, @NotNull String query) {
            String n;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(query, "query");
            boolean z = false;
            if (!(item.getVehicleName().length() == 0)) {
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                n = item.getVehicleName().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(n, "this as java.lang.String).toLowerCase(locale)");
            } else {
                n = "";
            }
            if (n.contains(query)) {
                z = true;
            }
            return z;
        }
    }

    /**
     * Same contains rule, applied to the label of a based-on entry.
     */
    public static final class BasedOnFilter implements Filter<AddDeviceSpinnerItem> {
        @Override
        public boolean apply(@NotNull AddDeviceSpinnerItem item, @NotNull String query) {
            String n;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(query, "query");
            boolean z = false;
            if (!(item.getName().length() == 0)) {
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                n = item.getName().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(n, "this as java.lang.String).toLowerCase(locale)");
            } else {
                n = "";
            }
            if (n.contains(query)) {
                z = true;
            }
            return z;
        }
    }

    /**
     * Holds nothing: a private constructor and a marker overload that forwards to it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
