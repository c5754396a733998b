/*
 * Binds each DashboardDetailItem into a vehicle row of a RecyclerView. It fills in the number,
 * location, time, speed and vehicle icon, then shows either a temperature readout or port status
 * icons with a border colored by status. The ports to draw are read once from AppPreferences in
 * init and filtered, and getPortName with MarkerIconFactory turns each port and its value into an
 * icon. When AppConfig.GET_GOOGLE_ADDRESS is set, addresses are resolved in a background coroutine
 * that writes into the item and asks the adapter to rebind that position.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.map.AppPreferences
import app.map.GeocodeUtils
import app.map.MarkerIconFactory
import app.map.ReportConfig
import app.ui.BaseRecyclerAdapter
import app.ui.MarginIconView
import app.ui.binding.VehicleDetailBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.DashboardDetailItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class DashboardListAdapter(
    mContext: Context,
    private val showTemperature: Boolean
) : BaseRecyclerAdapter<DashboardDetailItem, VehicleDetailBinding>(VehicleDetailBinding::inflate) {

    private val ctx = mContext
    private val iconHelper = MarkerIconFactory(mContext)
    private var ports: Array<String>

    /**
     * Builds ports from the comma-separated portInfo preference, dropping every SEATBELT entry and
     * the trailing comma the loop leaves. For example, "IGNITION,SEATBELT,AC" becomes ["IGNITION",
     * "AC"]. An empty preference, or one holding only SEATBELT, gives a single empty string, which
     * bindItem checks before drawing icons.
     */
    init {
        val portsListString: String = AppPreferences.getInstance(mContext).portInfo
        val portsList = portsListString.split(",")
        val sb = java.lang.StringBuilder()
        for (port in portsList) {
            if (!port.equals("SEATBELT", ignoreCase = true)) {
                sb.append(port)
                sb.append(",")
            }
        }
        if (sb.isNotEmpty() && sb[sb.length - 1] == ',') {
            sb.deleteAt(sb.length - 1)
        }
        ports = sb.toString().split(",").toTypedArray()
    }

    /**
     * Maps a port type, in any letter case, to the matching value on the item; types not listed
     * give "na".
     */
    private fun getPortName(portType: String, item: DashboardDetailItem): String {
        return when (portType.lowercase(Locale.ENGLISH)) {
            "fuel" -> item.fuelPort
            "door" -> item.doorPort
            "ignition" -> item.ignPort
            "ac" -> item.acPort
            "power" -> item.pwrPort
            "gps" -> item.gpsPort
            else -> "na"
        }
    }

    private fun applyStatusColor(view: View, status: String) {
        // An unrecognised status returns early and leaves the view's existing background as it is.
        val colorRes = when (status.lowercase(Locale.ENGLISH)) {
            "inactive" -> R.color.inactive
            "idle" -> R.color.idle
            "running" -> R.color.running
            "stop" -> R.color.stop
            "nodata" -> R.color.nodata
            else -> return
        }
        view.setBackgroundColor(ContextCompat.getColor(ctx, colorRes))
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: VehicleDetailBinding, item: DashboardDetailItem, position: Int) {
        try {
            binding.vehicleNumberText.text = item.vehicleNumber
            if (AppConfig.GET_GOOGLE_ADDRESS) {
                try {
                    // Until the address is resolved, the coroutine fetches it on
                    // Dispatchers.Default, stores it on the item and sets the flag.
                    // notifyItemChanged on the main thread then rebinds this row, which now takes
                    // the else branch and shows the stored text.
                    if (!item.googleAddressCollected) {
                        GlobalScope.launch {
                            try {
                                val googleAddress = withContext(Dispatchers.Default) {
                                    GeocodeUtils.resolveAddress(ctx, item.lat.toDouble(), item.lon.toDouble(), item.location)
                                }
                                item.location = googleAddress
                                item.googleAddressCollected = true
                                withContext(Dispatchers.Main) {
                                    notifyItemChanged(position)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        binding.locationText.text = item.location
                    }
                } catch (_: Exception) {
                    binding.locationText.text = "--"
                }
            } else {
                binding.locationText.text = item.location
            }

            binding.dateTimeText.text = item.dataReceiveTime
            binding.speedText.text = item.speed
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ── Vehicle icon ─────────────────────────────────────────────
        iconHelper.setVehicleIcon(binding.vehicleImage, item.vehicleType, item.vehicleStatus)

        if (showTemperature) {
            try {
                if (!item.vehicleStatus.equals("NODATA", ignoreCase = true)) {
                    binding.dateSpeedGroup.visibility = View.VISIBLE
                    binding.temperatureText.visibility = View.VISIBLE
                    // A temperature that does not parse as a number throws here, which skips the
                    // rest of this block after the views were already made visible.
                    val tempValue = item.temperature.toDouble()
                    // The first matching branch wins, so exactly 20 is green, 20.5 and 40 are
                    // yellow, and 40.1 is red. The text shows the Double form, such as "25.0 ℃".
                    when {
                        tempValue <= 20 -> binding.temperatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.temperature_green, 0, 0)
                        tempValue in 20.0..40.0 -> binding.temperatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.temperature_yellow, 0, 0)
                        tempValue > 40 -> binding.temperatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.temperature_red, 0, 0)
                    }
                    if (item.temperatureUnit.equals("C", ignoreCase = true)) {
                        binding.temperatureText.text = "$tempValue ℃"
                    } else {
                        binding.temperatureText.text = "$tempValue ℉"
                    }
                } else {
                    binding.dateSpeedGroup.visibility = View.GONE
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            binding.temperatureText.visibility = View.GONE
            // Male and Female types are shown as personal trackers with only GPS and power icons;
            // all other types get the configurable port strip.
            if (item.vehicleType == "Male" || item.vehicleType == "Female") {
                binding.personalTrackerPanel.visibility = View.VISIBLE
                binding.portPanel.visibility = View.GONE

                binding.personalBatteryPercentText.text = item.batteryStatus + "%"
                // The "%" is appended first, and the visibility check looks at the raw
                // batteryStatus, hiding the text when it is "NA".
                binding.personalBatteryPercentText.visibility = if (item.batteryStatus == "NA") View.GONE else View.VISIBLE

                // GPS port
                val gpsPortVal = item.gpsPort
                binding.gpsIcon.setImageResource(iconHelper.getPortIconRes("gps", gpsPortVal))

                // Power port
                val powerPortVal = item.pwrPort
                binding.powerIcon.setImageResource(iconHelper.getPortIconRes("power", powerPortVal))

                binding.batteryPercentText.visibility = View.GONE

                // With no data, the panel is hidden after being filled, so none of it is shown.
                if (item.vehicleStatus.equals("NODATA", ignoreCase = true)) {
                    binding.personalTrackerPanel.visibility = View.GONE
                }
            } else {
                binding.personalTrackerPanel.visibility = View.GONE
                binding.portsPanel.visibility = View.VISIBLE
                // Rows are recycled, so icons from a previous bind are cleared before new ones are
                // added.
                binding.portsPanel.removeAllViews()
                if (!item.vehicleStatus.equals("NODATA", ignoreCase = true)) {
                    try {
                        binding.dateSpeedGroup.visibility = View.VISIBLE
                        // Skips drawing when init found no ports.
                        if (ports[0] != "") {
                            var portsCount = 0
                            for (port in ports) {
                                // At most four icons are added, and a skipped FUEL entry does not
                                // use up a slot. With ports FUEL, IGNITION, AC, DOOR, POWER and
                                // the checked entry absent from the ReportConfig list, the icons
                                // are IGNITION, AC, DOOR and POWER.
                                if (portsCount == 4) break
                                if (port.equals("FUEL", ignoreCase = true) && !ReportConfig.instance.stringList.contains("1449")) continue
                                portsCount++
                                val imageView = MarginIconView(ctx)
                                val portIcon = iconHelper.getPortIconRes(port, getPortName(port, item))
                                imageView.setImageResource(portIcon)
                                binding.portsPanel.addView(imageView)
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    binding.dateSpeedGroup.visibility = View.GONE
                }
            }
            // The status border is colored only in the layout without temperature, for personal
            // trackers and port rows alike.
            applyStatusColor(binding.vehicleStatusBorder, item.vehicleStatus)
        }

    }
}
