/*
 * Shows a searchable list of GPS devices and lets the user add or edit one. On view creation the
 * project list is fetched first, and its completion triggers the device request, whose JSON rows
 * are turned into GpsDeviceItem objects and handed to the adapter. The options menu toggles the
 * project filter panel or opens the add screen, and picking a project in that panel reloads the
 * devices. Add and edit both go through one result launcher, and a RESULT_OK from either reloads
 * the list. Text typed in the search box filters the adapter by vehicle name or number.
 */
package app.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.main.gpsdevice.AddDeviceActivity
import com.taltator.flitrack.vts.main.gpsdevice.EditGpsDeviceOverview
import com.taltator.flitrack.vts.models.GpsDeviceItem
import com.taltator.flitrack.vts.models.ProjectFilterItem
import adapters.GpsDeviceAdapter
import adapters.ProjectFilterAdapter
import app.ui.BaseFragment
import app.ui.binding.GpsDeviceBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import attachment.AttachmentItem
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observer
import app.ui.BaseRecyclerAdapter
import api.ApiConfig
import api.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GpsDeviceOverviewFragment : BaseFragment<GpsDeviceBinding>(GpsDeviceBinding::inflate),
    TextWatcher, ProjectFilterAdapter.ProjectClickListener {
    /**
     * Holds the rows on screen; its filter reads the text supplied by the extractors registered in
     * onViewCreated.
     */
    private val deviceAdapter = GpsDeviceAdapter()
    private var showOverview = true
    private var projectAdapter: ProjectFilterAdapter? = null
    private var filterMenuItem: MenuItem? = null
    /**
     * Rebuilt from scratch on each successful response, then passed to the adapter as its item
     * list.
     */
    private val gpsDevices = ArrayList<GpsDeviceItem>()
    private var addDeviceResultOk: Boolean = false
    private var projectSelected = false
    private var selectedProjectId: String? = null
    /**
     * Shared by the add and the edit screens, so a RESULT_OK from either reloads the list; any
     * other result only clears the flag.
     */
    private val addDeviceLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                addDeviceResultOk = true
                loadDevices()
            } else {
                addDeviceResultOk = false
            }
        }

    /**
     * When offline nothing is requested and only the keyboard is hidden. When online, the old rows
     * are cleared first so stale devices are not shown while the new request runs.
     */
    private fun loadDevices() {
        if (isConnected) {
            with(binding) {
                pbReport.visibility = View.VISIBLE
                deviceAdapter.clear()
            }
            // While showOverview is true the request carries fixed module, sub-module and screen
            // values plus the current user id; otherwise all four are sent as null.
            if (showOverview) {
                fetchGpsDevices("Open", "1137", "Overview", helper.userId)
            } else {
                fetchGpsDevices(null, null, null, null)
            }
        } else hideKeyboard()
    }

    private fun fetchGpsDevices(
        module: String?,
        subModule: String?,
        screen: String?,
        userId: String?
    ) {
        with(binding) {
            pbReport.visibility = View.VISIBLE
        }
        try {
            // The outer Main launch starts a separate IO scope for the blocking call.
            // parseGpsDevices is then posted back to Main because it touches views. An exception
            // from the request is only printed, so parseGpsDevices is not reached in that case.
            CoroutineScope(Dispatchers.Main).launch {
                // Request on the IO dispatcher, then hand the result back to the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val res: ApiResponse<ArrayList<JsonObject>> =
                            vtsService.request(
                                "getGpsDeviceData",
                                helper.sessionKey,
                                module,
                                subModule,
                                screen,
                                0,
                                userId
                            )
                        CoroutineScope(Dispatchers.Main).launch {
                            parseGpsDevices(res)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both the progress bar and the no-data label are hidden first, whatever the outcome. A failed
     * response empties the adapter. A successful one with null data leaves the current rows
     * unchanged.
     */
    private fun parseGpsDevices(response: ApiResponse<ArrayList<JsonObject>>) {
        with(binding) {
            tvNoDataAvailableDevice.visibility = View.GONE
            pbReport.visibility = View.GONE
        }

        if (response.isSuccess()) {
            response.data?.let { list ->
                gpsDevices.clear()
                for (gpsData in list) {
                    // Every field except EXPIREDATE and document is read with asString, so each
                    // row is expected to carry all of these keys.
                    val gps_deviceId = gpsData["GPSDEVICEID"].asString
                    val gpsDeviceName = gpsData["DEVICENAME"].asString
                    val companyId = gpsData["COMPANYID"].asString
                    val companyName = gpsData["COMPANY"].asString
                    val locationId = gpsData["LOCATIONID"].asString
                    val locationName = gpsData["LOCATION"].asString
                    val deviceModel = gpsData["DEVICEMODEL"].asString
                    val deviceModelId = gpsData["DEVICEMODELID"].asString
                    val imeiNumber = gpsData["IMEINUMBER"].asString
                    val vehicleId = gpsData["VEHICLEID"].asString
                    val vehicleNo = gpsData["VEHICLENUMBER"].asString
                    val vehicleName = gpsData["VEHICLENAME"].asString
                    val simNumber = gpsData["SIMNUMBER"].asString
                    val createdDate = gpsData["CREATEDDATE"].asString
                    val activationDate = gpsData["ACTIVATIONDATE"].asString
                    val status = gpsData["STATUS"].asString
                    val timeZone = gpsData["TIMEZONE"].asString
                    val totalPort = gpsData["TOTALPORT"].asString
                    // toString gives the JSON text of the element rather than its string value, so
                    // a JSON string keeps its quotes and an object or array keeps its full JSON
                    // form.
                    val portSpecification = gpsData["PORTSPECIFICATION"].toString()
                    // A row without EXPIREDATE gets an empty string instead of failing.
                    val expireDate = if (gpsData.has("EXPIREDATE")) {
                        gpsData["EXPIREDATE"].asString
                    } else ""

                    // A missing document key is treated like an empty array. Only a non-empty
                    // array is deserialized with Gson into AttachmentItem objects; otherwise the
                    // device keeps an empty list.
                    val attachmentData = if (gpsData.has("document")) gpsData["document"].asJsonArray else JsonArray()
                    var attachments = ArrayList<AttachmentItem>()
                    if (!attachmentData.isEmpty && attachmentData.size() > 0) {
                        attachments = Gson().fromJson(
                            attachmentData,
                            object : TypeToken<List<AttachmentItem>?>() {}.type
                        )
                    }

                    val device = GpsDeviceItem(
                        gps_deviceId, gpsDeviceName, companyId, companyName,
                        locationId, locationName, deviceModel, deviceModelId,
                        imeiNumber, vehicleId, vehicleNo, vehicleName, simNumber, createdDate,
                        activationDate, status, totalPort, portSpecification, expireDate, timeZone
                    ).apply {
                        documents = attachments
                    }
                    gpsDevices.add(device)
                }
                deviceAdapter.setItems(gpsDevices)
            }
        } else deviceAdapter.clear()
    }

    /**
     * Fetches the projects with Rx on the IO scheduler and handles them on the main thread. The
     * device list is only loaded from onComplete, so projects always resolve first. An error ends
     * the stream without onComplete, which means no device request is made.
     */
    private fun loadProjects() {
        if (isConnected) {
            with(binding) {
                pbReport.visibility = View.VISIBLE
                deviceAdapter.clear()
            }

            vtsService.requestRx("getVTSProjectData", helper.sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<ProjectFilterItem>>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: ApiResponse<ArrayList<ProjectFilterItem>>) {
                        binding.pbReport.visibility = View.INVISIBLE
                        if (response.status == "SUCCESS") {
                            response.data?.let { data ->
                                when {
                                    // With zero or one project the filter menu item is hidden,
                                    // since there is nothing to choose. With exactly one, that
                                    // project is stored both on helper and locally, as if the user
                                    // had picked it.
                                    data.size == 0 -> {
                                        filterMenuItem?.isVisible = false
                                    }

                                    data.size == 1 -> {
                                        filterMenuItem?.isVisible = false
                                        helper.selectedProjectId = data[0].projectId
                                        projectSelected = true
                                        this@GpsDeviceOverviewFragment.selectedProjectId =
                                            data[0].projectId
                                    }

                                    else -> {
                                        // Relies on onViewCreated having created projectAdapter
                                        // before loadProjects is called.
                                        projectAdapter!!.addProjects(response.data)
                                        filterMenuItem?.isVisible = true
                                        return
                                    }
                                }
                                binding.panelProjectFilter.visibility = View.INVISIBLE
                            }
                        } else filterMenuItem?.isVisible = false
                    }

                    override fun onError(e: Throwable) {
                        binding.pbReport.visibility = View.INVISIBLE
                        showServerError()
                    }

                    override fun onComplete() {
                        loadDevices()
                    }
                })
        } else hideKeyboard()
    }

    /**
     * Clears the selected device id and selection on helper before launching, so the add screen
     * starts without a previous device.
     */
    private fun openAddDevice() {
        if (isConnected) {
            helper.selectedDeviceId = ""
            helper.clearSelection()
            addDeviceLauncher.launch(Intent(requireContext(), AddDeviceActivity::class.java))
        } else hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed so onCreateOptionsMenu runs and filterMenuItem gets set; until then the
        // filterMenuItem updates in loadProjects have no effect.
        setHasOptionsMenu(true)

        setToolbarSubtitle(getString(R.string.gps_device))
        binding.apply {
            rvGpsDevice.adapter = deviceAdapter
            layoutInclude.edSearch.addTextChangedListener(this@GpsDeviceOverviewFragment)
            projectAdapter = ProjectFilterAdapter(this@GpsDeviceOverviewFragment, requireActivity())
            rvProjectFilter.adapter = projectAdapter
        }
        // The search text is matched against two values: vehicleName and vehicleNo.
        deviceAdapter.addFilters(object : BaseRecyclerAdapter.TextExtractor<GpsDeviceItem> {
            override fun extract(item: GpsDeviceItem): String = item.vehicleName
        }, object : BaseRecyclerAdapter.TextExtractor<GpsDeviceItem> {
            override fun extract(item: GpsDeviceItem): String = item.vehicleNo
        })
        // Called after the adapters are attached, because the Rx callbacks write into
        // projectAdapter and deviceAdapter.
        loadProjects()

        // Tapping the panel background only closes it and never opens it.
        binding.panelProjectFilter.setOnClickListener {
            if (binding.panelProjectFilter.visibility == View.VISIBLE)
                binding.panelProjectFilter.visibility = View.INVISIBLE
        }
        // Editing reuses addDeviceLauncher, so a RESULT_OK returned from the edit screen also
        // reloads the list.
        deviceAdapter.setItemClickListener { position, data ->
            if (isConnected) {
                val intent = Intent(requireContext(), EditGpsDeviceOverview::class.java)
                helper.selectedDeviceId = ""
                intent.putExtra("GpsDeviceItem", data)
                addDeviceLauncher.launch(intent)
            } else hideKeyboard()
        }
    }

    /**
     * Only helper.selectedProjectId is updated here, not the local selectedProjectId field. The
     * device list is then reloaded and the panel closed.
     */
    override fun onProjectClick(position: Int) {
        val project = projectAdapter!!.getItem(position)
        helper.selectedProjectId = project.projectId
        loadDevices()
        binding.panelProjectFilter.visibility = View.INVISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
        filterMenuItem = menu.findItem(R.id.menu_filter)
        // The add item is forced visible on every menu inflation.
        menu.findItem(R.id.menu_add).isVisible = true
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    /**
     * On destroy, helper.selectedProjectId is reset to a fixed value and ApiConfig.token is
     * cleared. Both are shared outside this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        helper.selectedProjectId = "16"
        ApiConfig.token = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter item flips the panel between VISIBLE and INVISIBLE. The add item defers to
        // openAddDevice, which does nothing but hide the keyboard when offline.
        if (item.itemId === R.id.menu_filter) {
            binding.panelProjectFilter.visibility =
                if (binding.panelProjectFilter.visibility == View.INVISIBLE)
                    View.VISIBLE
                else View.INVISIBLE
        } else if (item.itemId === R.id.menu_add) {
            openAddDevice()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each keystroke filters the adapter. The no-data label appears only when the query is
     * non-empty and matches nothing; for example "AB" with no match shows it, while clearing the
     * box hides it even though the count is then the full list.
     */
    override fun onTextChanged(s: CharSequence, i1: Int, i2: Int, i3: Int) {
        deviceAdapter.getFilter().filter(s.toString()) { count: Int ->
            binding.tvNoDataAvailableDevice.visibility =
                if (count == 0 && s.toString() != "") View.VISIBLE else View.GONE
        }
    }
}
