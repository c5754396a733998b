package com.taltator.flitrack.vts.main.parkingmode

import adapters.TextListAdapter
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import app.ui.binding.ParkingViolationBinding
import com.taltator.avtrackpro.vts.R
import items.TextListItem

/**
 * The full-screen alarm a parking violation opens (from the notification): the vehicle that left its
 * parking place, the alarm sound (which the check box silences), a way to the parking map showing that
 * vehicle, and an exit.
 */
class ParkingViolationActivity : BaseActivity<ParkingViolationBinding>(ParkingViolationBinding::inflate) {

    private val adapter = TextListAdapter()
    private val violations = ArrayList<TextListItem>()
    private var alarm: Ringtone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        binding.violationRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.violationRecyclerView.adapter = adapter
        addViolation(intent)

        binding.soundCheckBox.isChecked = true
        binding.soundCheckBox.setOnCheckedChangeListener { _, checked -> if (checked) startAlarm() else stopAlarm() }
        binding.exitButton.setOnClickListener {
            stopAlarm()
            finish()
        }
        binding.viewOnMapButton.setOnClickListener {
            stopAlarm()
            startActivity(
                Intent(this, ParkingMapActivity::class.java)
                    .putExtra("violationObjectId", violations.map { it.objectId }.toIntArray())
            )
            finish()
        }
        startAlarm()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        addViolation(intent)
    }

    override fun onDestroy() {
        stopAlarm()
        super.onDestroy()
    }

    /** Adds the vehicle the intent names (parking_vehicle_id, parking_vehicle_no) to the list. */
    private fun addViolation(intent: Intent?) {
        val vehicleId = intent?.getIntExtra("parking_vehicle_id", 0) ?: 0
        if (vehicleId != 0 && violations.none { it.objectId == vehicleId }) {
            val item = TextListItem()
            item.objectId = vehicleId
            item.objectNumber = intent?.getStringExtra("parking_vehicle_no") ?: ""
            violations.add(item)
        }
        adapter.setItems(violations)
    }

    private fun startAlarm() {
        if (alarm?.isPlaying == true) return
        val sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.normal)
        alarm = RingtoneManager.getRingtone(this, sound)
        alarm?.play()
    }

    private fun stopAlarm() {
        alarm?.stop()
    }
}
