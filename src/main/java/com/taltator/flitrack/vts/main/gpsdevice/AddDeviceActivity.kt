/*
 * Runs a form that registers a new GPS device together with its vehicle, its owner hierarchy and
 * its port mapping, and then sends it to the server. On creation a single combined call fills the
 * device model, vehicle model, reseller and company lists. The session's user type decides whether
 * reseller and company are fixed or picked by the user. Spinner choices then cascade: a reseller
 * loads companies, device models and themes; a company loads branches and users; a clicked device
 * model loads port specifications into a bottom sheet. The chosen ids live in the activity's
 * fields, which the save menu checks and SaveDeviceRequest reads on a background dispatcher.
 * Attachments in ReportConfig's shared list are stamped with the new vehicle id, stored, and
 * handed to a sync service before the screen closes.
 */
package com.taltator.flitrack.vts.main.gpsdevice

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Spinner
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.gson.JsonObject
import com.taltator.avtrackpro.vts.R
import adapters.AddDeviceSpinnerAdapter
import adapters.DeviceModelAdapter
import adapters.PortAllocationAdapter
import api.ApiConfig
import api.ApiResponse
import api.DashboardResponse
import app.common.ResponseObserver
import app.map.MapScreenHelper as KeyboardUtils
import app.map.NetworkDialogHelper
import app.map.ReportConfig
import app.ui.BaseActivity
import app.ui.binding.AddDeviceActivityBinding
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.flitrack.vts.models.DefaultItem
import com.taltator.flitrack.vts.models.PortAllocationItem
import com.taltator.flitrack.vts.models.ProjectFilterItem
import com.taltator.flitrack.vts.models.TimeZoneBean
import com.taltator.flitrack.vts.widgets.LockableBottomSheetBehavior
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import com.taltator.flitrack.vts.service.ObjectDocumentSyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.reactivex.Observer
import io.reactivex.SingleObserver
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Acts as its own listener for spinner selections, device-model suggestion clicks and device-model
 * text changes. onClick is empty, so view clicks arrive through onMyButtonClick or through lambdas
 * set in onCreate. Several fields are internal so that SaveDeviceRequest, which holds a reference
 * to this activity, can read the current selection when it runs.
 */
class AddDeviceActivity : BaseActivity<AddDeviceActivityBinding>(BindingInflater),
    AdapterView.OnItemSelectedListener, View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

    /**
     * One adapter per spinner. Each is created in onCreate before any server call is made, because
     * the loaders fill them through setItems with non-null assertions.
     */
    private var resellerAdapter: AddDeviceSpinnerAdapter? = null
    internal var branchAdapter: AddDeviceSpinnerAdapter? = null
    private var companyAdapter: AddDeviceSpinnerAdapter? = null
    internal var themeAdapter: AddDeviceSpinnerAdapter? = null
    internal var userAdapter: AddDeviceSpinnerAdapter? = null
    private var context: Context? = null
    internal var portAdapter: PortAllocationAdapter? = null

    /**
     * Reseller id kept as text. onCreate seeds it from the session. Reseller and company admin
     * users get it overwritten from RESELLERDATA. Choosing the reseller spinner's Select entry
     * turns it into "0", because that entry carries id 0.
     */
    internal var resellerId: String? = null
    /**
     * Selected company id. It is 0 while nothing real is chosen, because both the Select and the
     * Add new entries carry id 0.
     */
    internal var companyId: Int = 0
    /**
     * Selected branch id, set on every branch selection. It is 0 for the Select and Add new
     * entries, so a new branch is identified only by the typed name in edBranch.
     */
    internal var branchId: Int = 0
    /**
     * Selected user id. onItemSelected writes 0 explicitly when the Select entry is chosen.
     */
    internal var userId: Int = 0
    private var userGroupAdapter: AddDeviceSpinnerAdapter? = null
    internal var userGroupId: Int = 0
    private var vehicleModelAdapter: AddDeviceSpinnerAdapter? = null
    internal var vehicleModelId: Int = 0
    /**
     * Device model id. It is set only when a suggestion is clicked in onItemClick, never from
     * typed text, so it can keep an earlier value after the field is edited.
     */
    internal var deviceModelId: Int = 0
    /**
     * Assigned in onCreate. PortSheetCallback, onBackPressed and onMyButtonClick all read it, so
     * none of them may run before onCreate has set it.
     */
    internal lateinit var portBottomSheet: BottomSheetBehavior<*>
    internal var themeId: Int = 0
    internal var timeZoneAdapter: AddDeviceSpinnerAdapter? = null
    internal var projectClassAdapter: AddDeviceSpinnerAdapter? = null
    /**
     * Holds one entry per port property of the chosen device model. loadPortSpecification rebuilds
     * it, and onTextChanged empties it when the device model field is cleared.
     */
    internal var portAllocationItems: ArrayList<PortAllocationItem>? = null
    private var deviceModelAdapter: DeviceModelAdapter? = null
    /**
     * Name of the suggestion that was last clicked. Saving and opening the port sheet compare the
     * trimmed field text against it, so text that was typed or edited without picking a suggestion
     * is refused.
     */
    private var selectedDeviceModel = ""
    private var calendar: Calendar? = null
    /**
     * The display format follows the session's date format. The API format fixes the time part to
     * midnight, and both are applied to the same calendar in onClickExpireDate.
     */
    private var displayDateFormat: SimpleDateFormat? = null
    private var apiDateFormat: SimpleDateFormat? = null
    /**
     * Stays null unless a date is picked, and becomes null again when the licence box is
     * unchecked.
     */
    internal var expireDate: String? = null
    /**
     * Registered as a property initializer, which meets Android's rule that result launchers are
     * registered before the activity starts. Whatever result comes back, it recounts the
     * non-deleted attachments in the shared list and shows that count.
     */
    internal val documentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val filteredList = ReportConfig.instance.attachmentList.filterNot { it.isDeleted }
        binding.tvDocuments.text=filteredList.size.toString()
    }

    companion object {}

    /**
     * Maps a spinner to its adapter by view id and returns the name at the position. Any id not
     * listed, including the vehicle model spinner, falls through to vehicleModelAdapter. Callers
     * compare names instead of ids because Select and Add new both carry id 0. The non-null
     * assertions throw if the adapter or the name is missing.
     */
    private fun getSpinnerItemName(pSpinner: Spinner, position: Int): String {

        return when (pSpinner.id) {

            R.id.sp_reseller -> resellerAdapter?.getItem(position)?.name!!
            R.id.sp_company -> companyAdapter?.getItem(position)?.name!!
            R.id.sp_branch -> branchAdapter?.getItem(position)?.name!!
            R.id.sp_user -> userAdapter?.getItem(position)?.name!!
            R.id.sp_project_clasification -> projectClassAdapter?.getItem(position)?.name!!
            else -> vehicleModelAdapter?.getItem(position)?.name!!
        }
    }

    /**
     * Requests the users for the current reseller, company and branch. On SUCCESS the user spinner
     * gets Select first, followed by one entry per record built from USERID and USERNAME. A
     * missing body or a non-success result shows the server message. A record that fails to parse
     * shows "error". A network failure shows the server message.
     */
    internal fun loadUsers(): Unit = try {
        vtsService.getUsers("getUsers",resellerId,companyId.toString(),branchId.toString()).enqueue(object : Callback<DashboardResponse?> {
            override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {
                showMessage(getString(R.string.oops_something_wrong_server))
            }

            override fun onResponse(call: Call<DashboardResponse?>, response: Response<DashboardResponse?>) {

                try {
                    val apiResponse: DashboardResponse? = response.body()
                    val msg: String
                    if (apiResponse != null) {
                        if (apiResponse.result == "SUCCESS") {

                            // Putting Select at position 0 with id 0 means the spinner's default
                            // selection maps userId to 0.
                            val list = ArrayList<AddDeviceSpinnerItem>()
                            list.add(
                                AddDeviceSpinnerItem(
                                    0,
                                    getString(R.string.select)
                                )
                            )

                            apiResponse.data?.let {
                                for (i in it.indices) {

                                    val record = it[i]

                                    list.add(
                                        AddDeviceSpinnerItem(
                                            record.get("USERID").asInt,
                                            record.get("USERNAME").asString
                                        )
                                    )

                                }
                            }

                            userAdapter!!.setItems(list)
                            // This return skips the shared showMessage below, so only the two
                            // failure branches reach it. The same pattern closes the other
                            // Retrofit callbacks in this class.
                            return

                        } else msg =
                            getString(R.string.oops_something_wrong_server)
                    } else msg = getString(R.string.oops_something_wrong_server)

                    showMessage(msg)

                } catch (e: Exception) {
                    showMessage("error")
                    e.printStackTrace()
                }

            }
        })
    } catch (e: Exception) {
        e.printStackTrace()
    } as Unit

    /**
     * Requests the branches (locations) of the current company and replaces the branch spinner's
     * items. The list is always Select at index 0, Add new at index 1, and then the locations. For
     * example, a response with two locations gives four entries, and choosing index 1 opens the
     * new branch name panel.
     */
    internal fun loadLocations() {

        vtsService.getLocation("getLocation", companyId.toString()).enqueue(object :
            Callback<DashboardResponse?> {
            override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {
                showMessage(getString(R.string.oops_something_wrong_server))
            }

            override fun onResponse(call: Call<DashboardResponse?>, response: Response<DashboardResponse?>) {

                try {
                    val apiResponse: DashboardResponse? = response.body()
                    val msg: String

                    if (apiResponse != null) {
                        if (apiResponse.result == "SUCCESS") {

                            val branchList = ArrayList<AddDeviceSpinnerItem>()

                            // Both fixed entries carry id 0, so onItemSelected and the save checks
                            // tell them apart by their display names.
                            branchList.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
                            branchList.add(AddDeviceSpinnerItem(0, resources.getString(R.string.add_new)))

                            apiResponse.data?.let {
                                for (i in it.indices) {

                                    val record = it[i]

                                    branchList.add(
                                        AddDeviceSpinnerItem(
                                            record.get("LOCATIONID").asInt,
                                            record.get("LOCATIONNAME").asString
                                        )
                                    )

                                }
                            }

                            branchAdapter!!.setItems(branchList)
                            return

                        } else msg =
                            getString(R.string.oops_something_wrong_server)
                    } else msg = getString(R.string.oops_something_wrong_server)

                    showMessage(msg)

                } catch (e: Exception) {
                    showMessage("error")
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Requests the companies visible to the session user under the current reseller. Progress is
     * hidden first in both callbacks. A successful result is passed to setCompanies as the string
     * form of the data list. Here an exception is only printed, with no message shown, unlike the
     * sibling loaders.
     */
    private fun loadCompany() {
        toggleProgress(true)
        vtsService.getCompanyCall("getCompany",sessionStore.userId,resellerId.toString())!!
            .enqueue(object : Callback<DashboardResponse?> {
                override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {
                    toggleProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(
                    call: Call<DashboardResponse?>,
                    response: Response<DashboardResponse?>
                ) {
                    try {
                        toggleProgress(false)
                        val apiResponse: DashboardResponse? = response.body()
                        val msg: String

                        if (apiResponse != null) {
                            if (apiResponse.result == "SUCCESS") {
                                // setCompanies parses this text as a JSON array. If data is null
                                // the text is "null", which JSONArray rejects; setCompanies
                                // catches that, and the company adapter then stays as the reseller
                                // handler left it, already cleared.
                                setCompanies(apiResponse.data.toString())
                                return
                            } else msg =
                                getString(R.string.oops_something_wrong_server)
                        } else msg = getString(R.string.oops_something_wrong_server)

                        showMessage(msg)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Reloads the device model suggestions for the current reseller. setDeviceModels also empties
     * the device model field, so any port data from an earlier model is dropped through
     * onTextChanged.
     */
    private fun loadGpsDeviceModel() {
        toggleProgress(true)
        vtsService.getGpsDeviceModel("getGPSDeviceModel", resellerId)
            .enqueue(object : Callback<DashboardResponse?> {
                override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {
                    toggleProgress(false)
                    this@AddDeviceActivity.showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(
                    call: Call<DashboardResponse?>,
                    response: Response<DashboardResponse?>
                ) {

                    toggleProgress(false)

                    try {
                        val apiResponse: DashboardResponse? = response.body()
                        val msg: String

                        if (apiResponse != null) {
                            if (apiResponse.result == "SUCCESS") {

                                val data = apiResponse.data.toString()

                                setDeviceModels(data)
                                return
                            } else msg =
                                getString(R.string.oops_something_wrong_server)
                        } else msg = getString(R.string.oops_something_wrong_server)

                        showMessage(msg)

                    } catch (e: Exception) {
                        showMessage("error")
                        e.printStackTrace()
                    }

                }

            })

    }

    /**
     * Loads the first-screen data in one Rx call. The work runs on the io scheduler and the
     * results arrive on the main thread. The fixed "Open", "1131" and "Detail" arguments describe
     * the form. The first record of the response carries four nested JSON fields, and onNext
     * splits them out to fill the device models, vehicle models, resellers and companies.
     */
    private fun loadDeviceModelData() {
        toggleProgress(true)
        vtsService.getDeviceModelData(
            "getGpsDeviceResellerDeviceModelVehicleModel",
            sessionStore.userId,
            sessionStore.reSellerId,
            "Open",
            "1131",
            "Detail",
            0,
            sessionStore.subAction
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<DashboardResponse> {
                public override fun onComplete() {
                    toggleProgress(false)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e1: Throwable) {
                    toggleProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onNext(apiResult: DashboardResponse) {
                    toggleProgress(false)

                    try {
                        if (apiResult.result == "SUCCESS") {
                            val response = apiResult.data

                            if (response != null) {
                                // Only the first record is used. An empty list fills nothing, but
                                // the spinner listeners below are still attached.
                                if (response.isNotEmpty()) {

                                    val data = response[0]
                                    val deviceModelsData =
                                        data.get("DEVICEMODELDATA").toString()
                                    val resellerData = data.get("RESELLERDATA").toString()
                                    val vehicleModelData =
                                        data.get("VEHICLEMODELDATA").toString()
                                    val companyData =
                                        data.get("COMPANYDATA").toString()

                                    // setup device models
                                    setDeviceModels(deviceModelsData)

                                    // setup vehicle models
                                    setVehicleModels(vehicleModelData)

                                    // setup resellers

                                    if (sessionStore.userType == "reseller" || sessionStore.userType == "company admin") {

                                        // getJSONObject(0) throws on an empty array. The catch
                                        // below then shows "error" and skips the company setup
                                        // that follows.
                                        val jsonArray = JSONArray(resellerData)

                                        resellerId = jsonArray.getJSONObject(0).getString(
                                            "RESELLERID"
                                        )
                                        loadTheme()

                                    } else {
                                        binding.panelReseller.visibility=View.VISIBLE
                                        binding.panelCompany.visibility=View.VISIBLE
                                        // setup resellers
                                        setResellers(resellerData)

                                    }

                                    // setup company data

                                    if (sessionStore.userType == "company admin") {

                                        val jsonArray = JSONArray(companyData)
                                        companyId = jsonArray.getJSONObject(0).getInt("COMPANYID")

                                        loadLocations()
                                        loadUsers()

                                    } else {
                                        binding.panelCompany.visibility=View.VISIBLE
                                        setCompanies(companyData)

                                    }

                                }
                            }

                        } else showMessage(getString(R.string.oops_something_wrong_server))

                    } catch (e: Exception) {
                        e.printStackTrace()
                        showMessage("error")

                    }

                    // These listeners are attached after the try/catch, so they are set whether
                    // the response succeeded, failed or threw. Before this first response arrives,
                    // spinner changes start no cascade. The time zone and project spinners get no
                    // listener here; save reads their selected items directly.
                    binding.spReseller.onItemSelectedListener = this@AddDeviceActivity
                    binding.spCompany.onItemSelectedListener = this@AddDeviceActivity
                    binding.spBranch.onItemSelectedListener = this@AddDeviceActivity
                    binding.spUser.onItemSelectedListener = this@AddDeviceActivity
                    binding.spTheme.onItemSelectedListener = this@AddDeviceActivity
                    binding.spUserGroup.onItemSelectedListener = this@AddDeviceActivity
                    binding.spVehicleModel.onItemSelectedListener = this@AddDeviceActivity
                    binding.actDeviceModel.onItemClickListener = this@AddDeviceActivity
                }
            })
    }


    /**
     * Passing true hides the app bar, so the port sheet can use the whole screen. Passing false
     * shows it again.
     */
    internal fun setAppBarVisibility(isFullScreen: Boolean) {
        binding.appBarLayout.visibility = if (isFullScreen) View.GONE else View.VISIBLE
    }

    /**
     * Order matters here. The calendar and date formats must exist before the expiry picker can
     * open. portBottomSheet must be assigned before its callback or the back handler can run.
     * Every adapter must be created and attached before the network loaders started below can
     * deliver results into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeUp()
        setActionBarTitle(getString(R.string.add_device))
        context = this@AddDeviceActivity
        calendar=KeyboardUtils.getUserCalendar(this)
        calendar = KeyboardUtils.getUserCalendar(this)
        apiDateFormat = KeyboardUtils.getDateFormat(this, "yyyy-MM-dd 00:00:00")
        displayDateFormat =
            KeyboardUtils.getDateFormat(this, sessionStore.dateFormat)

        // A peek height of 0 makes the collapsed state fully hidden, so collapsed and expanded are
        // the only two states the callback has to handle.
        portBottomSheet = BottomSheetBehavior.from(binding.bottomSheetPortAllocation.root)

        portBottomSheet.setPeekHeight(0)
        portBottomSheet.addBottomSheetCallback(PortSheetCallback())

        binding.bottomSheetPortAllocation.tbPortAllocation.title = getString(R.string.port_specification)

        resellerAdapter = AddDeviceSpinnerAdapter(this)
        branchAdapter = AddDeviceSpinnerAdapter(this)
        companyAdapter = AddDeviceSpinnerAdapter(this)
        themeAdapter = AddDeviceSpinnerAdapter(this)
        userAdapter = AddDeviceSpinnerAdapter(this)
        userGroupAdapter = AddDeviceSpinnerAdapter(this)
        vehicleModelAdapter = AddDeviceSpinnerAdapter(this)
        timeZoneAdapter = AddDeviceSpinnerAdapter(this)
        projectClassAdapter = AddDeviceSpinnerAdapter(this)
        deviceModelAdapter = DeviceModelAdapter(this)
        portAdapter = PortAllocationAdapter(this, false)

        // Starts as an empty list, so onTextChanged and loadPortSpecification can use non-null
        // assertions before any specification has arrived.
        portAllocationItems=java.util.ArrayList<PortAllocationItem>()

        binding.spReseller.adapter = resellerAdapter
        binding.spCompany.adapter = companyAdapter
        binding.spBranch.adapter = branchAdapter
        binding.spUser.adapter = userAdapter
        binding.spTheme.adapter = themeAdapter
        binding.spTimeZone.adapter = timeZoneAdapter
        binding.spUserGroup.adapter = userGroupAdapter
        binding.spVehicleModel.adapter = vehicleModelAdapter
        // With a threshold of 1, suggestions start appearing after one typed character.
        binding.actDeviceModel.setThreshold(1)
        binding.actDeviceModel.setAdapter(deviceModelAdapter)
        binding.actDeviceModel.setDropDownBackgroundResource(R.color.colorSettingBg)
        binding.spProjectClasification.adapter = projectClassAdapter
        binding.bottomSheetPortAllocation.rvPortAllocation.adapter = portAdapter
        binding.actDeviceModel.addTextChangedListener(this)

        Log.e("AddDevice", sessionStore.reSellerId + "  : ResellerId")
        resellerId = sessionStore.reSellerId
        setPortCount(0)

        // Without a network the screen shows a message and calls finish. finish only schedules the
        // close, so the rest of onCreate still runs, and loadProjects makes its own network check.
        if (isNetworkAvailable()) {
            loadDeviceModelData()
            loadTimeZones()
        } else {
            showMessage(getString(R.string.no_internet))
            finish()
        }

        // Every visit starts from project id "16". loadProjects may replace it, the project
        // spinner can replace it at save time, and onDestroy puts the same value back.
        sessionStore.projectId = "16" // default project id
        loadProjects()

        binding.bottomSheetPortAllocation.tbPortAllocation.setNavigationOnClickListener { portBottomSheet.setState(STATE_COLLAPSED) }

        // On finger up this opens the full suggestion list and focuses the field. It returns false
        // so the view still handles the touch itself, for example to place the cursor.
        binding.actDeviceModel.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                view.performClick()
                binding.actDeviceModel.showDropDown()
                binding.actDeviceModel.requestFocus()
            }
            false

        }

        // Checking the box reveals the expiry date panel. Unchecking it clears both the stored and
        // the shown date and replaces the calendar, so the next picker opens from a fresh calendar
        // and not from the last picked date.
        binding.chVehicleLicence.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.panelExpireDate.visibility = View.VISIBLE
            } else {
                expireDate = null
                binding.edExpireDate.text = null

                binding.panelExpireDate.visibility = View.GONE
                calendar = KeyboardUtils.getUserCalendar(this)

            }

        }

        // The first document count comes from the shared attachment list, leaving out entries
        // marked deleted.
        val filteredList = ReportConfig.instance.attachmentList.filterNot { it.isDeleted }
        binding.tvDocuments.text=filteredList.size.toString()


        // While the company panel is visible, a company other than Select must be chosen first,
        // because the document screen is opened with the current companyId.
        binding.btnDocuments.setOnClickListener {
            if (binding.panelCompany.visibility == View.VISIBLE && getSpinnerItemName(
                    binding.spCompany,
                    binding.spCompany.selectedItemPosition
                ) == resources.getString(
                    R.string.select)
            ) {
                KeyboardUtils.showSnackbar(
                    binding.bottomSheetPortAllocation.tbPortAllocation,
                    getString(R.string.select_company)
                )
                return@setOnClickListener
            }
            openObjectDocuments()
        }

    }
    /**
     * With a network, this fetches the document types for the session user and project, stores
     * them in the session, and opens ObjectDocumentActivity with vehicle id 0 and the current
     * companyId. The result comes back through documentLauncher. Without a network it only
     * registers the network callback and opens nothing. The non-null assertion throws if the
     * response has no data.
     */
    private fun openObjectDocuments() {
        if (isNetworkAvailable()) {
            showProgress()
            val json = JsonObject().apply {
                addProperty("user_id", sessionStore.userId)
                addProperty("project_id", sessionStore.projectId)
            }
            vtsService.getDocumentTypes(json)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ResponseObserver<ApiResponse<ArrayList<DefaultItem>>>(this) {
                    override fun handleResponse(response: ApiResponse<ArrayList<DefaultItem>>) {
                        sessionStore.documentTypes = response.data!!
                        documentLauncher.launch(
                            Intent(
                                this@AddDeviceActivity,
                                ObjectDocumentActivity::class.java
                            ).putExtra(
                                "vehicleId",
                                0
                            )
                                .putExtra("companyId", companyId)
                        )
                    }
                })
        } else {
            registerNetworkCallback()
        }

    }
    /**
     * Loads the session user's projects and picks one of three layouts. With none, the panel is
     * hidden and projectId keeps its value. With one, that project's id is stored and the panel is
     * hidden. With two or more, the spinner lists them, with no Select entry, and the panel is
     * shown. A non-success result hides the panel.
     */
    private fun loadProjects() {

        if (isNetworkAvailable()) {

            toggleProgress(true)

            vtsService.getProjectData("getVTSProjectData", sessionStore.userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<ProjectFilterItem>>> {

                    public override fun onComplete() {}
                    public override fun onSubscribe(d: Disposable) {}

                    override fun onError(e1: Throwable) {

                        toggleProgress(false)
                        showDefaultError()
                    }

                    override fun onNext(response: ApiResponse<ArrayList<ProjectFilterItem>>) {

                        toggleProgress(false)

                        if (response.result == "SUCCESS") {

                            response.data?.let {

                                when (it.size) {

                                    0 -> binding.panelProject.visibility = View.GONE
                                    1 -> {

                                        sessionStore.projectId = it[0].projectId

                                        binding.panelProject.visibility = View.GONE
                                    }
                                    else -> {

                                        val projectList = ArrayList<AddDeviceSpinnerItem>()

                                        // Each project id is converted with toInt to become a
                                        // spinner item id, and save turns it back into text for
                                        // the session.
                                        for (item in it)
                                            projectList.add(
                                                AddDeviceSpinnerItem(
                                                    item.projectId.toInt(),
                                                    item.projectName
                                                )
                                            )

                                        projectClassAdapter!!.setItems(projectList)

                                        binding.panelProject.visibility = View.VISIBLE
                                    }
                                }
                            }
                        } else binding.panelProject.visibility = View.GONE

                    }
                })

        } else registerNetworkCallback()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }

    /**
     * Handles a selection for every spinner that has this listener. Dependent spinners are cleared
     * before reloading, so stale choices never remain under a new parent.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        when (parent.id) {

            // Stores the reseller id as text, empties the company, branch, user and user group
            // lists, and resets their selections to 0. Only a real reseller starts the loads.
            // Without a network it shows a toast and sets the reseller spinner back to position 0;
            // if that changes the selection, this handler runs again for Select and clears without
            // loading.
            R.id.sp_reseller -> {

                resellerId = "" + resellerAdapter!!.getItem(position).id
                val resellerName = resellerAdapter!!.getItem(position).name


                branchAdapter?.clear()
                userAdapter?.clear()
                companyAdapter?.clear()

                binding.spBranch.setSelection(0)
                binding.spUser.setSelection(0)
                binding.spCompany.setSelection(0)
                userGroupAdapter!!.clear()
                if (!(resellerName == resources.getString(R.string.select))) {
                    if (NetworkDialogHelper.isNetworkAvailable(context)) {
                        loadCompany()
                        loadGpsDeviceModel()
                        loadTheme()

                    } else {
                        KeyboardUtils.showShortToast(context, getString(R.string.internet_connection_not_available))
                        binding.spReseller.setSelection(0)
                    }
                }

            }

            R.id.sp_theme -> themeId = themeAdapter!!.getItem(position).id
            // companyId takes the item's id, which is 0 for both fixed entries. The name is
            // compared without regard to case: Select hides the new company panel, Add new shows
            // it for a typed name, and a real company loads branches and users once the network
            // check passes.
            R.id.sp_company -> {

                val companyName = companyAdapter!!.getItem(position).name
                companyId = companyAdapter!!.getItem(position).id

                branchAdapter!!.clear()
                userAdapter!!.clear()

                binding.spBranch.setSelection(0)
                binding.spUser.setSelection(0)

                if (companyName.equals(resources.getString(R.string.select), true))
                    binding.panelCompanyName.visibility = View.GONE
                else if (companyName.equals(resources.getString(R.string.add_new), true))
                    binding.panelCompanyName.visibility = View.VISIBLE
                else {

                    binding.panelCompanyName.visibility = View.GONE
                    if (NetworkDialogHelper.isNetworkAvailable(context)) {
                        loadLocations()
                        loadUsers()
                    } else {
                        val msg = getString(R.string.internet_connection_not_available)
                        KeyboardUtils.showShortToast(context, msg)
                        binding.spCompany.setSelection(0)
                    }

                }


            }
            // branchId is set before the name checks. Add new shows the branch name panel and
            // returns early so that the panel stays visible. Any other choice falls through and
            // hides it.
            R.id.sp_branch -> {

                val branchName = branchAdapter!!.getItem(position).name
                branchId = branchAdapter!!.getItem(position).id

                if (branchName.equals(resources.getString(R.string.select), true))
                    binding.spBranch.setSelection(0)
                else if (branchName.equals(resources.getString(R.string.add_new), true)) {

                    binding.panelBranchName.visibility = View.VISIBLE
                    return

                }

                binding.panelBranchName.visibility = View.GONE
            }
            R.id.sp_user -> {

                val mUserName = userAdapter!!.getItem(position).name

                userId = if (mUserName.equals(resources.getString(R.string.select), true)) 0 else
                    userAdapter!!.getItem(position).id
            }
            R.id.sp_user_group -> {

                userGroupId = userGroupAdapter!!.getItem(position).id
            }

            R.id.sp_vehicle_model -> {

                vehicleModelId = vehicleModelAdapter!!.getItem(position).id
            }

            // Keeps the chosen project id in the session as text, the same form onCreate uses for
            // the default.
            R.id.sp_project_clasification -> {

                val projectId = projectClassAdapter!!.getItem(position).id
                sessionStore.projectId = "" + projectId

            }

        }


    }

    override fun onClick(view: View) {

    }

    /**
     * Builds one PortAllocationItem per specification record. Each item's own port list starts
     * with Select (id 0), followed by that record's PORTALLOCATIONDATA entries; for example, a
     * record with two allocations gets a three-entry list. Earlier items are cleared only when the
     * new response is non-empty, so an empty response keeps the old items and leaves the sheet
     * closed.
     */
    private fun loadPortSpecification(deviceModelId: String) {

        toggleProgress(true)
        vtsService.getPortSpecification("getPortSpecification",deviceModelId).enqueue(object :
            Callback<DashboardResponse?> {
            override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {
                toggleProgress(false)
                showMessage(getString(R.string.oops_something_wrong_server))
            }

            override fun onResponse(
                call: Call<DashboardResponse?>,
                response: Response<DashboardResponse?>
            ) {
                toggleProgress(false)
                try {
                    val apiResponse: DashboardResponse? = response.body()
                    val msg: String
                    if (apiResponse != null) {
                        if (apiResponse.result == "SUCCESS") {
                            // A null data list returns silently, with no message.
                            val data = apiResponse.data ?: return
                            if (data.size> 0) {
                                    if (portAllocationItems!!.size > 0) {
                                        portAllocationItems!!.clear()
                                        portAdapter!!.clearPortData()
                                    }
                                for (index in data.indices) {
                                    val modelPortObject =
                                        data[index]
                                    val modelPortId = modelPortObject.get("MODELPORTSPECIFICATIONID").asInt
                                    val propertyName = modelPortObject.get("PROPERTYNAME").asString
                                    val propertyCategory = modelPortObject.get("PROPERTYCATEGORY").asString
                                    val portList = java.util.ArrayList<AddDeviceSpinnerItem>()
                                    portList.add(
                                        AddDeviceSpinnerItem(
                                            0,
                                            getString(R.string.select)
                                        )
                                    )
                                    val portAllocationArray = modelPortObject.get("PORTALLOCATIONDATA").asJsonArray
                                    for (portIndex in 0 until portAllocationArray.size()) {
                                        val portAllocationObject =
                                            portAllocationArray.get(portIndex).asJsonObject

                                        val portAllocationId =
                                            portAllocationObject.get("PORTALLOCATIONID").asInt
                                        val portName =
                                            portAllocationObject.get("PORTNAME").asString
                                        portList.add(
                                            AddDeviceSpinnerItem(
                                                portAllocationId,
                                                portName
                                            )
                                        )
                                    }
                                    portAllocationItems!!.add(
                                        PortAllocationItem(
                                            modelPortId,
                                            propertyName,
                                            propertyCategory,
                                            portList
                                        )
                                    )
                                }

                                // The app bar is hidden and the adapter filled before the sheet
                                // expands, so the full-screen sheet opens already showing the new
                                // ports.
                                setAppBarVisibility(true)


                                portAdapter!!.setPortData(portAllocationItems!!)
                                portBottomSheet.setState(STATE_EXPANDED)
                            }
                            return

                        } else msg = getString(R.string.oops_something_wrong_server)
                    } else msg = getString(R.string.oops_something_wrong_server)
                    showMessage(msg)

                } catch (e: java.lang.Exception) {
                    showMessage("error")
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * img_select_port closes the sheet and shows the adapter's pending change count.
     * tvPortAllocation refuses to open the sheet unless the field text matches the last clicked
     * suggestion. When no port data exists it shows a toast but still opens the sheet.
     */
    fun onMyButtonClick(view: View) {
        when (view.id) {
            R.id.img_select_port -> {
                portBottomSheet.setState(STATE_COLLAPSED)
                binding.tvPortAllocation.text = portAdapter!!.countPendingChanges().toString()
            }
            R.id.tvPortAllocation->{
                if (selectedDeviceModel != binding.actDeviceModel.text.toString().trim()) {
                    KeyboardUtils.showShortToast(context, getString(R.string.select_device_model))
                    return
                }
                if ( portAllocationItems!!.size == 0){
                    KeyboardUtils.showShortToast(context, getString(R.string.device_model_data_not_available))
                }
                portBottomSheet.setState(STATE_EXPANDED)

            }
        }
    }

    /**
     * Replaces the reseller list with Select (id 0) followed by each RESELLERID and RESELLERNAME
     * pair. If the JSON fails to parse, the stack trace is printed and the adapter keeps its
     * previous items.
     */
    internal fun setResellers(response: String) {

        val resellers = ArrayList<AddDeviceSpinnerItem>()
        resellers.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))

        try {
            val mArray = JSONArray(response)

            for (i in 0 until mArray.length()) {

                val mObject = mArray.getJSONObject(i)
                resellers.add(
                    AddDeviceSpinnerItem(
                        mObject.getInt("RESELLERID"),
                        mObject.getString("RESELLERNAME")
                    )
                )

            }

            resellerAdapter!!.setItems(resellers)

        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * Builds the list as Select at 0, Add new at 1, and then one entry per company. For example,
     * an array with one company gives three entries, with the company at index 2. A parse failure
     * leaves the adapter unchanged.
     */
    internal fun setCompanies(response: String) {

        val companies = java.util.ArrayList<AddDeviceSpinnerItem>()

        companies.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
        companies.add(AddDeviceSpinnerItem(0, resources.getString(R.string.add_new)))

        try {
            val mArray = JSONArray(response)
            for (i in 0 until mArray.length()) {
                val mObject = mArray.getJSONObject(i)
                companies.add(
                    AddDeviceSpinnerItem(
                        mObject.getInt("COMPANYID"),
                        mObject.getString("COMPANYNAME")
                    )
                )
            }

            companyAdapter!!.setItems(companies)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null response returns before anything is cleared. Otherwise the old suggestions are
     * cleared first, so a JSON parse failure leaves the list empty. There is no Select entry,
     * because this list feeds an autocomplete field and not a spinner.
     */
    internal fun setDeviceModels(response: String?) {

        if (response == null) return

        val adapter = deviceModelAdapter
        adapter!!.clearItems()


        val models = ArrayList<AddDeviceSpinnerItem>()
        try {
            val mArray = JSONArray(response)

                models.clear()
                // Emptying the field fires onTextChanged with empty text. That clears the port
                // data and resets the count to "0", so a new model list never keeps the ports of
                // the old model.
                if (binding.actDeviceModel.text.length > 0) {
                    binding.actDeviceModel.setText(null)
                }

                for (i in 0 until mArray.length()) {

                    val mObject = mArray.getJSONObject(i)

                    models.add(
                        AddDeviceSpinnerItem(
                            mObject.getInt("DEVICEMODELID"),
                            mObject.getString("DEVICEMODEL")
                        )
                    )

                }
                deviceModelAdapter!!.setItems(models)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The adapter is cleared before parsing, so a JSON parse failure leaves the vehicle model
     * spinner empty, without even its Select entry. On success the list is Select (id 0) followed
     * by one entry per vehicle model.
     */
    internal fun setVehicleModels(response: String?) {

        if (response == null) return

        vehicleModelAdapter!!.clear()


        val models = ArrayList<AddDeviceSpinnerItem>()
        models.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))

        try {
            val mArray = JSONArray(response)

            for (i in 0 until mArray.length()) {

                val mObject = mArray.getJSONObject(i)

                models.add(
                    AddDeviceSpinnerItem(
                        mObject.getInt("VEHICLEMODELID"),
                        mObject.getString("VEHICLEMODEL")
                    )
                )
            }

            vehicleModelAdapter!!.setItems(models)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Selects the first item whose id is 0 and changes nothing if there is none. For example,
     * items with ids 5, 0 and 7 select index 1. The cast throws ClassCastException if the
     * spinner's adapter is not an AddDeviceSpinnerAdapter.
     */
    internal fun selectZeroItemFor(spinner: Spinner) {

        for ((index, spinnerItem) in (spinner.adapter as AddDeviceSpinnerAdapter).getItems()
            .withIndex()) {

            if (spinnerItem.id == 0) {

                spinner.setSelection(index)
                break
            }
        }

    }

    internal fun setPortCount(size: Int) {

        binding.tvPortAllocation.text = size.toString()

    }

    /**
     * Loads the themes for the current reseller without any Select entry. An empty or null data
     * list leaves the theme adapter as it was. themeId changes only through a selection on the
     * theme spinner.
     */
    internal fun loadTheme() {
        vtsService.getTheme("getVTSTheme", resellerId).enqueue(object :
            Callback<DashboardResponse?> {
            override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {
                showMessage(getString(R.string.oops_something_wrong_server))
            }

            override fun onResponse(
                call: Call<DashboardResponse?>,
                response: Response<DashboardResponse?>
            ) {
                try {

                    val apiResponse: DashboardResponse? = response.body()
                    val msg: String
                    if (apiResponse != null) {
                        if (apiResponse.result == "SUCCESS") {
                            val themeList = java.util.ArrayList<AddDeviceSpinnerItem>()
                            val data = apiResponse.data ?: return
                            if (data.size > 0) {
                                for (index in data.indices) {
                                    val themeObject =
                                        data[index]
                                    themeList.add(
                                        AddDeviceSpinnerItem(
                                            themeObject.get("THEMEID").asInt,
                                            themeObject.get("THEMENAME").asString
                                        )
                                    )
                                }

                                themeAdapter!!.setItems(themeList)
                            }
                            return

                        } else msg = getString(R.string.oops_something_wrong_server)
                    } else msg =
                        getString(R.string.oops_something_wrong_server)

                    showMessage(msg)

                } catch (e: Exception) {
                    showMessage("error")
                    e.printStackTrace()
                }
            }
        })


    }

    /**
     * With a network, this records the clicked model's id and name, writes the name into the
     * field, hides the keyboard, and loads that model's ports. Without a network it empties the
     * field, which resets the port data through onTextChanged, and registers the network callback.
     */
    override fun onItemClick(p0: AdapterView<*>?, view: View, position: Int, id: Long) {

        if (isNetworkAvailable()) {

            val itemId= deviceModelAdapter!!.getItem(position)
            deviceModelId = itemId.id
            binding.actDeviceModel.setText(itemId.name)
            selectedDeviceModel = itemId.name

            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.actDeviceModel.windowToken, 0)
            loadPortSpecification(deviceModelId.toString())
        } else {
            binding.actDeviceModel.setText(null)
            registerNetworkCallback()
        }


    }

    /**
     * Fills the time zone spinner with each zone's timezoneValue as the item id, then preselects
     * the entry whose value is 0 through selectZeroItemFor. An empty list leaves the spinner
     * untouched. A failed call or a non-success result shows the server error.
     */
    private fun loadTimeZones() {

        if (isNetworkAvailable()) {

            vtsService.getTimeZoneData("getTimeZoneData")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<TimeZoneBean>>> {
                    public override fun onSubscribe(d: Disposable) {}

                    override fun onError(e1: Throwable) {
                        showServerError()
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<TimeZoneBean>>) {

                        if (response.isSuccess) {

                            val timeZones = ArrayList<AddDeviceSpinnerItem>()
                            response.data?.let {

                                if (it.size > 0) {
                                    for (timeZoneBean in it) {
                                        timeZones.add(
                                            AddDeviceSpinnerItem(
                                                timeZoneBean.timezoneValue,
                                                timeZoneBean.timezoneName
                                            )
                                        )
                                    }
                                    timeZoneAdapter!!.setItems(timeZones)
                                    selectZeroItemFor(binding.spTimeZone)
                                }
                            }

                        } else showServerError()
                    }
                })
        } else showToast(getString(R.string.no_internet))
    }

    /**
     * Keeps the port sheet fully open until it is closed by code. A drag is answered by forcing it
     * back to expanded, so a swipe cannot close it; only the toolbar's navigation button, the back
     * key and the select button collapse it.
     */
    private inner class PortSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        public override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        public override fun onStateChanged(bottomSheet: View, newState: Int) {

            when (newState) {

                STATE_DRAGGING -> portBottomSheet.setState(STATE_EXPANDED)
                STATE_EXPANDED -> {

                    setAppBarVisibility(true)

                    // Locking applies only when the behaviour attached in the layout is a
                    // LockableBottomSheetBehavior; any other behaviour stays unlocked.
                    if (portBottomSheet is LockableBottomSheetBehavior<*>) {
                        (portBottomSheet as LockableBottomSheetBehavior<*>).setLocked(true)
                    }
                }
                STATE_COLLAPSED -> {
                    setAppBarVisibility(false)
                    // After each close, the label shows the adapter's pending change count.
                    binding.tvPortAllocation.text = portAdapter!!.countPendingChanges().toString()
                }
            }
        }
    }

    /**
     * Handles save by checking the form in a fixed order. The order is reseller and company (each
     * only while its panel is visible), branch, vehicle number, vehicle name, vehicle model, SIM,
     * IMEI, device model, and then the expiry date if the licence box is checked. The first
     * failure shows its message and returns without saving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            if (binding.panelReseller.visibility == View.VISIBLE) {
                if (getSpinnerItemName(binding.spReseller, binding.spReseller.selectedItemPosition) == resources.getString(
                        R.string.select)
                ) {
                    KeyboardUtils.showSnackbar(
                        binding.bottomSheetPortAllocation.tbPortAllocation,
                        getString(R.string.select_reseller)
                    )
                    return super.onOptionsItemSelected(item)
                }
            }

            if (binding.panelCompany.visibility == View.VISIBLE) {
                if (getSpinnerItemName(
                        binding.spCompany,
                        binding.spCompany.selectedItemPosition
                    ) == resources.getString(
                        R.string.select)
                ) {
                    KeyboardUtils.showSnackbar(
                        binding.bottomSheetPortAllocation.tbPortAllocation,
                        getString(R.string.select_company)
                    )
                    return super.onOptionsItemSelected(item)
                } else if (getSpinnerItemName(
                        binding.spCompany,
                        binding.spCompany.selectedItemPosition
                    ) == resources.getString(
                        R.string.add_new)
                ) {
                    if (!KeyboardUtils.validateNotEmpty(
                            binding.edCompany,
                            getString(R.string.enter_company_name),
                            binding.bottomSheetPortAllocation.tbPortAllocation
                        )
                    )
                        return super.onOptionsItemSelected(item)
                }

            }

            // The branch is checked even when its panel is hidden. Testing for INVALID_POSITION
            // first avoids asking the adapter for position -1 when the branch list is empty.
            if (binding.spBranch.selectedItemPosition == AdapterView.INVALID_POSITION || getSpinnerItemName(binding.spBranch, binding.spBranch.selectedItemPosition) == resources.getString(
                    R.string.select)
            ) {
                KeyboardUtils.showSnackbar(
                    binding.bottomSheetPortAllocation.tbPortAllocation,
                    getString(R.string.select_branch)
                )
                return super.onOptionsItemSelected(item)
            } else if (getSpinnerItemName(
                    binding.spBranch,
                    binding.spBranch.selectedItemPosition
                ) == resources.getString(
                    R.string.add_new)
            ) {
                if (!KeyboardUtils.validateNotEmpty(
                        binding.edBranch,
                        getString(R.string.enter_branch_name),
                        binding.bottomSheetPortAllocation.tbPortAllocation
                    )
                )
                    return super.onOptionsItemSelected(item)
            }

            if (!KeyboardUtils.validateNotEmpty(
                    binding.edVehicleNumber,
                    getString(R.string.enter_vehicle_number),
                    binding.bottomSheetPortAllocation.tbPortAllocation
                )
            )
                return super.onOptionsItemSelected(item)


            if (!KeyboardUtils.validateNotEmpty(
                    binding.edVehicleName,
                    getString(R.string.enter_vehicle_name),
                    binding.bottomSheetPortAllocation.tbPortAllocation
                )
            )
                return super.onOptionsItemSelected(item)

            if (getSpinnerItemName(
                    binding.spVehicleModel,
                    binding.spVehicleModel.selectedItemPosition
                ) == resources.getString(
                    R.string.select)
            ) {
                KeyboardUtils.showSnackbar(
                    binding.bottomSheetPortAllocation.tbPortAllocation,
                    getString(R.string.select_vehicle_model)
                )
                return super.onOptionsItemSelected(item)

            }

            if (!KeyboardUtils.validateNotEmpty(
                    binding.edSimNumber,
                    getString(R.string.enter_valid_sim_number),
                    binding.bottomSheetPortAllocation.tbPortAllocation
                )
            )
               return super.onOptionsItemSelected(item)

            if (!KeyboardUtils.validateNotEmpty(
                    binding.edImeiNumber,
                    getString(R.string.enter_imei_number),
                    binding.bottomSheetPortAllocation.tbPortAllocation
                )
            )
                return super.onOptionsItemSelected(item)


            if (!KeyboardUtils.validateNotEmpty(
                    binding.actDeviceModel,
                    getString(R.string.select_device_model),
                    binding.bottomSheetPortAllocation.tbPortAllocation
                )
            )
                return super.onOptionsItemSelected(item)

            // A non-empty field is not enough; the text must equal the last clicked suggestion.
            // For example, typing an existing model's full name without clicking it still fails,
            // because selectedDeviceModel stays empty or holds an earlier pick.
            if (selectedDeviceModel != binding.actDeviceModel.text.toString().trim()) {
                KeyboardUtils.showShortToast(
                    context,
                    getString(R.string.select_device_model)
                )
                return super.onOptionsItemSelected(item)
            }


            if(binding.chVehicleLicence.isChecked){
                // Trimming every character at or below a space means a field holding only blanks
                // counts as empty.
                if (binding.edExpireDate.text.toString().trim { it <= ' ' } == "") {
                    showMessage(getString(R.string.select_expire_date))
                    return super.onOptionsItemSelected(item)

                }
            }

            val branchNameApi = binding.edBranch.text.toString().trim()
            val companyNameApi = binding.edCompany.text.toString().trim()

            val vehicleTypeApi = binding.edVehicleType.text.toString().trim()
            val driverDetailsApi = binding.edDriverDetails.text.toString().trim()

            val mobileNoApi = binding.edMobileNumber.text.toString().trim()

            val vehicleRegNumberApi = binding.edVehicleNumber.text.toString().trim()
            val vehicleNameApi = binding.edVehicleName.text.toString().trim()
            val simNumberApi = binding.edSimNumber.text.toString().trim()
            val imeiNumberApi = binding.edImeiNumber.text.toString().trim()
            // The time zone is read straight from the spinner, whose default was set by
            // selectZeroItemFor.
            val timeZoneId: String =
                timeZoneAdapter!!.getItem(binding.spTimeZone.selectedItemPosition).id.toString()

            // Refreshes the project id from the spinner only when the project panel is visible.
            // Otherwise the value that loadProjects or onCreate stored is kept.
            if (binding.panelProject.visibility == View.VISIBLE)
                sessionStore.projectId =
                    "" + projectClassAdapter!!.getItem(binding.spProjectClasification.selectedItemPosition).id

            Log.e("project", sessionStore.projectId)

            ApiConfig.retrofit = null
            toggleProgress(true)
            // Progress is shown here and hidden by SaveDeviceRequest on the main thread. The
            // request itself runs as the block of withContext on the IO dispatcher, so the network
            // call stays off the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                withContext(
                    Dispatchers.IO,
                    SaveDeviceRequest(this@AddDeviceActivity,
                        companyNameApi, branchNameApi, vehicleTypeApi, driverDetailsApi,
                        mobileNoApi, vehicleRegNumberApi, vehicleNameApi, simNumberApi,
                        imeiNumberApi, timeZoneId)
                )
            }
        }
        // After starting the save, control falls through to the superclass, the same as for any
        // other menu item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the keyboard first. While the port sheet is open, back only closes the sheet;
     * otherwise it leaves the screen.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(this@AddDeviceActivity, binding.edSimNumber)
        if (portBottomSheet.getState() == STATE_EXPANDED) {
            portBottomSheet.setState(STATE_COLLAPSED)
            return
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this@AddDeviceActivity, binding.edSimNumber)
    }

    /**
     * Puts back the default project id and empties the shared attachment list, so a later screen
     * starts with no leftover attachments. It also releases the document launcher before the
     * superclass teardown.
     */
    override fun onDestroy() {
        sessionStore.projectId = "16"
        ReportConfig.instance.attachmentList.clear()
        documentLauncher.unregister()
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Clearing the device model field drops all port data and resets the count, so ports never
     * outlive the model they were loaded for.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        if (s.toString()=="") {
            portAdapter!!.clearPortData()
            portAllocationItems!!.clear()
            binding.tvPortAllocation.text="0"
        }

    }

    override fun afterTextChanged(s: Editable) {

    }
    /**
     * Opens a date picker at the calendar's current date. Calendar and DatePickerDialog both count
     * months from zero, so values pass between them unchanged. A picked date is written back into
     * the calendar, then stored in the API pattern with a midnight time and shown in the session's
     * display pattern.
     */
    fun onClickExpireDate(view: View) {
        val year = calendar!![Calendar.YEAR]
        val month = calendar!![Calendar.MONTH]
        val day = calendar!![Calendar.DAY_OF_MONTH]
        val dialog= DatePickerDialog(
            this,
            { _, yr, mh, dy ->
                calendar!![Calendar.YEAR] = yr
                calendar!![Calendar.MONTH] = mh
                calendar!![Calendar.DAY_OF_MONTH] = dy

                expireDate = apiDateFormat!!.format(calendar!!.time)
                binding.edExpireDate.text = displayDateFormat!!.format(calendar!!.time)
            }, year, month, day
        )
        // DatePickerDialog is itself a click listener and reports the date on a positive click, so
        // giving it as its own listener keeps the date callback working with the relabelled
        // button. The negative button's null listener only dismisses the dialog.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,getString(R.string.ok),dialog)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,getString(R.string.cancel),null as DialogInterface.OnClickListener?)
        dialog.show()
    }

    /**
     * A function object handed to BaseActivity's constructor, which inflates this screen's binding
     * from a LayoutInflater.
     */
    private object BindingInflater : (LayoutInflater) -> AddDeviceActivityBinding {
        override fun invoke(inflater: LayoutInflater): AddDeviceActivityBinding {
            return AddDeviceActivityBinding.inflate(inflater)
        }
    }

    /**
     * A suspend function object used as the block of withContext in onOptionsItemSelected. Its
     * string fields are filled positionally in the order the activity passes them. Every selection
     * id is read from the activity only when invoke runs, so the request reflects the form's state
     * at that moment.
     */
    class SaveDeviceRequest(
        private val activity: AddDeviceActivity,
        private val deviceName: String,
        private val imeiNumber: String,
        private val simNumber: String,
        private val mobileNumber: String,
        private val password: String,
        private val vehicleName: String,
        private val vehicleNumber: String,
        private val notes: String,
        private val remarks: String,
        private val deviceSerial: String
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {

            val api = activity.vtsService

            val resellerId = activity.resellerId
            val userId = activity.companyId
            val userRoleId = activity.branchId
            val createdBy = activity.userId
            val themeId = activity.themeId

            val userGroupId = activity.userGroupId
            val vehicleModelId = activity.vehicleModelId
            val deviceModelId = activity.deviceModelId
            val expireDate = activity.expireDate

            val portAdapter = activity.portAdapter!!
            // The port mapping is taken from the adapter as JSON, including whatever the user
            // changed in the sheet.
            val portJson = portAdapter.toPortDataJson()

            // Called directly inside the IO-dispatched block, so the request runs off the main
            // thread. The result offers isSuccess, data and errorMessage. The fixed "Insert",
            // "1131", "Detail" and id 0 arguments match the form values used by the first-screen
            // load.
            val call = api.setAddDeviceData(action = "setAddDeviceData",
                reseller_id =  resellerId ,
                user_id =  userId.toString(),
                device_name =  deviceName,
                user_role_id =  userRoleId.toString(),
                imei_number =  imeiNumber,
                created_by =  createdBy.toString(),
                sim_number =  simNumber,
                mobile_number =  mobileNumber,
                password =  password,
                theme_id =  themeId.toString(),
                user_group_id =  userGroupId.toString(),
                vehicle_registration_number =  vehicleName,
                vehicle_number =  vehicleNumber,
                vehicle_model =  vehicleModelId.toString(),
                notes =  notes,
                remarks =  remarks,
                device_model =  deviceModelId.toString(),
                vehicle_image =  activity.getSessionStore().getVehicleImage(),
                expire_date =  expireDate,
                port_data =  portJson,
                serialNumber = deviceSerial,
                fileType = "Insert",
                formId = "1131",
                formName = "Detail",
                id = 0,
                token = activity.getSessionStore().getToken()
            )

            // UI work switches to the main thread, and progress is hidden first whatever the
            // outcome.
            withContext(Dispatchers.Main) {
                try {
                    activity.toggleProgress(false)

                    if (call.isSuccess) {
                        val response = call
                        if (response.data != null) {
                            // A successful response with data starts a new IO coroutine that
                            // writes attachments before the screen is closed.
                            CoroutineScope(Dispatchers.IO).launch {
                                // Log vehicle_id if response has data
                                response.data?.let { data ->
                                    val vehicleId = data.get("vehicle_id").asInt
                                    Log.e("VehicleId", vehicleId.toString())

                                    // Every attachment gets the returned vehicle_id as both its
                                    // vehicleId and its objectId before filtering, so the rows
                                    // inserted below carry the new id. asInt throws if vehicle_id
                                    // is absent.
                                    if (ReportConfig.attachmentList.isNotEmpty()) {
                                        ReportConfig.attachmentList.forEach {
                                            it.vehicleId = vehicleId
                                            it.objectId = vehicleId
                                        }
                                    }
                                }

                                if (ReportConfig.attachmentList.isNotEmpty()) {

                                    // Only attachments that are neither uploaded nor deleted are
                                    // inserted. If the database is null, the safe calls skip the
                                    // insert.
                                    val itemsToInsert = ReportConfig.attachmentList.filter {
                                        (!it.isUploaded() && !it.isDeleted())
                                    }

                                    val database = activity.database
                                    database?.getAttachmentDetailDao()?.insertAll(itemsToInsert)

                                }

                                // Reached only after the insert has returned, so the rows exist
                                // before the sync service starts. On API 26 and later the service
                                // is started as a foreground service.
                                withContext(Dispatchers.Main) {
                                    val intent = Intent(activity, ObjectDocumentSyncService::class.java)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        activity.startForegroundService(intent)
                                    } else {
                                        activity.startService(intent)
                                    }

                                    // The reload flag "16" and the cleared ApiConfig.cachedData
                                    // are set on this path and on the null-data path alike. Only
                                    // this path reports success, sets RESULT_OK and finishes the
                                    // activity.
                                    activity.getSessionStore().setReloadFlag("16")
                                    ApiConfig.cachedData = null

                                    activity.showMessage(activity.getString(R.string.success))

                                    activity.setResult(Activity.RESULT_OK)
                                    activity.finish()
                                }
                            }
                        } else {
                            activity.getSessionStore().setReloadFlag("16")
                            ApiConfig.cachedData = null
                            activity.showMessage(activity.getString(R.string.oops_something_wrong_server))
                        }
                    } else {
                        // When the server gives no error message, the generic try-again text is
                        // shown instead.
                        val errorMessage = call.errorMessage ?: activity.getString(R.string.try_again)
                        activity.showMessage(errorMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
