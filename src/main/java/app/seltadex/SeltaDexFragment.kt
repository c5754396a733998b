/*
 * Shows a sortable, searchable table of summary rows fetched from the service for a chosen date
 * range, with a slide-in panel for narrowing the results by company and branch. onViewCreated sets
 * up the date pickers, the table, its listeners and the filter views, then loads the table once
 * with the "Open" status. A menu tap opens the panel, which loads companies once. Checking
 * companies and pressing the branch button loads branches for those company ids, and applying
 * turns the checks into companyFilter and branchFilter before reloading with "Filter". The
 * fromDate and toDate calendars are changed in place by the picker listeners and read by every
 * load and by the detail screen, while typed search text filters the table locally and is applied
 * again after each load.
 */
package app.seltadex

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import api.ApiResponse
import app.common.ResponseObserver
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.table.TableAdapter
import app.ui.BaseFragment
import app.ui.binding.MasterSummaryBinding
import app.datepicker.DateTimePicker
import app.datepicker.DateSelectListener
import app.map.ReportConfig as Config
import app.map.Utils
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.masterreport.seltadex.MasterSeltaDexDetail
import com.taltator.flitrack.vts.models.BranchItem
import com.taltator.flitrack.vts.models.CompanyItem
import com.taltator.flitrack.vts.models.SeltaDexSummaryItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SeltaDexFragment() : BaseFragment<MasterSummaryBinding>(MasterSummaryBinding::inflate),
    View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {

    /**
     * Listeners built in initDatePickers and handed to the picker dialogs in onClick; they write
     * the picked date back into fromDate or toDate.
     */
    private lateinit var fromDatePicker: DateSelectListener
    private lateinit var toDatePicker: DateSelectListener
    /**
     * Owns the table rows; loadSummary clears and refills it, SeltaDexFilter filters it by the
     * search text, and the title click listener sorts it.
     */
    private lateinit var summaryAdapter: TableAdapter<SeltaDexSummaryItem>
    /**
     * Formats both date buttons; its pattern comes from the helper's date and time formats in
     * initDatePickers.
     */
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var fromDate: Calendar
    private lateinit var toDate: Calendar
    /**
     * Holds only the latest summary subscription, so onDestroyView can dispose an in-flight
     * summary request; each new loadSummary call replaces it.
     */
    private var disposable: Disposable? = null
    /**
     * Lowercased search text; loadSummary applies it again after new data arrives so the table
     * stays filtered.
     */
    private var searchText: String? = null
    /**
     * Rebuilt each time the panel opens, around the shared companyNames list, so loadCompanies can
     * refresh it through notifyDataSetChanged.
     */
    private var companyFilterAdapter: ArrayAdapter<*>? = null
    private var branchFilterAdapter: ArrayAdapter<*>? = null
    /**
     * companyIds and companyNames are parallel: index i of one matches index i of the other, and
     * index 0 always holds the "0" / "All" row once loaded; branchIds and branchNames follow the
     * same layout.
     */
    private val companyIds = ArrayList<String>()
    private val branchIds = ArrayList<String>()
    private val companyNames = ArrayList<String>()
    private val branchNames = ArrayList<String>()
    /**
     * Comma-separated checked rows, read back by restoreCheckedItems to check the same rows again
     * when a list is shown.
     */
    private var selectedCompanyIds: String? = ""
    private var selectedBranchIds: String? = ""
    /**
     * Id strings sent to the server as filters; companyFilter is only recomputed while it is
     * empty, so clearSelections must reset it before a new company choice takes effect.
     */
    private var companyFilter: String? = ""
    private var branchFilter: String? = ""
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_livetracking, menu)
    }

    override fun afterTextChanged(s: Editable) {
        // not used
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // not used
    }

    /**
     * Runs on every company row tap: resets both filters so the next apply reads the list again,
     * and empties the branch lists because branches belong to the companies chosen before.
     */
    private fun clearSelections() {
        selectedCompanyIds = ""
        selectedBranchIds = ""
        companyFilter = ""
        branchFilter = ""
        branchIds.clear()
        branchNames.clear()
        companyFilterAdapter?.notifyDataSetChanged()
        branchFilterAdapter?.notifyDataSetChanged()
    }

    /**
     * Both lists are collapsed and their arrows reset first, so the panel always opens with
     * neither list expanded.
     */
    private fun toggleFilterPanel() {

        binding!!.companyList.visibility = View.GONE
        binding!!.companyButton.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.down_arrow, 0
        )
        binding!!.branchList.visibility = View.GONE
        binding!!.branchButton.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.down_arrow, 0
        )

        //toggle filter panel on menu item select
        if (binding!!.filterPanel.visibility == View.VISIBLE) {
            binding!!.filterPanel.visibility = View.GONE
            binding!!.overlayImage.visibility = View.GONE
            // Moving the report back to 0 undoes the shift made when the panel was opened.
            setFilterTranslationX(0f)
        } else {
            binding!!.filterPanel.visibility = View.VISIBLE
            binding!!.overlayImage.visibility = View.VISIBLE
            // Shifts the report left by the panel's width so the panel does not cover it.
            setFilterTranslationX((-binding!!.filterPanel.width).toFloat())

            try {

                //load companies if not loaded yet

                if (isConnected()) {
                    // After the first load companyIds always holds at least the "All" id, so
                    // companies are fetched only once for this fragment.
                    if (companyIds.size == 0) {
                        loadCompanies()
                    }
                } else {
                    // With no connection the companies are not requested; the panel still opens
                    // with whatever names are already in the list.
                    hideKeyboard()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            //create and attach adapter to list
            val list =
                ArrayAdapter(requireContext(), R.layout.lay_live_track_filter, companyNames).also {
                    companyFilterAdapter = it
                }
            // Multiple choice lets several companies be checked at once, which onItemClick and
            // Utils.getCheckedItems rely on.
            binding!!.companyList.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            binding!!.companyList.adapter = list
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item opens or closes the filter panel; the item id is not checked.
        toggleFilterPanel()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending summary request from calling back into a destroyed view.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarSubtitle(getString(R.string.RAILWAY_EMPLOYEE_REPORT))
        setHasOptionsMenu(true)

        // Must run before the table and the first load, since loadSummary reads fromDate and
        // toDate, which are set there.
        initDatePickers()
        binding!!.searchBar.edSearch.addTextChangedListener(this)

        summaryAdapter = TableAdapter(
            binding!!.tableLayout,
            SeltaDexSummaryItem.getTitleItems(requireContext()),
            ArrayList(),
            resources.getString(R.string.master_report_employee_name)
        )
        // The first load uses the "Open" status with empty company and branch filters; later loads
        // from the apply buttons pass "Filter".
        loadSummary("Open")
        binding!!.fuelButton.visibility = View.GONE
        binding!!.fuelList.visibility = View.GONE
        binding!!.overlayImage.setOnClickListener(this)
        binding!!.companyButton.setOnClickListener(this)
        binding!!.branchButton.setOnClickListener(this)
        binding!!.applyButton.setOnClickListener(this)
        binding!!.companyList.onItemClickListener = this
        binding!!.branchList.onItemClickListener = this
        summaryAdapter.addFilters(SeltaDexFilter())
        // The column index follows the title order from getTitleItems: text columns compare
        // case-insensitively, columns 7 to 9 use their own compareTo, and any other index returns
        // -1.
        summaryAdapter.setTitleClickListener { index, _, _ ->
            summaryAdapter.sortColumn(index!!) { o1, o2 ->
                when (index) {
                    0 -> o1.employeeName.compareTo(o2.employeeName, true)
                    1 -> o1.deviceName.compareTo(o2.deviceName, true)
                    2 -> o1.routeName.compareTo(o2.routeName, true)
                    3 -> o1.status.compareTo(o2.status, true)
                    4 -> o1.actualStartTime.compareTo(o2.actualStartTime, true)
                    5 -> o1.startPoint.compareTo(o2.startPoint, true)
                    6 -> o1.endPoint.compareTo(o2.endPoint, true)
                    7 -> o1.actualTotalKm.compareTo(o2.actualTotalKm)
                    8 -> o1.avgSpeed.compareTo(o2.avgSpeed)
                    9 -> o1.stoppageCount.compareTo(o2.stoppageCount)
                    10 -> o1.visitedPoint.compareTo(o2.visitedPoint, true)
                    11 -> o1.nonVisitedPoint.compareTo(o2.nonVisitedPoint, true)
                    12 -> o1.device.compareTo(o2.device, true)
                    else -> -1
                }
            }
        }
        summaryAdapter.setItemClickListener { position, _ ->
            val item = summaryAdapter.getItem(position!!) as SeltaDexSummaryItem
            // A row whose detail start or end time is "--" opens nothing and only shows a toast.
            if (item.detailStartTime == "--" || item.detailEndTime == "--") {
                showToast(getString(R.string.no_data_avail))
                return@setItemClickListener
            }
            // The detail screen gets the row itself plus the current from and to calendars, so it
            // sees any dates picked after the last load.
            startActivity(
                Intent(
                    requireActivity(),
                    MasterSeltaDexDetail::class.java
                ).putExtra(Config.seltaDexSummaryData, item)
                    .putExtra(Config.fromDate, fromDate)
                    .putExtra(Config.toDate, toDate)
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both pickers start at the current choice and cap the date at the user's current time
            // from Utils.getUserCalendar.
            R.id.btnFromDate ->
                DateTimePicker.Builder(requireActivity().supportFragmentManager)
                    .setListener(fromDatePicker)
                    .setSelectedDate(fromDate.time)
                    .setMode(1)
                    .setUse12Hour(Utils.is12HourFormat(context))
                    .setMaxDate(Utils.getUserCalendar(requireContext()).time)
                    .setAccentColor(Color.parseColor("#1B9FCF"))
                    .build()
                    .show()

            R.id.btnToDate ->
                DateTimePicker.Builder(requireActivity().supportFragmentManager)
                    .setListener(toDatePicker)
                    .setSelectedDate(toDate.time)
                    .setMode(1)
                    .setUse12Hour(Utils.is12HourFormat(context))
                    .setMaxDate(Utils.getUserCalendar(requireContext()).time)
                    .setAccentColor(Color.parseColor("#1B9FCF"))
                    .build()
                    .show()
            R.id.btnApply -> {
                // Clearing the search first fires onTextChanged with empty text, so the table is
                // unfiltered before the reload.
                binding!!.searchBar.edSearch.setText("")
                // Nothing reloads if Utils.isDateRangeValid rejects the range.
                if (Utils.isDateRangeValid(fromDate, toDate, requireContext())) {
                    Utils.hideKeyboard(requireContext(), binding!!.searchBar.edSearch)
                    loadSummary("Filter")
                }
            }

            R.id.btnFilterApply -> {
                // A null companyFilter is left alone and sent as ""; an empty one is rebuilt from
                // the checked company rows, while a set one is kept as it is.
                if (companyFilter != null) if (companyFilter.equals("", true)) {
                    companyFilter = Utils.getCheckedItems(binding!!.companyList, companyIds)
                }
                // The branch filter is always rebuilt from the current checks, unlike the company
                // filter.
                branchFilter = Utils.getCheckedItems(binding!!.branchList, branchIds)
                binding!!.overlayImage.visibility = View.GONE
                binding!!.filterPanel.visibility = View.GONE
                setFilterTranslationX(0f)
                // Panel closes and the report moves back before the table reloads with both
                // filters.
                loadSummary("Filter")
            }

            // Opening the company list collapses the branch list so only one list is expanded at a
            // time.
            R.id.btnCompany -> {
                //show company list and hide branch list
                if (binding!!.companyList.visibility == View.GONE) {
                    binding!!.companyList.visibility = View.VISIBLE
                    binding!!.companyButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.rotatedrawable,
                        0
                    )

                    binding!!.branchList.visibility = View.GONE
                    binding!!.branchButton.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.down_arrow, 0
                    )

                    //restore selected items
                    restoreCheckedItems(selectedCompanyIds, binding!!.companyList)

                    //restore checked status
                    binding!!.companyList.setItemChecked(
                        0,
                        isItemCheckedFromIndex(binding!!.companyList, companyNames)
                    )
                } else {
                    // Collapsing the list also captures the company filter when it is still empty,
                    // so the apply button reuses it.
                    if (companyFilter.equals("", true)) {
                        companyFilter = Utils.getCheckedItems(binding!!.companyList, companyIds)
                    }
                    binding!!.companyList.visibility = View.GONE
                    binding!!.companyButton.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.down_arrow, 0
                    )
                }
            }

            R.id.btnBranch -> {
                // Checked company ids, read before any visibility change; they decide whether
                // branches may be loaded and are passed to loadBranches.
                val selectedCompCount = Utils.getCheckedItems(binding!!.companyList, companyIds)
                if (binding!!.branchList.visibility == View.VISIBLE) {
                    //hide list on click and set branch filter
                    branchFilter = Utils.getCheckedItems(binding!!.branchList, branchIds)
                    binding!!.branchList.visibility = View.GONE
                    binding!!.branchButton.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.down_arrow, 0
                    )
                } else {
                    //first select a company atleast
                    if (selectedCompCount.isNullOrEmpty()) {
                        binding!!.branchList.visibility = View.GONE
                        binding!!.branchButton.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.down_arrow, 0
                        )
                        Utils.showToastTopRight(
                            requireActivity(),
                            getString(R.string.please_select_company)
                        )
                    } else {
                        binding!!.companyList.visibility = View.GONE
                        binding!!.companyButton.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.down_arrow, 0
                        )
                        // The apply button is enabled once a company choice exists and branches
                        // are being fetched.
                        binding!!.applyButton.isEnabled = true
                        try {
                            loadBranches(selectedCompCount)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Tapping the overlay closes the panel without applying, so the filters stay as they
            // were before it opened.
            R.id.ivOverlay -> {
                binding!!.progressBar.visibility = View.GONE
                //hide filter panel if clicked outside of it anywhere
                binding!!.overlayImage.visibility = View.GONE
                binding!!.filterPanel.visibility = View.GONE
                setFilterTranslationX(0f)
            }
        }
    }

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // In multiple choice mode the tapped row's check state has already flipped before this
        // runs, so isItemChecked on row 0 gives its new state.
        when (parent.id) {
            R.id.lvCompany -> {
                clearSelections()
                // Row 0 is "All": unchecking it clears every row, checking it checks every row,
                // and tapping any other row unchecks it first.
                if (position == 0 && !binding!!.companyList.isItemChecked(0)) {
                    binding!!.companyList.clearChoices()
                    binding!!.companyList.requestLayout()
                } else if (position == 0) {
                    for (i in 0..<companyNames.size) {
                        binding!!.companyList.setItemChecked(i, true)
                    }
                } else {
                    binding!!.companyList.setItemChecked(0, false)
                }

                if (binding!!.companyList.checkedItemPositions != null) {
                    selectedCompanyIds = Utils.getCheckedItemsString(binding!!.companyList)
                }
                // Recomputes "All" from the other rows; for example, with "All" plus three
                // companies, checking rows 1, 2 and 3 one at a time checks row 0 on the third tap.
                binding!!.companyList.setItemChecked(
                    0,
                    isItemCheckedFromIndex(binding!!.companyList, companyNames)
                )
            }

            R.id.lvBranch -> {
                // Only branchFilter is reset here, so a later apply or collapse of the branch list
                // reads the checks again.
                branchFilter = ""
                if (position == 0 && !binding!!.branchList.isItemChecked(0)) {
                    binding!!.branchList.clearChoices()
                    binding!!.branchList.requestLayout()
                } else if (position == 0) {
                    for (i in 0..<branchNames.size) {
                        binding!!.branchList.setItemChecked(i, true)
                    }
                } else {
                    binding!!.branchList.setItemChecked(0, false)
                }
                if (binding!!.branchList.checkedItemPositions != null) {
                    selectedBranchIds = Utils.getCheckedItemsString(binding!!.branchList)
                }
                binding!!.branchList.setItemChecked(
                    0,
                    isItemCheckedFromIndex(binding!!.branchList, branchNames)
                )
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // Reads the box itself rather than s and lowercases it with an English locale so
            // matching does not depend on the device language.
            searchText = binding!!.searchBar.edSearch.text.toString().lowercase(Locale.ENGLISH)
            if (searchText != null) {
                // Filtering is done by SeltaDexFilter added in onViewCreated.
                summaryAdapter.filter.filter(searchText!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * sts is sent as the status argument: "Open" on first show and "Filter" from both apply
     * buttons.
     */
    private fun loadSummary(sts: String) {

        if (isConnected()) {
            setProgressVisible(true)
            // The table is emptied before the request, so old rows are gone while loading and stay
            // gone if the call fails; offline, nothing is cleared and only the keyboard is hidden.
            summaryAdapter.clearData()

            // Both calendars are sent as "dd-MM-yyyy HH:mm:ss" text, and null filters are sent as
            // "".
            vtsService.getSeltaDexSummary(
                "getSeltaDexSummary",
                helper.token,
                Utils.formatDate("dd-MM-yyyy HH:mm:ss", fromDate.timeInMillis),
                Utils.formatDate("dd-MM-yyyy HH:mm:ss", toDate.timeInMillis),
                companyFilter ?: "",
                branchFilter ?: "",
                sts,
                "2569",
                "Overview",
                helper.language,
                0
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ApiResponse<ArrayList<SeltaDexSummaryItem>>> {
                    override fun onError(e: Throwable) {
                        setProgressVisible(false)
                        showServerError()
                    }

                    override fun onComplete() {
                        // Nothing to do
                    }

                    // Kept so onDestroyView can dispose it; a newer load overwrites it.
                    override fun onSubscribe(d: Disposable) {
                        this@SeltaDexFragment.disposable = d
                    }

                    override fun onNext(apiResponse: ApiResponse<ArrayList<SeltaDexSummaryItem>>) {
                        setProgressVisible(false)
                        // Clears any earlier helper message before the result is handled.
                        helper.message = ""
                        // Only a "SUCCESS" status fills the table; any other status shows the
                        // server error and leaves the table empty.
                        if (apiResponse.status == "SUCCESS") {
                            summaryAdapter.addData(apiResponse.data!!)
                            // New rows are added unfiltered, so a non-empty search is applied
                            // again to hide rows that don't match.
                            if (searchText != null && !searchText.equals(
                                    "",
                                    true
                                )
                            ) {
                                summaryAdapter.filter.filter(searchText!!)
                            }
                        } else {
                            showServerError()
                        }
                    }
                })
        } else {
            hideKeyboard()
        }
    }

    /**
     * Rebuilds the branch lists from the service for the given company ids and shows them in a
     * fresh multiple choice adapter, or shows a toast when the answer is empty.
     */
    private fun loadBranches(companyIds: String) {
        binding!!.progressBar.visibility = View.VISIBLE
        try {
            vtsService.getBranch(
                "getBranch",
                helper.token,
                companyIds
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ResponseObserver<ApiResponse<java.util.ArrayList<BranchItem>>>(this) {
                    override fun handleResponse(apiResponse: ApiResponse<java.util.ArrayList<BranchItem>>) {
                        //clear old list
                        branchIds.clear()
                        branchNames.clear()
                        if (apiResponse.data != null) {
                            if (apiResponse.data!!.size > 0) {
                                // Row 0 is always "All" with id "0", matching the company list, so
                                // onItemClick and isItemCheckedFromIndex can treat row 0
                                // specially.
                                branchIds.add("0")
                                branchNames.add("All")

                                //first hide company list to avoid conflicting UI
                                binding!!.companyList.visibility = View.GONE
                                binding!!.branchList.visibility = View.VISIBLE
                                binding!!.branchButton.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.rotatedrawable,
                                    0
                                )

                                //add in list
                                for (item in apiResponse.data!!) {
                                    // A name already in the list gets one trailing space appended
                                    // so rows stay distinct by text; for example two branches
                                    // named "North" become "North" and "North ".
                                    var key = item.branchName
                                    if (branchNames.contains(key)) {
                                        key = "${item.branchName} "
                                    }
                                    branchNames.add(key)
                                    // Ids are added in the same order as names, keeping the two
                                    // lists aligned by index.
                                    branchIds.add(item.branchId.toString())
                                }
                                //refresh adapter
                                branchFilterAdapter = ArrayAdapter(
                                    requireContext(),
                                    R.layout.lay_live_track_filter,
                                    android.R.id.text1,
                                    branchNames
                                )


                                binding!!.branchList.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                // A new adapter is set on each load, which drops the list's
                                // previous checks before they are restored below.
                                binding!!.branchList.adapter = branchFilterAdapter

                                if (selectedCompanyIds != null) {
                                    // Checks the rows saved in selectedBranchIds again by matching
                                    // their text against the comma-separated pieces.
                                    restoreCheckedItems(
                                        selectedBranchIds,
                                        binding!!.branchList
                                    )
                                }
                                //check "All" when every branch is selected
                                binding!!.branchList.setItemChecked(
                                    0,
                                    isItemCheckedFromIndex(
                                        binding!!.branchList,
                                        branchNames
                                    )
                                )
                            } else {
                                // An empty branch list shows a toast at the end edge, 50 pixels
                                // in, and leaves the branch list collapsed.
                                val toast = Toast.makeText(
                                    requireContext(),
                                    getString(R.string.no_branch_available), Toast.LENGTH_SHORT
                                )
                                toast.setGravity(Gravity.END, 50, 0)
                                toast.show()
                                binding!!.branchButton.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.down_arrow,
                                    0
                                )
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // The progress bar is hidden on completion, whether or not branches were
                        // found.
                        binding!!.progressBar.visibility = View.GONE
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads company names and ids into the shared lists and opens the panel with the company list
     * shown; the adapter set up in toggleFilterPanel then shows them.
     */
    private fun loadCompanies() {
        binding!!.progressBar.visibility = View.VISIBLE
        try {
            vtsService.getCompany(
                "getCompany",
                helper.token,
                null
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ApiResponse<ArrayList<CompanyItem>>>(this) {
                    override fun handleResponse(apiResponse: ApiResponse<ArrayList<CompanyItem>>) {
                        try {
                            // The panel and overlay are shown here as well, so they are visible
                            // once the answer arrives.
                            binding!!.companyList.visibility = View.VISIBLE
                            binding!!.overlayImage.visibility = View.VISIBLE
                            binding!!.progressBar.visibility = View.INVISIBLE
                            binding!!.filterPanel.visibility = View.VISIBLE

                            //clear old list
                            companyNames.clear()
                            companyIds.clear()

                            // "All" with id "0" is added even when data is null, so after any
                            // answer the list holds at least one row.
                            companyIds.add("0")
                            companyNames.add("All")
                            //add in list
                            if (apiResponse.data != null) {
                                for (item in apiResponse.data!!) {
                                    // Same trailing-space rule as branches so each row's text is
                                    // distinct.
                                    var key = item.companyName
                                    if (companyNames.contains(key)) {
                                        key = "${item.companyName} "
                                    }
                                    companyNames.add(key)
                                    companyIds.add(item.companyId.toString())
                                }
                            }
                            companyFilterAdapter?.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // INVISIBLE here, where loadBranches uses GONE.
                        binding!!.progressBar.visibility = View.INVISIBLE
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initDatePickers() {
        // Both ends start at the user's current time; zeroing hour, minute and second below moves
        // fromDate to the start of that day, so the default range is from midnight until now.
        fromDate = Utils.getUserCalendar(requireContext())
        toDate = Utils.getUserCalendar(requireContext())
        // The pattern passed to Utils.getDateFormat has the helper's date format and time format
        // on separate lines.
        dateFormat = Utils.getDateFormat(
            requireContext(),
            """
     ${helper.dateFormat}
     ${helper.timeFormat}
     """.trimIndent()
        )
        fromDate[Calendar.SECOND] = 0
        fromDate[Calendar.MINUTE] = 0
        fromDate[Calendar.HOUR_OF_DAY] = 0
        binding!!.dateRange.fromDateButton.setText(dateFormat.format(fromDate.time))
        binding!!.dateRange.toDateButton.setText(dateFormat.format(toDate.time))
        //set date
        toDatePicker = object : DateSelectListener {
            // The shared calendar is changed in place, so later loads and the detail intent see
            // the new value; the range is checked only when the apply button is pressed.
            override fun onDateSelected(date: Date) {
                if (this@SeltaDexFragment.toDate != null) {
                    this@SeltaDexFragment.toDate.setTime(date)
                }
                binding!!.dateRange.toDateButton.setText(
                    dateFormat.format(
                        date
                    )
                )
            }
        }

        fromDatePicker = object : DateSelectListener {
            override fun onDateSelected(date: Date) {
                if (this@SeltaDexFragment.fromDate != null) {
                    this@SeltaDexFragment.fromDate.setTime(date)
                }
                binding!!.dateRange.fromDateButton.setText(
                    dateFormat.format(
                        date
                    )
                )

            }
        }

        // All three buttons share onClick, which picks the action by view id.
        binding!!.dateRange.fromDateButton.setOnClickListener(this)
        binding!!.dateRange.toDateButton.setOnClickListener(this)
        binding!!.dateRange.applyButton.setOnClickListener(this)
    }

    //function to restore checked items on filter panel show
    private fun restoreCheckedItems(str: String?, listView: ListView?) {
        // Splits on commas and checks each row whose shown text equals one of the pieces,
        // unchecking all others; for example "A,B" against rows All, A, B, C checks rows 1 and 2
        // only. str must not be null.
        val items = Regex(",").split(str!!, 0).toTypedArray()
        val list = listOf(*items)
        val count = listView!!.adapter.count
        for (i in 0..<count) {
            val checkedText = listView.adapter.getItem(i) as String
            if (list.contains(checkedText)) {
                listView.setItemChecked(i, true)
            } else listView.setItemChecked(i, false)
        }
    }

    //function to check whole list were select
    private fun isItemCheckedFromIndex(listView: ListView?, list: ArrayList<String>): Boolean {
        // Skips row 0 and returns true only if rows 1 to the end are all checked; for example,
        // with "All" plus rows 1 and 2 both checked it gives true, and with only the "All" row or
        // an empty list it gives false.
        var flag = false
        if (list.size > 0) {
            for (i in 1..<list.size) {
                flag = listView!!.isItemChecked(i)
                if (!flag) break
            }
        }
        return flag
    }

    /**
     * Moves only the report container; the filter panel itself is shown or hidden by the callers.
     */
    private fun setFilterTranslationX(value: Float) {
        binding!!.reportContainer.translationX = value
    }
}
