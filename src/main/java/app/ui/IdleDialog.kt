package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PlaybackStoppageBinding
import com.taltator.avtrackpro.vts.R

/** Chooses the shortest idle time the playback shows (the values of R.array.stoppage, in minutes). */
class IdleDialog(context: Context, themeResId: Int, selected: Int) : Dialog(context, themeResId) {

    interface IdleListener {
        /** The idle time picked (PlaybackSettingsDialog's idle row goes by this name, as its onSettingSelected shows). */
        fun onStoppageSelected(index: Int)
    }

    private val binding = PlaybackStoppageBinding.inflate(LayoutInflater.from(context))
    private var idleListener: IdleListener? = null
    private val adapter: OptionListAdapter

    init {
        setContentView(binding.root)
        val minutes = context.resources.getStringArray(R.array.stoppage)
        adapter = OptionListAdapter(minutes.map { " >= " + it + " " + context.getString(R.string.min) }) { index ->
            idleListener?.onStoppageSelected(index)
            dismiss()
        }
        adapter.selectedIndex = selected
        binding.toolbar.toolbar.title = context.getString(R.string.idle)
        binding.toolbar.toolbar.setNavigationOnClickListener { dismiss() }
        binding.stoppageList.layoutManager = LinearLayoutManager(context)
        binding.stoppageList.adapter = adapter
    }

    fun setIdleListener(listener: IdleListener) {
        idleListener = listener
    }

    /** Ticks the idle time at [index]. */
    fun setSelectedStoppage(index: Int) {
        adapter.selectedIndex = index
    }
}
