/*
 * Shows a vehicle list fetched from the server, ordered by expiry status, with a search box and a
 * status filter dialog. onViewCreated calls setupViews, which reads an optional preselected filter
 * from the arguments, builds the adapters and dialog, sets up the support button and then calls
 * loadVehicles. The response is grouped by status and kept in alTempList as the master copy, and
 * filterList then applies selectedFilter to it. filterList always rebuilds the shown list from
 * that master copy by status ids and then reapplies the current search text; the dialog's apply
 * button calls it again with the newly chosen ids.
 */
package dortebex

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.main.SupportContactActivity
import com.taltator.flitrack.vts.main.SupportNormalUserActivity
import com.taltator.flitrack.vts.models.ExpiryFilterItem
import com.taltator.flitrack.vts.models.ExpiryVehicleItem
import adapters.ExpiryFilterAdapter
import adapters.ExpiryVehicleAdapter
import app.common.RequestBuilder
import app.common.ResponseObserver
import app.map.MapScreenHelper
import app.map.ReportConfig
import app.ui.BaseFragment
import app.ui.BaseRecyclerAdapter
import app.ui.binding.FragmentDorteBexBinding
import app.ui.binding.LayDorteBexDialogBinding
import api.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Lists vehicles by their expiry state, with a search box and a status filter dialog. */
class DorteBexFragment : BaseFragment<FragmentDorteBexBinding>(FragmentDorteBexBinding::inflate),
    TextWatcher, View.OnClickListener {
    /**
     * "-1" means every status is shown; otherwise it holds status ids as comma-separated strings,
     * such as "0,2".
     */
    private var selectedFilter = "-1" //default selected
    /**
     * Master copy of every loaded vehicle in display order; filterList rebuilds from it, so a
     * narrower filter never loses items for a later, wider one.
     */
    private lateinit var alTempList: ArrayList<ExpiryVehicleItem>

    private lateinit var adapter: ExpiryVehicleAdapter
    private lateinit var filterAdapter: ExpiryFilterAdapter

    private lateinit var dialogBinding: LayDorteBexDialogBinding
    private lateinit var filterDialog: AlertDialog
    /**
     * Together with allFlag, sets the initial checked state of the filter entries in
     * buildFilterItems: by default every entry is checked, while a preselection from the arguments
     * leaves only Expired checked.
     */
    private var expiredFlag: Boolean = true
    private var allFlag: Boolean = true

    /**
     * Gives the adapter's text filter the vehicle name of each item, so the search box matches on
     * that name.
     */
    class VehicleLabelProvider : BaseRecyclerAdapter.TextExtractor<ExpiryVehicleItem> {
        override fun extract(item: ExpiryVehicleItem): String {
            return item.vehicle
        }
    }

    /**
     * Uses binding, so it must run after the view exists; arguments are read first because
     * buildFilterItems uses the flags they set.
     */
    fun setupViews() {
        val bundle = arguments
        if (bundle != null) {
            bundle.getString(ReportConfig.expiryVehicleItem)?.let { id ->
                selectedFilter = id //default selected
                expiredFlag = true
                allFlag = false
            }

        }

        // The dialog is built once and reused; it cannot be cancelled, so it closes only through
        // the apply or cancel buttons handled in onClick.
        filterDialog = AlertDialog.Builder(requireContext(), R.style.AlerDialogTheme).create()
        dialogBinding = LayDorteBexDialogBinding.inflate(layoutInflater)
        filterDialog.setView(dialogBinding.root)
        filterDialog.setCancelable(false)
        alTempList = arrayListOf()
        adapter = ExpiryVehicleAdapter()
        binding.rvVehicleList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvVehicleList.adapter = adapter
        // The fragment is its own TextWatcher, so each edit runs onTextChanged.
        binding.panelSearchView.searchEdit.addTextChangedListener(this)
        adapter.addFilters(VehicleLabelProvider())

        filterAdapter = ExpiryFilterAdapter()
        dialogBinding.filterList.adapter = filterAdapter
        filterAdapter.setItems(buildFilterItems())

        binding.btnSupport.setOnClickListener {
            if (!isConnected()) {
                hideKeyboard()
                return@setOnClickListener
            }

            // Level 2 opens the contact screen with the distributor flag false; when neither
            // earlier branch matches, the normal-user screen opens only if a parent user exists,
            // otherwise the click starts nothing.
            val intent = if (helper.getUserLevelRights() == 2) {
                Intent(requireActivity(), SupportContactActivity::class.java)
                    .putExtra(ReportConfig.distributorSupportKey, false)
            } else if(helper.getUserLevelRights() > 2 && "com.example.fleet.app" == "com.example.partner.app"){
                Intent(requireActivity(), SupportContactActivity::class.java)
                    .putExtra(ReportConfig.distributorSupportKey, true)
            } else {
                if (!helper.hasParentUser()) {
                    return@setOnClickListener
                }
                Intent(requireActivity(), SupportNormalUserActivity::class.java)
            }
            startActivity(intent)
        }

        // Shown for level 2, or when a parent user has a mobile or email longer than one
        // character; a mobile of "9" alone does not count.
        if (helper.getUserLevelRights() == 2 || "com.example.fleet.app" == "com.example.partner.app" ||
            (helper.hasParentUser() && (helper.getParentMobile().length > 1 || helper.getParentEmail().length > 1))
        )
            binding.btnSupport.visibility = View.VISIBLE
        else
            binding.btnSupport.visibility = View.GONE

        // Called last, so the adapters and alTempList exist before any response arrives.
        loadVehicles()
    }

    private fun loadVehicles() {
        if (!isConnected()) {
            hideKeyboard()
            return
        }
        showProgress()
        // The catch covers only exceptions thrown while building the request and subscribing; it
        // hides the loading indicator and shows a server error message.
        try {
            // The request runs on the io scheduler and the result is delivered on the main thread,
            // where the adapter can be changed.
            vtsService.getDorteBexList(
                RequestBuilder.createRequest(
                    Pair("user_id", helper.getUserId()),
                    Pair("project_id", helper.getProjectId())
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ApiResponse<ArrayList<ExpiryVehicleItem>>>(this) {
                    override fun handleResponse(response: ApiResponse<ArrayList<ExpiryVehicleItem>>) {
                        // A null response or null data leaves the list unchanged.
                        response?.getData()?.let { vehicles ->
                            val alExpiredVehicles = arrayListOf<ExpiryVehicleItem>()
                            val alExpiringVehicles = arrayListOf<ExpiryVehicleItem>()
                            val alActiveVehicles = arrayListOf<ExpiryVehicleItem>()
                            Log.e("TAG", "onSuccess: size - ${vehicles.size}")
                            for (expVehicle in vehicles) {
                                // Statuses other than 0, 1 and 2 go into none of the lists, so
                                // those vehicles are never shown.
                                when (expVehicle.expiryStatus) {
                                    0 ->
                                        alExpiredVehicles.add(expVehicle)
                                    1 ->
                                        alActiveVehicles.add(expVehicle)
                                    2 ->
                                        alExpiringVehicles.add(expVehicle)
                                }
                            }

                            // Order is expired, then status 2, then active: statuses [1, 0, 2]
                            // display as [0, 2, 1].
                            val alTemp = arrayListOf<ExpiryVehicleItem>()
                            alTemp.addAll(alExpiredVehicles)
                            alTemp.addAll(alExpiringVehicles)
                            alTemp.addAll(alActiveVehicles)

                            alTempList.addAll(alTemp)
                            adapter.setItems(alTemp)

                            // Applies the current filter straight away, so a preselection from the
                            // arguments takes effect; this replaces the items just set.
                            filterList(selectedFilter)
                        }
                    }
                })
        } catch (e: Exception) {
            hideLoading()
            e.printStackTrace()
            showToast(getString(R.string.oops_something_wrong_server))
        }
    }

    /**
     * The ids match the expiryStatus codes, with -1 for All; status 2 is labelled as an inactive
     * licence.
     */
    private fun buildFilterItems() = ArrayList<ExpiryFilterItem>().apply {
        add(ExpiryFilterItem(getString(R.string.all), -1, allFlag))
        add(ExpiryFilterItem(getString(R.string.expired), 0, expiredFlag))
        add(ExpiryFilterItem(getString(R.string.inactive_license), 2, allFlag))
        add(ExpiryFilterItem(getString(R.string.active), 1, allFlag))
    }

    private fun showFilterDialog() {
        // onClick tells the two buttons apart by view id.
        dialogBinding.applyFilterButton.setOnClickListener(this)
        dialogBinding.cancelFilterButton.setOnClickListener(this)
        filterDialog.show()
    }

    /**
     * A first id of "-1" shows everything whatever follows, so "-1,0" shows all statuses.
     * Otherwise "0,2," splits to ["0","2",""], is cut to ["0","2"], and each vehicle is kept when
     * its status as a string is in that list.
     */
    private fun filterList(filterId: String) {
        val alTemp = arrayListOf<ExpiryVehicleItem>()

        val alFilterId = filterId.split(",")
        if (alFilterId[0] == "-1") {
            alTemp.addAll(alTempList)
        } else {
            // trailing empty entries are dropped
            val alSplit = filterId.split(",".toRegex())
            val lastStringIdx =
                alSplit.indexOfLast { s -> s.isNotEmpty() }

            // When no entry is non-empty, for example an empty filterId, the list is empty and no
            // vehicle matches.
            val alFilter = listOf(
                *(if (lastStringIdx >= 0)
                    alSplit.subList(0, lastStringIdx + 1)
                else
                    emptyList()).toTypedArray()
            )
            for (vehicleItem in alTempList) {
                if (alFilter.contains(vehicleItem.expiryStatus.toString())) {
                    alTemp.add(vehicleItem)
                }
            }

        }

        // After the items are replaced, the current search text is reapplied so the search box and
        // the list stay consistent.
        adapter.clear()
        adapter.setItems(alTemp)
        if (!binding.panelSearchView.searchEdit.text.isNullOrEmpty()) adapter.filter.filter(binding.panelSearchView.searchEdit.text)

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Filters whatever items the adapter currently holds, so the search narrows the
     * status-filtered list; failures are only printed.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            adapter.filter.filter(sequence)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    /**
     * The call still falls through to the superclass result for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> showFilterDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reuses the live tracking menu with its setting item hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_livetracking, menu)
        menu.findItem(R.id.menu_setting).isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarSubtitle(getString(R.string.vehicle_expiry))
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        setupViews()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnApplyFilter -> {
                // The selected ids are parsed by filterList as comma-separated status ids.
                filterList(filterAdapter.getSelectedIds())
                try {
                    // A failure to hide the keyboard is only printed, so the dialog still closes.
                    MapScreenHelper.hideKeyboard(requireContext(), dialogBinding.applyFilterButton)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                filterDialog.dismiss()
            }
            R.id.btnCancelFilter -> {
                // Closes without calling filterList, so the list keeps its current filter.
                filterDialog.dismiss()
            }
        }
    }

}
