package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PlaybackStoppageBinding
import com.taltator.avtrackpro.vts.R

/** Chooses the shortest stoppage the playback shows (the values of R.array.stoppage, in minutes). */
class StoppageDialog(context: Context, themeResId: Int, selected: Int) : Dialog(context, themeResId) {

    interface StoppageListener {
        /** The stoppage picked (PlaybackSettingsDialog's stoppage row goes by this name, as its onSettingSelected shows). */
        fun onIdleChanged(index: Int)
    }

    private val binding = PlaybackStoppageBinding.inflate(LayoutInflater.from(context))
    private var stoppageListener: StoppageListener? = null
    private val adapter: OptionListAdapter

    init {
        setContentView(binding.root)
        val minutes = context.resources.getStringArray(R.array.stoppage)
        adapter = OptionListAdapter(minutes.map { " >= " + it + " " + context.getString(R.string.min) }) { index ->
            stoppageListener?.onIdleChanged(index)
            dismiss()
        }
        adapter.selectedIndex = selected
        binding.toolbar.toolbar.title = context.getString(R.string.stop)
        binding.toolbar.toolbar.setNavigationOnClickListener { dismiss() }
        binding.stoppageList.layoutManager = LinearLayoutManager(context)
        binding.stoppageList.adapter = adapter
    }

    fun setStoppageListener(listener: StoppageListener) {
        stoppageListener = listener
    }

    fun setSelectedIndex(index: Int) {
        adapter.selectedIndex = index
    }
}
