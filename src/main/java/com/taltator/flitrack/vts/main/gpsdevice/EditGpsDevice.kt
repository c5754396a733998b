/*
 * Edits an existing GPS device passed in through the launching intent and saves the changes to the
 * server. On creation it fills the form from the item and parses the device's saved port
 * specification JSON into a map keyed by property name. It then fetches the model's port
 * specification and marks the rows already in that map as allocated, and loads time zones into a
 * spinner and device models into an autocomplete field. Port rows are edited in a bottom sheet,
 * and collapsing it refreshes the pending-change count. Saving runs in a coroutine and returns to
 * the main thread through small handler classes, ending with the updated item as the activity
 * result.
 */
package com.taltator.flitrack.vts.main.gpsdevice

import adapters.AddDeviceSpinnerAdapter
import adapters.DeviceModelAdapter
import adapters.PortAllocationAdapter
import api.ApiResponse
import api.DashboardResponse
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
import app.ui.BaseActivity
import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.service.ObjectDocumentSyncService
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.flitrack.vts.models.DefaultItem
import com.taltator.flitrack.vts.models.GpsDeviceItem
import com.taltator.flitrack.vts.models.PortAllocationItem
import com.taltator.flitrack.vts.models.TimeZoneBean
import com.taltator.flitrack.vts.widgets.LockableBottomSheetBehavior
import app.ui.binding.ActivityEditGpsDeviceBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.ResponseObserver
import org.json.JSONArray
import app.map.MapScreenHelper
import app.map.ReportConfig
import java.util.Hashtable

/**
 * Handles item clicks from the device-model drop-down and registers as its TextWatcher, though all
 * three watcher callbacks are empty; the view binding is built by BindingInflater.
 */
class EditGpsDevice : BaseActivity<ActivityEditGpsDeviceBinding>(BindingInflater),
    AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Set from the "GpsDeviceItem" intent extra in onCreate. Later code reaches it with !!, so it
     * must stay non-null. A successful save changes it in place and returns it as the "data"
     * result.
     */
    internal var gpsDeviceItem: GpsDeviceItem? = null
    internal var spinnerAdapter: AddDeviceSpinnerAdapter? = null
    internal lateinit var bsPort: BottomSheetBehavior<*>
    internal var portAllocationAdapter: PortAllocationAdapter? = null
    /**
     * Rebuilt from the server on every port-specification fetch. expandPortSheet refuses to open
     * the sheet while it is empty.
     */
    internal var portAllocations: ArrayList<PortAllocationItem>? = null
    /**
     * Maps PROPERTYNAME to [PORTALLOCATION, DEVICEPORTSPECIFICATIONID] from the device's saved
     * specification. A repeated property name keeps only the last entry.
     */
    internal var portSpecificationMap: Hashtable<String, Array<String>>? = null
    private var deviceModelAdapter: DeviceModelAdapter? = null

    /**
     * Becomes true only when the user picks a model from the drop-down, and is sent to the server
     * as the text "true" or "false".
     */
    internal var modelSelected = false
    /**
     * Starts as the device's current model id and is replaced when another model is picked.
     */
    internal var selectedModelId = ""

    /**
     * Keeps the port sheet either fully open or fully closed. It also hides the app bar while the
     * sheet is expanded and refreshes the port count when the sheet collapses.
     */
    private inner class PortSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, f1: Float) {
        }

        override fun onStateChanged(bottomSheet: View, i: Int) {

            when (i) {
                // Snapping to expanded on any drag stops the user from leaving the sheet half-open
                // or swiping it shut.
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bsPort.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    setAppBarHidden(true)
                    // Locking only happens when the layout attached the Lockable subclass; a plain
                    // BottomSheetBehavior is left unlocked.
                    if (bsPort is LockableBottomSheetBehavior<*>) {
                        (bsPort as LockableBottomSheetBehavior<*>).setLocked(true)
                    }
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    setAppBarHidden(false)
                    // Every route that closes the sheet (back press, toolbar navigation, Done)
                    // ends here, so the button count is refreshed each time.
                    setPortCount(portAllocationAdapter!!.countPendingChanges())
                }
            }
        }
    }

    /**
     * While the port sheet is open, back only collapses it; a second back press leaves the screen.
     */
    override fun onBackPressed() {
        if (bsPort.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bsPort.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else
            super.onBackPressed()
    }

    /**
     * Selects the first item whose id equals id parsed as an Int. Kotlin's toInt throws on
     * non-numeric text, including an empty string. If nothing matches, the current selection
     * stays. Example: items with ids [0, 19800] and id "19800" select position 1.
     */
    internal fun selectSpinnerItem(spinner: Spinner?, id: String) {
        val adapter = spinner!!.adapter as AddDeviceSpinnerAdapter
        val items: List<AddDeviceSpinnerItem> = adapter.getItems()
        for (i in items.indices) {
            if (items[i].id == id.toInt()) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /**
     * Each time-zone bean becomes a spinner item, with its value as the id and its name as the
     * label. An empty list leaves the spinner untouched, and offline only a toast is shown.
     */
    private fun loadTimeZones() {
        if (isNetworkAvailable()) {
            vtsService.getTimeZoneData("getTimeZoneData")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<TimeZoneBean>>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        showServerError()
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<TimeZoneBean>>) {
                        if (response.isSuccess) {
                            val items = ArrayList<AddDeviceSpinnerItem>()

                            response.data?.let { data ->
                                if (data.size > 0) {
                                    for (timeZone in data) {
                                        val item = AddDeviceSpinnerItem(
                                            timeZone.getTimezoneValue(),
                                            timeZone.getTimezoneName()
                                        )
                                        items.add(item)
                                    }

                                    // The device's time zone must be selected after setItems,
                                    // because selectSpinnerItem searches the adapter's current
                                    // items.
                                    spinnerAdapter!!.setItems(items)

                                    selectSpinnerItem(
                                        binding.spTimeZone,
                                        gpsDeviceItem!!.timeZone
                                    )
                                }
                            }
                        } else {
                            showServerError()
                        }
                    }
                })
        } else {
            showToast(getString(R.string.no_internet))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeUp()
        setActionBarTitle(getString(R.string.edit_device))
        // A missing extra makes this non-null cast fail at once, so the screen cannot open without
        // a device.
        gpsDeviceItem = intent.getSerializableExtra("GpsDeviceItem") as GpsDeviceItem
        selectedModelId = gpsDeviceItem!!.deviceModelId
        bsPort = BottomSheetBehavior.from(binding.portAllocation.root)
        // A peek height of 0 makes the collapsed sheet fully hidden, so it shows only when
        // expanded.
        bsPort.setPeekHeight(0)
        bsPort.addBottomSheetCallback(PortSheetCallback())

        binding.portAllocation.tbPortAllocation.title = getString(R.string.port_specification)
        binding.portAllocation.tbPortAllocation.setNavigationOnClickListener { collapsePortSheet(it) }

        spinnerAdapter = AddDeviceSpinnerAdapter(this)
        binding.spTimeZone.adapter = spinnerAdapter
        // Adapters and collections are created before populateFields and the network calls,
        // because their callbacks dereference them with !!.
        portAllocationAdapter = PortAllocationAdapter(this, true)
        portAllocations = ArrayList()
        portSpecificationMap = Hashtable()
        binding.portAllocation.rvPortAllocation.setAdapter(portAllocationAdapter)

        populateFields()

        // Example:
        // [{"PROPERTYNAME":"Ignition","PORTALLOCATION":"3","DEVICEPORTSPECIFICATIONID":"17"}]
        // gives map["Ignition"] = ["3","17"] and a button count of 1. Bad JSON is only printed;
        // entries parsed before the failure stay and the count is not set.
        try {
            val array = JSONArray(gpsDeviceItem!!.portSpecification)
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)

                val propertyName = obj.getString("PROPERTYNAME")

                val portAllocation = obj.getString("PORTALLOCATION")

                val devicePortSpecificationId = obj.getString("DEVICEPORTSPECIFICATIONID")
                portSpecificationMap!![propertyName] = arrayOf(portAllocation, devicePortSpecificationId)

            }

            // The count is the number of saved array entries, even if two entries share a property
            // name.
            setPortCount(array.length())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A model id already stored in the session store wins over the device's own model id. When
        // offline, neither request runs and a network callback is registered instead.
        if (isNetworkAvailable()) {
            Log.e("TAG", "gpsid onCreate: " + gpsDeviceItem!!.deviceModelId)
            fetchPortSpecification(
                if (sessionStore.selectedDeviceModelId != "") sessionStore.selectedDeviceModelId else selectedModelId
            )
            loadTimeZones()
        } else
            registerNetworkCallback()


        binding.portAllocation.imgSelectPort.setOnClickListener { onPortSheetDoneClick(it) }
        binding.viewPort.setOnClickListener { expandPortSheet(it) }
        binding.viewDocument.setOnClickListener { onObjectDocumentClick(it) }


        deviceModelAdapter = DeviceModelAdapter(this)

        // A threshold of 1 shows suggestions after the first typed character.
        binding.actDeviceModel.threshold = 1
        binding.actDeviceModel.setAdapter(deviceModelAdapter)
        binding.actDeviceModel.setDropDownBackgroundResource(R.color.colorSettingBg)
        binding.actDeviceModel.addTextChangedListener(this)
        binding.actDeviceModel.onItemClickListener = this

        // The model list is requested without a network check; a failure only shows a message.
        loadGpsDeviceModel()
        binding.actDeviceModel.setOnTouchListener { v, event -> onModelFieldTouch(v, event) }
    }

    internal fun setPortCount(pendingChanges: Int) {
        binding.btnPort.text = pendingChanges.toString()
    }

    /**
     * With no port rows yet (fetch pending, failed or empty) a message is shown instead of an
     * empty sheet.
     */
    private fun expandPortSheet(it: View?) {
        if (portAllocations!!.size > 0) {
            bsPort.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            showMessage(getString(R.string.device_model_data_not_available))
        }
    }

    private fun collapsePortSheet(it: View?) {
        bsPort.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Also resets the peek height to 0 and refreshes the count directly, besides the collapse
     * callback.
     */
    private fun onPortSheetDoneClick(it: View?) {
        bsPort.setPeekHeight(0)
        bsPort.setState(BottomSheetBehavior.STATE_COLLAPSED)
        setPortCount(portAllocationAdapter!!.countPendingChanges())
    }

    internal fun setAppBarHidden(hidden: Boolean) {
        binding.appBarLayout.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    private fun onObjectDocumentClick(it: View?) {
        openObjectDocuments()
    }

    /**
     * Fetches default items for the session's user and project and caches them in the session
     * store before ObjectDocumentActivity opens. The vehicle and company ids are sent as Ints, so
     * non-numeric ids throw in toInt.
     */
    private fun openObjectDocuments() {
        if (isNetworkAvailable()) {
            showProgress()
            val jData = JsonObject()
            jData.addProperty("user_id", sessionStore.userId)
            jData.addProperty("project_id", sessionStore.projectId)

            vtsService.getDefaultItems(jData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ApiResponse<ArrayList<DefaultItem>>>(this@EditGpsDevice) {
                    override fun handleResponse(response: ApiResponse<ArrayList<DefaultItem>>) {
                        response.data?.let { sessionStore.saveDefaultItems(it) }

                        startActivity(
                            Intent(this@EditGpsDevice, ObjectDocumentActivity::class.java)
                                .putExtra("vehicleId", gpsDeviceItem?.vehicleId?.toInt())
                                .putExtra("companyId", gpsDeviceItem?.companyId?.toInt())
                        )
                    }
                })

        } else {
            // Offline, no message is shown; only the network callback is registered.
            registerNetworkCallback()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The four checks are nested, so the first empty field stops the save. The device name is
     * optional. The method returns super's result whether or not a save started.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.menu_save) {
            if (MapScreenHelper.validateNotEmpty(binding.edVehicleNumber,
                    getString(R.string.enter_vehicle_number),
                    binding.portAllocation.tbPortAllocation
                )) {
                if (MapScreenHelper.validateNotEmpty(binding.edVehicleName,
                        getString(R.string.enter_vehicle_name),
                        binding.portAllocation.tbPortAllocation)) {
                    if (MapScreenHelper.validateNotEmpty(binding.edImei,
                            getString(R.string.enter_imei_number),
                            binding.portAllocation.tbPortAllocation)) {
                        if (MapScreenHelper.validateNotEmpty(binding.edSimNumber,
                                getString(R.string.enter_valid_sim_number),
                                binding.portAllocation.tbPortAllocation)) {

                            // trim { it <= ' ' } strips leading and trailing characters with codes
                            // up to 32, such as spaces, tabs and newlines.
                            val vehicleNo = binding.edVehicleNumber.text.toString().trim { it <= ' ' }
                            val vehicleName = binding.edVehicleName.text.toString().trim { it <= ' ' }
                            val deviceName = binding.edDeviceName.text.toString().trim { it <= ' ' }
                            val simNumber = binding.edSimNumber.text.toString().trim { it <= ' ' }
                            val imei = binding.edImei.text.toString().trim { it <= ' ' }
                            if (isNetworkAvailable()) {
                                updateGpsDevice(vehicleNo, vehicleName, simNumber, imei, deviceName)
                            } else {
                                registerNetworkCallback()
                            }
                        }
                    }
                }
            }

        }

        return super.onOptionsItemSelected(item)
    }

    // Opens the device model drop-down when the field is tapped
    private fun onModelFieldTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            view.performClick()
            binding.actDeviceModel.showDropDown()
            binding.actDeviceModel.requestFocus()
        }
        // Returning false lets the field keep its normal touch handling after the drop-down is
        // shown.
        return false
    }

    /**
     * Retrofit runs these callbacks on the main thread. On SUCCESS the data's string form is
     * passed on as JSON text; null data becomes the text "null", which the parser then rejects.
     */
    private fun loadGpsDeviceModel() {
        toggleProgress(true)
        vtsService.getGpsDeviceModel("getGPSDeviceModel", sessionStore.userKey)
            .enqueue(object : Callback<DashboardResponse?> {
                override fun onFailure(
                    call: Call<DashboardResponse?>,
                    t: Throwable,
                ) {
                    toggleProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(
                    call: Call<DashboardResponse?>,
                    response: Response<DashboardResponse?>,
                ) {
                    toggleProgress(false)
                    try {
                        val mcResponse = response.body()
                        if (mcResponse != null) {
                            if (mcResponse.status == "SUCCESS") {
                                val user = "${mcResponse.data}"
                                setDeviceModelData(user)
                            } else {
                                showMessage(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        showMessage("error")
                        e.printStackTrace()
                    }
                }

            })
    }


    /**
     * The adapter is cleared before parsing. Rows are added only after the whole loop, so a
     * missing DEVICEMODELID or DEVICEMODEL leaves the drop-down empty rather than partly filled.
     */
    internal fun setDeviceModelData(user: String?) {
        if (user != null) {
            deviceModelAdapter!!.clearItems()

            val item = ArrayList<AddDeviceSpinnerItem>()
            try {
                val obj = JSONArray(user)
                item.clear()

                Log.e("TAG", "gpsid setDeviceModelData: " + obj.length())

                for (i in 0 until obj.length()) {
                    val `object` = obj.getJSONObject(i)
                    val pS = AddDeviceSpinnerItem(
                        `object`.getInt("DEVICEMODELID"),
                        `object`.getString("DEVICEMODEL")
                    )
                    item.add(pS)
                }
                deviceModelAdapter!!.addItems(item)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds one PortAllocationItem per server row and hands the list to the adapter. Any
     * exception is only printed, so setPortData is skipped when a row lacks a key or has the wrong
     * type.
     */
    private fun fetchPortSpecification(gpsDeviceModelId: String) {
        toggleProgress(true)
        vtsService.getPortSpecification("getPortSpecification", gpsDeviceModelId)
            .enqueue(object : Callback<DashboardResponse?> {
                override fun onFailure(
                    call: Call<DashboardResponse?>,
                    t: Throwable,
                ) {
                    toggleProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(
                    call: Call<DashboardResponse?>,
                    response: Response<DashboardResponse?>,
                ) {
                    toggleProgress(false)
                    try {
                        val mcResponse = response.body()
                        if (mcResponse != null) {
                            Log.e("TAG", "gpsid no success onResponse: ")
                            if (mcResponse.status == "SUCCESS") {
                                Log.e("TAG", "gpsid SUCCESS onResponse: ")
                                // Old rows are dropped first, so picking another model replaces
                                // the list instead of adding to it.
                                if (portAllocations!!.size > 0) {
                                    portAllocations!!.clear()
                                    portAllocationAdapter!!.clearPortData()
                                }

                                mcResponse.data?.let {
                                    for (i in 0 until it.size) {
                                        val portSpecification: JsonObject = it[i]

                                        val modelPortSpecificationId =
                                            portSpecification.get("MODELPORTSPECIFICATIONID")
                                                .asInt
                                        val propertyName =
                                            portSpecification.get("PROPERTYNAME")
                                                .asString
                                        val category = portSpecification.get("PROPERTYCATEGORY")
                                            .asString
                                        var portAllocation = ""
                                        var portSpecificId = ""

                                        var isAllocated = false

                                        // Example: with map["Ignition"] = ["3","17"], a row named
                                        // "Ignition" becomes allocated with allocation "3" and
                                        // spec id "17". A row "Door" that is not in the map stays
                                        // unallocated with empty strings.
                                        if (portSpecificationMap!!.containsKey(propertyName)) {
                                            isAllocated = true
                                            val data2 =
                                                portSpecificationMap!![propertyName]
                                            portAllocation = data2?.get(0) ?: ""
                                            portSpecificId = data2?.get(1) ?: ""
                                        }

                                        val portAllocationPortItems =
                                            ArrayList<AddDeviceSpinnerItem>()

                                        // Placeholder option with id 0 at index 0, so the real
                                        // ports start at index 1.
                                        portAllocationPortItems.add(
                                            AddDeviceSpinnerItem(
                                                0,
                                                resources.getString(R.string.select)
                                            )
                                        )

                                        val list: JsonArray =
                                            portSpecification.get("PORTALLOCATIONDATA")
                                                .asJsonArray

                                        for (j in 0 until list.size()) {
                                            val portData: JsonObject =
                                                list.get(j).asJsonObject
                                            val portDataId = portData.get("PORTALLOCATIONID")
                                                .asInt
                                            val portDataName =
                                                portData.get("PORTNAME")
                                                    .asString
                                            portAllocationPortItems.add(
                                                AddDeviceSpinnerItem(
                                                    portDataId,
                                                    portDataName
                                                )
                                            )
                                        }

                                        portAllocations!!.add(
                                            PortAllocationItem(
                                                isAllocated,
                                                portSpecificId,
                                                modelPortSpecificationId,
                                                propertyName,
                                                category,
                                                portAllocationPortItems,
                                                portAllocation
                                            )
                                        )
                                    }
                                }
                                // Runs even when data is null, in which case the adapter gets the
                                // cleared, empty list.
                                portAllocationAdapter!!.setPortData(portAllocations!!)
                                Log.e("TAG", "gpsid onResponse: ")
                            } else
                                showMessage(getString(R.string.oops_something_wrong_server))
                        } else
                            showMessage(getString(R.string.oops_something_wrong_server))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Every saved document is marked uploaded and put in the shared ReportConfig attachment list,
     * which the save later filters. documents must be non-null because of the !!. The documents
     * label set here is replaced in onResume, which runs right after onCreate.
     */
    private fun populateFields() {
        binding.edDeviceName.setText(gpsDeviceItem!!.gpsDeviceName)
        binding.edImei.setText(gpsDeviceItem!!.imeiNumber)
        binding.edSimNumber.setText(gpsDeviceItem!!.simNumber)
        binding.edVehicleNumber.setText(gpsDeviceItem!!.vehicleNo)
        binding.edVehicleName.setText(gpsDeviceItem!!.vehicleName)
        binding.tvLocation.text = gpsDeviceItem!!.location
        binding.actDeviceModel.setText(gpsDeviceItem!!.deviceModel)
        binding.tvCreatedDate.text = gpsDeviceItem!!.createdDate

        // Only an exactly empty expire date hides the panel; a null value shows it.
        if (gpsDeviceItem?.expireDate == "") {
            binding.panelExpireDate.visibility = View.GONE
        } else {
            binding.panelExpireDate.visibility = View.VISIBLE
            binding.tvExpireDate.text = gpsDeviceItem!!.expireDate
        }

        gpsDeviceItem?.documents?.forEach {
            it.setUploaded(true)
        }

        ReportConfig.instance.attachmentList = gpsDeviceItem?.documents!!

        binding.tvDocuments.text =
            getString(R.string.documents) + gpsDeviceItem?.documents?.size
    }

    private fun updateGpsDevice(
        vehicleNo: String,
        vehicleName: String,
        simNumber: String,
        imei: String,
        deviceName: String,
    ) {

        // The time-zone id comes from the item at the spinner's selected position, so the spinner
        // must already hold the loaded time zones.
        val eobData = spinnerAdapter!!.getItem(binding.spTimeZone.selectedItemPosition)
        val timeZoneId = eobData.id.toString()

        toggleProgress(false)
        // Ids of linked attachments, deduplicated and joined. Example: linked ids 5, 9, 5 give
        // "5,9".
        val attachments = ReportConfig.instance.attachmentList.filter { it.isLinked }
        val attachmentIds = attachments.map { it.documentId }.distinct().joinToString(",") //get ids from filtered attachment

        // All attachments, linked or not, are sent as one Gson JSON array string.
        val itemsJson = Gson().toJsonTree(ReportConfig.instance.attachmentList).toString()
        // The request runs on the IO dispatcher; every UI change goes back to Main through the
        // handler classes.
        CoroutineScope(Dispatchers.IO).launch {
            try {

                // Arguments are positional, so their order must match the service declaration. The
                // device's original model id and selectedModelId are both sent, with modelSelected
                // saying whether a new model was picked.
                val response = vtsService.editGpsDevice("editGPSDevice",
                    vehicleNo,
                    vehicleName,
                    sessionStore.userKey,
                    sessionStore.userId,
                    gpsDeviceItem!!.gpsDeviceId,
                    gpsDeviceItem!!.companyId,
                    gpsDeviceItem!!.locationId,
                    deviceName,
                    simNumber,
                    imei,
                    gpsDeviceItem!!.deviceModelId,
                    gpsDeviceItem!!.vehicleId,
                    sessionStore.sessionKey,
                    portAllocationAdapter!!.toPortDataJson(),
                    timeZoneId,
                    "Update",
                    "1131",
                    "Detail",
                    gpsDeviceItem!!.gpsDeviceId,
                    sessionStore.clientInfo,
                    attachmentIds,
                    itemsJson,
                    selectedModelId,
                    modelSelected.toString())

                if (!response.isSuccess) {
                    withContext(Dispatchers.Main, UpdateErrorMessageHandler(response, this@EditGpsDevice))
                } else {
                    // Copies the saved values into the item so the caller gets the edited device.
                    // Only the unlinked attachments are kept as its documents.
                    gpsDeviceItem?.let {
                        it.vehicleNo = vehicleNo
                        it.vehicleName = vehicleName
                        it.gpsDeviceName = deviceName
                        it.simNumber = simNumber
                        it.imeiNumber = imei
                        it.timeZone = timeZoneId
                        it.portSpecification = portAllocationAdapter!!.toPortArrayJson()

                        val existing = ReportConfig.instance.attachmentList.filter { !it.isLinked }
                        it.documents = ArrayList(existing)

                        // Every attachment is tagged with the device's vehicle id. A non-numeric
                        // id throws here and lands in the catch below.
                        ReportConfig.instance.attachmentList.let { new ->
                            if (new.isNotEmpty()) {
                                new.forEach { attachment ->
                                    attachment.setVehicleId(it.vehicleId.toInt())
                                }
                            }
                        }
                        ReportConfig.instance.attachmentList.let { new ->
                            if (new.isNotEmpty()) {
                                // Only attachments that are neither synced nor linked go into the
                                // local database; the sync service started by UpdateSuccessHandler
                                // then runs. A null database skips the insert through the safe
                                // calls.
                                val newSync = new.filter { !it.isSynced && !it.isLinked }
                                database?.attachmentDetailDao?.insertAll(newSync)
                            }
                        }
                        withContext(Dispatchers.Main, UpdateSuccessHandler(this@EditGpsDevice))
                    }
                }
            } catch (ex: Exception) {
                // Network failures and parse errors alike end up here and are shown as the
                // exception message.
                withContext(Dispatchers.Main, UpdateExceptionHandler(this@EditGpsDevice, ex))
            }
            // Runs after the success, error and exception paths alike, so the progress indicator
            // is always hidden.
            withContext(Dispatchers.Main, UpdateProgressHider(this@EditGpsDevice))
        }
    }

    /**
     * Recounts unlinked attachments on every resume, so returning from the documents screen
     * updates the label. Example: three attachments with one linked show "(2)" after the label.
     */
    override fun onResume() {
        super.onResume()
        val size =
            ReportConfig.instance.attachmentList.filter { !it.isLinked }.size
        binding.tvDocuments.text = "${getString(R.string.documents)} (${size})"
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Picking a model resets the port count to "0", hides the keyboard and fetches the new model's
     * ports. Offline, the field is cleared and nothing else changes.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (isNetworkAvailable()) {
            modelSelected = true
            val item = deviceModelAdapter!!.getItem(position)
            selectedModelId = item.id.toString()
            gpsDeviceItem?.deviceModel = item.name
            binding.actDeviceModel.setText(item.name)
            binding.btnPort.setText("0")
            // Storing the id in the session store makes onCreate fetch ports for this model on the
            // next creation instead of the device's own model.
            sessionStore.selectedDeviceModelId = selectedModelId
            selectedModelId = sessionStore.selectedDeviceModelId
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.actDeviceModel.windowToken, 0)
            fetchPortSpecification(selectedModelId)
        } else {
            binding.actDeviceModel.setText(null)
            registerNetworkCallback()
        }
    }

    /**
     * Supplies the view binding to BaseActivity without a lambda.
     */
    private object BindingInflater : (LayoutInflater) -> ActivityEditGpsDeviceBinding {
        override fun invoke(inflater: LayoutInflater): ActivityEditGpsDeviceBinding {
            return ActivityEditGpsDeviceBinding.inflate(inflater)
        }
    }

    // Starts the document sync and returns the edited device to the caller
    class UpdateSuccessHandler(
        private val activity: EditGpsDevice
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // From Android O on, a background-started service must use startForegroundService, and
            // the service must then call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(Intent(activity, ObjectDocumentSyncService::class.java))
            } else {
                activity.startService(Intent(activity, ObjectDocumentSyncService::class.java))
            }

            activity.showMessage(activity.getString(R.string.device_data_updated_successfully))

            // The caller receives the item changed in place during the save, under the key "data"
            // with RESULT_OK.
            val returnIntent = Intent().apply {
                putExtra("data", activity.gpsDeviceItem)
            }
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }

    class UpdateErrorMessageHandler(
        private val response: ApiResponse<Any>,
        private val activity: EditGpsDevice
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Uses the server's message, or the generic server error text when it is null.
            val errorMessage = response.message ?: activity.getString(R.string.oops_something_wrong_server)
            activity.showMessage(errorMessage)
        }
    }

    class UpdateExceptionHandler(
        private val activity: EditGpsDevice,
        private val exception: Exception
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The exception message can be null and is passed on unchanged.
            activity.showMessage(exception.message)
        }
    }

    class UpdateProgressHider(
        private val activity: EditGpsDevice
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Always switched to Main by the caller, so the view is touched on the UI thread.
            activity.toggleProgress(false)
        }
    }
}
