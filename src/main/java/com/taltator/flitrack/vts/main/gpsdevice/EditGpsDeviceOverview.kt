/*
 * Shows a read-only list of one GPS device's details and lets the user open an editor for it. The
 * device arrives as a serializable intent extra. loadTimeZones then fetches the time zone list to
 * turn the device's zone value into a display name, and populateDetails fills the adapter with
 * labelled rows. When the editor returns OK with an updated device, the activity stores it, marks
 * its own result OK and repeats the lookup and list rebuild.
 */
package com.taltator.flitrack.vts.main.gpsdevice

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.map.ReportConfig
import app.ui.BaseActivity
import app.ui.binding.EditGpsDeviceBinding
import adapters.AddDeviceAdapter
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.flitrack.vts.models.GpsDeviceItem
import com.taltator.flitrack.vts.models.TimeZoneBean
import app.common.ResponseObserver
import api.ApiResponse
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray

class EditGpsDeviceOverview : BaseActivity<EditGpsDeviceBinding>(EditGpsDeviceBinding::inflate) {
    private lateinit var adapter: AddDeviceAdapter

    private var device: GpsDeviceItem? = null
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. Only an OK result with non-null data replaces device, and
     * setResult(RESULT_OK) passes the fact of an edit on to this screen's caller.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                setResult(RESULT_OK)
                device = data.getSerializableExtra("data") as GpsDeviceItem
                loadTimeZones()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_edit) {
            // When offline, the editor is not opened and registerNetworkCallback is called
            // instead.
            if (isNetworkAvailable()) {
                val intent = Intent(this, EditGpsDevice::class.java)
                intent.putExtra("GpsDeviceItem", device)
                resultLauncher.launch(intent)
            } else {
                registerNetworkCallback()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // ReportConfig.attachmentList is shared static state, so it is emptied here to keep its
        // entries from outliving this screen.
        ReportConfig.attachmentList.clear()
        resultLauncher.unregister()
        super.onDestroy()
    }

    private fun initViews() {
        setupToolbar()
        // The cast throws if the extra is missing or holds another type, so callers must always
        // supply a GpsDeviceItem under this key.
        device = intent.getSerializableExtra("GpsDeviceItem") as GpsDeviceItem
        adapter = AddDeviceAdapter()

        binding.rvEditGpsDevice.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        loadTimeZones()
    }

    private fun loadTimeZones() {
        // The observer captures this variable: handleResponse writes it, and onComplete or onError
        // read it, so the list is built only after the lookup ends. It stays empty when there is
        // no match, no network or an error.
        var timeZoneName = ""
        if (isNetworkAvailable()) {
            showProgress()
            vtsService.getTimeZones("getTimeZoneData")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ApiResponse<ArrayList<TimeZoneBean>>>(this) {
                    override fun handleResponse(t: ApiResponse<ArrayList<TimeZoneBean>>) {
                        if (t == null || !t.isSuccessful) {
                            showDefaultError()
                            return
                        }

                        val timeZone = t.data
                        if (timeZone == null) {
                            showDefaultError()
                            return
                        }

                        // An empty list or a null device returns without setting a name, and
                        // onComplete still builds the rows with an empty time zone.
                        if (timeZone.isEmpty()) return
                        val timeZoneBean = device ?: return

                        // Find the display name of the device's time zone
                        for (bean in timeZone) {
                            val ids = bean.timezoneValue.toString()
                            val tId = timeZoneBean.timeZone
                            // The match ignores case, so a bean value "utc" matches a device zone
                            // "UTC". The first match wins.
                            if (ids.equals(tId, true)) {
                                timeZoneName = bean.timezoneName
                                break
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showDefaultError()
                        // Details are still shown after a failure, using whatever name had been
                        // found, which is normally empty.
                        populateDetails(timeZoneName)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        populateDetails(timeZoneName)
                    }
                })

        } else {
            populateDetails(timeZoneName)
            showToast(getString(R.string.no_internet))
        }

    }

    private fun populateDetails(timeZoneName: String) {
        device?.let {
            // portSpecification must parse as a JSON array, or JSONArray throws JSONException.
            // Only its length is shown, so "[{},{}]" displays as 2.
            val ports = JSONArray(it.portSpecification)
            setActionBarSubtitle(it.vehicleNo)
            val items = ArrayList<AddDeviceSpinnerItem>()
            items.add(AddDeviceSpinnerItem(R.string.company, it.company))
            items.add(AddDeviceSpinnerItem(R.string.branch, it.location))
            items.add(AddDeviceSpinnerItem(R.string.vehicle_number, it.vehicleNo))
            items.add(AddDeviceSpinnerItem(R.string.vehicle_name, it.vehicleName))
            items.add(AddDeviceSpinnerItem(R.string.sim_number, it.simNumber))
            items.add(AddDeviceSpinnerItem(R.string.imei_number, it.imeiNumber))
            items.add(AddDeviceSpinnerItem(R.string.device_model, it.deviceModel))
            items.add(AddDeviceSpinnerItem(R.string.device_timezone, timeZoneName))
            items.add(
                AddDeviceSpinnerItem(
                    R.string.port_specification,
                    java.lang.String.valueOf(ports.length())
                )
            )
            items.add(AddDeviceSpinnerItem(R.string.created_date, it.createdDate))
            items.add(AddDeviceSpinnerItem(R.string.activate_date, it.activationDate))
            // The document row shows only how many documents there are, not their contents.
            items.add(AddDeviceSpinnerItem(R.string.document, it.documents.size.toString()))
            adapter.setItems(items)
        }
    }
}
