package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TemperatureBinding
import com.taltator.flitrack.vts.models.TemperatureItems

/** The temperature sensors of a vehicle: each sensor's reading and port, its battery and the BLE voltage. */
class TemperatureAdapter(private val mContext: Context) :
    RecyclerView.Adapter<TemperatureAdapter.TemperatureViewHolder>() {

    private var temperatures = ArrayList<TemperatureItems>()

    fun setTemperatures(items: ArrayList<TemperatureItems>) {
        temperatures = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = temperatures.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemperatureViewHolder =
        TemperatureViewHolder(TemperatureBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBindViewHolder(holder: TemperatureViewHolder, position: Int) {
        val item = temperatures[position]
        val binding = holder.binding

        binding.tvTemp.text = when {
            item.unit.equals("C", ignoreCase = true) -> "${item.temperature} ℃"
            item.unit.equals("F", ignoreCase = true) -> "${item.temperature} ℉"
            else -> "${item.temperature} ${item.unit}".trim()
        }
        binding.tvTempPort.text = item.temperaturePort
        binding.temperatureGroup.visibility = if (isAvailable(item.temperature)) View.VISIBLE else View.GONE

        binding.tvBatteryLabel.text = item.batteryPort
        binding.tvBattery.text = item.battery
        binding.batteryGroup.visibility = if (isAvailable(item.battery)) View.VISIBLE else View.GONE

        binding.tvBleVoltageValue.text = item.bleVoltage
        binding.bleVoltageGroup.visibility = if (isAvailable(item.bleVoltage)) View.VISIBLE else View.GONE
    }

    private fun isAvailable(value: String?): Boolean =
        !value.isNullOrBlank() && !value.equals("NA", ignoreCase = true)

    class TemperatureViewHolder(val binding: TemperatureBinding) : RecyclerView.ViewHolder(binding.root)
}
