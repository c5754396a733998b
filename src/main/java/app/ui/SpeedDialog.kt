package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PlaybackSpeedBinding
import com.google.android.material.tabs.TabLayout
import com.taltator.avtrackpro.vts.R

/**
 * Chooses the speed the playback route is coloured by (R.array.speed, in [speedUnit]) and whether the
 * points at or above it (first tab) or at or below it (second tab) are marked.
 */
class SpeedDialog(context: Context, themeResId: Int, private val speedUnit: String) : Dialog(context, themeResId) {

    interface SpeedListener {
        fun onSpeedChanged(above: Boolean, speed: String)
    }

    private val binding = PlaybackSpeedBinding.inflate(LayoutInflater.from(context))
    private var speedListener: SpeedListener? = null
    private val speeds = context.resources.getStringArray(R.array.speed)
    private val adapter: OptionListAdapter

    init {
        setContentView(binding.root)
        binding.tabLayoutSpeed.addTab(binding.tabLayoutSpeed.newTab().setText(">="))
        binding.tabLayoutSpeed.addTab(binding.tabLayoutSpeed.newTab().setText("<="))
        adapter = OptionListAdapter(speeds.map { it + " " + speedUnit }) { index ->
            speedListener?.onSpeedChanged(binding.tabLayoutSpeed.selectedTabPosition == 0, speeds[index])
            dismiss()
        }
        binding.rvSpeed.layoutManager = LinearLayoutManager(context)
        binding.rvSpeed.adapter = adapter
        binding.ivClose.setOnClickListener { dismiss() }
    }

    fun setSpeedListener(listener: SpeedListener) {
        speedListener = listener
    }

    fun setSelectedPosition(position: Int) {
        adapter.selectedIndex = position
    }

    /** 1: at or above the speed, 0: at or below it. */
    fun setSpeedType(speedType: Int) {
        val tab: TabLayout.Tab? = binding.tabLayoutSpeed.getTabAt(if (speedType == 0) 1 else 0)
        tab?.select()
    }
}
