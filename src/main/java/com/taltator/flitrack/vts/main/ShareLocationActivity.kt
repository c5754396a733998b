package com.taltator.flitrack.vts.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import api.ApiResponse
import app.common.ResponseObserver
import app.common.Result
import app.ui.BaseActivity
import app.ui.binding.ShareLocationBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.LiveTrackingItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import viewmodel.ShareLocationViewModel

/**
 * Shares a vehicle's live location for a while: the server makes a link valid for the chosen number of
 * minutes, hours or days and sends it by SMS and/or e-mail. Opened from a vehicle's screen (extras
 * "vehicleId", "vehicleNumber", "location") or from live tracking, where the vehicle is picked here.
 * The link is shown when made; the copy icon puts it on the clipboard.
 */
class ShareLocationActivity : BaseActivity<ShareLocationBinding>(ShareLocationBinding::inflate), View.OnClickListener {

    private lateinit var viewModel: ShareLocationViewModel
    private var vehicleId: String? = null
    private var validity = 1
    private var vehicles = ArrayList<LiveTrackingItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        setActionBarTitle(getString(R.string.share_location))

        viewModel = ViewModelProvider(this)[ShareLocationViewModel::class.java]

        vehicleId = intent.getStringExtra("vehicleId")
        val vehicleNumber = intent.getStringExtra("vehicleNumber")
        if (vehicleNumber != null) binding.rdTvVehicle.valueText = vehicleNumber
        val location = intent.getStringExtra("location")
        if (!location.isNullOrEmpty()) binding.rdEtEmailBody.valueText = location
        binding.rdTvValidity.valueText = getString(R.string.validity_minutes)
        binding.groupShare.visibility = View.GONE

        if (vehicleId == null) {
            binding.rdTvVehicle.setOnValueTextViewClick {
                chooseVehicle()
                kotlin.Unit
            }
            loadVehicles()
        }
        binding.rdTvValidity.setOnValueTextViewClick {
            chooseValidity()
            kotlin.Unit
        }
        binding.btnShareLocation.setOnClickListener(this)
        binding.btnPickup.setOnClickListener(this)

        viewModel.shareLocation.observe(this) { result ->
            toggleProgress(false)
            when (result) {
                is Result.Success -> {
                    binding.tvShareLink.text = result.data.link
                    binding.groupShare.visibility = View.VISIBLE
                }

                is Result.Error -> showError(result.exception.message ?: "")
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnShareLocation -> shareLocation()
            R.id.btnPickup -> copyLink()
        }
    }

    private fun shareLocation() {
        val id = vehicleId
        if (id == null) {
            showMessage(getString(R.string.please_select_vehicle))
            return
        }
        val mobile = binding.rdEtMobileNumber.valueText.trim()
        val email = binding.rdEtEmail.valueText.trim()
        if (mobile.isEmpty() && email.isEmpty()) {
            showMessage(getString(R.string.enter_mobile_or_email))
            return
        }
        val minutes = binding.rdEtMinutes.valueText.trim().toIntOrNull() ?: 0
        if (!isNetworkAvailable()) {
            registerNetworkCallback()
            return
        }
        toggleProgress(true)
        viewModel.fetchShareLocation(id, mobile, email, minutes, validity, sessionStore.userName, "")
    }

    private fun copyLink() {
        val link = binding.tvShareLink.text.toString()
        if (link.isEmpty()) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        showMessage(getString(R.string.copied))
    }

    private fun chooseValidity() {
        val options = arrayOf(getString(R.string.validity_minutes), getString(R.string.validity_hours), getString(R.string.validity_days))
        AlertDialog.Builder(this)
            .setSingleChoiceItems(options, validity - 1) { dialog, which ->
                validity = which + 1
                binding.rdTvValidity.valueText = options[which]
                dialog.dismiss()
            }
            .show()
    }

    private fun chooseVehicle() {
        if (vehicles.isEmpty()) {
            loadVehicles()
            return
        }
        val names = vehicles.map { it.vehicleNumber }.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.vehicle))
            .setItems(names) { _, which ->
                vehicleId = vehicles[which].vehicleId.toString()
                binding.rdTvVehicle.valueText = vehicles[which].vehicleNumber
            }
            .show()
    }

    private fun loadVehicles() {
        if (!isNetworkAvailable()) return
        vtsService.getLiveTrackingData(
            "getLiveTrackingData", sessionStore.userId, null, null, null, null, null, null, null, null, null
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ApiResponse<ArrayList<LiveTrackingItem>>>(this) {
                override fun handleResponse(response: ApiResponse<ArrayList<LiveTrackingItem>>) {
                    vehicles = response.data ?: ArrayList()
                }
            })
    }
}
