/*
 * Full-screen playback settings dialog that mirrors a PlaybackSettingItem from the shared
 * PlaybackViewModel into switches and three picker sub-dialogs. Each change is written back into
 * that item. Switch and picker callbacks forward most changes at once to an optional
 * SettingsListener, while dismiss reports the speed filter and idle threshold. Going back compares
 * the edited item with a copy taken when it arrived. If they differ, it asks the view model to
 * save and closes only when saveResultLiveData reports success; otherwise it closes at once.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.taltator.avtrackpro.vts.R
import app.common.Result
import com.taltator.flitrack.vts.app.extensions.showError
import app.playbackui.PlaybackViewModel
import app.ui.binding.DialogPlaybackSettingBinding
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.PlaybackSettingItem
import android.app.Dialog
import androidx.lifecycle.ViewModelProvider

class PlaybackSettingsDialog(context: Context, theme: Int, private val speedUnit: String) : Dialog(context, theme), StoppageDialog.StoppageListener,
    IdleDialog.IdleListener, SpeedDialog.SpeedListener,
    CompoundButton.OnCheckedChangeListener{

    private val binding = DialogPlaybackSettingBinding.inflate(LayoutInflater.from(getContext()))
    private var mContext: Context = context
    private lateinit var viewModel: PlaybackViewModel
    private val activity: PlaybackActivity
    private lateinit var idleDialog: IdleDialog
    private lateinit var speedDialog: SpeedDialog
    private lateinit var  stoppageDialog: StoppageDialog
    private var selectedItem: PlaybackSettingItem? = null
    /**
     * Copy taken in onSettingSelected; onBackPressed compares it with selectedItem to decide
     * whether a save is needed.
     */
    private var originalItem: PlaybackSettingItem? = null
    private var speedAbove: Boolean = true
    /**
     * Empty until a stoppage index is chosen; dismiss reports an idle threshold only when this is
     * non-empty.
     */
    private var stoppageValue : String = ""
    private var speedValue : String = ""
    private var applySpeed: Boolean = false
    private var listener: SettingsListener? = null
    /**
     * Rounds to the nearest multiple of five using integer division: 12 gives 10 (2 below versus 3
     * above), 13 gives 15.
     */
    private fun roundToFive(number: Int): Int {
        val rounded = (number / 5) * 5
        val next = rounded + 5

        return if (number - rounded > next - number) next else rounded
    }

    private fun onNavigationClick(view: View){
        dismiss()
        if(speedValue == ""){
            binding.swNoSpeed.isChecked = false
        }
    }

    /**
     * Setting each switch fires onCheckedChanged when its state changes, which also writes into
     * selectedItem and may notify the listener.
     */
    private fun onSettingSelected(item: PlaybackSettingItem){
        selectedItem = item
        originalItem = item.copy()
        binding.swShowStoppage.isChecked = item.showStoppage
        binding.swNoSpeed.isChecked = item.applySpeed
        // Assigned directly as well, because onCheckedChanged does not run when the switch already
        // had this state.
        applySpeed = item.applySpeed
        binding.swShowIdle.isChecked = item.showIdle
        binding.swShowAlert.isChecked = item.showAlert
        binding.swShowInactive.isChecked = item.showInactive
        binding.swShowRoute.isChecked = item.showRoute
        binding.swShowDataPoints.isChecked = item.showdatapoints
        // The stored stoppage value picks index value/5 in the stoppage dialog, e.g. 15 gives
        // index 3. onIdleChanged then writes the array entry at that index back into
        // selectedItem.stoppage.
        val idleIndex = item.stoppage/5
        stoppageDialog.setSelectedIndex(idleIndex)
        onIdleChanged(idleIndex)

        // Likewise the idle value drives idleDialog and onStoppageSelected, which writes
        // selectedItem.idle and the idle label.
        val stoppageIndex = item.idle/5
        idleDialog.setSelectedStoppage(stoppageIndex)
        onStoppageSelected(stoppageIndex)

        val speedIndex = item.speed/5
        // The speed list position is one less than speed/5, e.g. speed 20 gives position 3;
        // speedType 0 means at-or-below, any other value at-or-above.
        speedDialog.setSelectedPosition(speedIndex-1)
        speedDialog.setSpeedType(item.speedType)
        onSpeedChanged(if(item.speedType == 0) false else true, item.speed.toString())

    }

    private fun onSelectIdleClicked(view: View){
        onSelectorClicked(view)
    }

    private fun onSelectSpeedClicked(view: View){
        onSelectorClicked(view)
    }

    private fun onSelectStoppageClicked(view: View){
        onSelectorClicked(view)
    }

    /**
     * Success closes through closeWithSave; on error the message is shown on the activity and the
     * dialog stays open.
     */
    private fun onPlaybackStateChanged(result: Result<*>){
        activity.hideLoading()
        when (result) {
            is Result.Success<*> -> {
                closeWithSave()
            }

            is Result.Error<*> -> {
                result.showError(activity)
            }

            else -> {
            }
        }

    }

    private fun onToolbarBackClick(view: View){
        onBackPressed()
    }

    private fun closeWithSave(){
        // Turning the switch off here fires onCheckedChanged, which clears applySpeed and reports
        // speed filtering as off.
        if(speedValue == ""){
            binding.swNoSpeed.isChecked = false
        }
        this.dismiss()
        // Uses Dialog's own back handling, bypassing the overridden onBackPressed, so closing does
        // not request another save.
        super.onBackPressed()
    }

    init {
        // Throws ClassCastException unless hosted by PlaybackActivity; that activity also scopes
        // the shared view model and both observers.
        activity = context as PlaybackActivity
        setContentView(binding.root)
        viewModel = ViewModelProvider(activity).get(PlaybackViewModel::class.java)
        stoppageDialog = StoppageDialog(context, R.style.FullScreenDialogFilter, 0)
        idleDialog = IdleDialog(context, R.style.FullScreenDialogFilter, 0)
        stoppageDialog.setStoppageListener(this)
        idleDialog.setIdleListener(this)
        speedDialog = SpeedDialog(context, R.style.FullScreenDialogFilter, speedUnit)
        speedDialog.setSpeedListener(this)
        binding.toolbarBinding.toolbar.setTitle(context.getString(R.string.SETTINGS))
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // Each setting emitted by the view model reloads the whole form through onSettingSelected.
        viewModel.playbackSettingLiveData.observe(activity) { it?.let(::onSettingSelected) }
        binding.swShowStoppage.setOnCheckedChangeListener(this)
        binding.swShowAlert.setOnCheckedChangeListener(this)
        binding.swShowIdle.setOnCheckedChangeListener(this)
        binding.swShowInactive.setOnCheckedChangeListener(this)
        binding.swShowRoute.setOnCheckedChangeListener(this)
        binding.swNoSpeed.setOnCheckedChangeListener(this)
        binding.swShowDataPoints.setOnCheckedChangeListener(this)
        binding.viewStoppage.setOnClickListener(::onSelectStoppageClicked)
        binding.viewSelectIdle.setOnClickListener(::onSelectIdleClicked)
        binding.viewSpeed.setOnClickListener(::onSelectSpeedClicked)
        viewModel.saveResultLiveData.observe(activity) { it?.let(::onPlaybackStateChanged) }
        // Replaces the navigation listener set above, so toolbar navigation goes through
        // onBackPressed and saves first when settings changed.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
    }


    @SuppressLint("SetTextI18n")
    fun updateSpeed(defaultSpeed : Int){
        // Looks up the position of the default speed rounded to five in the speed array, e.g. 62
        // searches for "60"; indexOf yields -1 when that string is absent.
        var index = getContext().resources.getStringArray(R.array.speed)
        var value = roundToFive(defaultSpeed).toString()
        var position = index.indexOf(value)
        speedDialog.setSelectedPosition(position)
        // speedValue and the label keep the unrounded value, and selectedItem.speed is not changed
        // here.
        speedValue = defaultSpeed.toString()
        binding.tvSpeed.text = if(applySpeed) (if(speedAbove) ">= " else "<= ") + defaultSpeed + " " + speedUnit else ""

    }

    override fun onSpeedChanged(above: Boolean, speed: String) {
        speedAbove = above
        speedValue = speed
        // toInt throws if the picker passes a non-numeric string.
        selectedItem?.speed = speed.toInt()
        selectedItem?.speedType = if(above) 1 else 0
        binding.tvSpeed.text = if(applySpeed) (if(above) ">= " else "<= ") + speed + " " + speedUnit else ""
    }

    override fun onStoppageSelected(index: Int) {
        // The index comes from the idle picker; the array entry becomes both the stored idle value
        // and the label, followed by the R.string.min text.
        val value = getContext().resources.getStringArray(R.array.stoppage)[index]
        stoppageValue = value
        selectedItem?.idle = stoppageValue.toInt()
        binding.tvSelectIdle.text = " >= " + stoppageValue + " " + getContext().getString(R.string.min)
    }

    @SuppressLint("SetTextI18n")
    override fun onIdleChanged(index: Int) {
        val value = getContext().resources.getStringArray(R.array.stoppage)[index]
        selectedItem?.stoppage = value.toInt()
        binding.tvStoppage.text = " >= " + value + " " + getContext().getString(R.string.min)
        val item = selectedItem
        if(listener != null && item != null){
            // Reports the new stoppage value with the current showStoppage flag, only when both a
            // listener and an item exist.
            listener?.onStoppageSettingsChanged(getContext().resources.getStringArray(R.array.stoppage)[index].toInt(), item.showStoppage)
        }
    }

    interface SettingsListener {
        fun onStoppageSettingsChanged(stoppageInSecond: Int, showStoppage: Boolean)
        fun onSpeedSettingsChanged(applySpeed: Boolean, speedAbove: Boolean, speed: String)
        fun onIdleThresholdChanged(showIdle: Boolean, idleInMinutes: Int)
        fun onShowInactiveChanged(viewShow: Boolean)
        fun onShowAlertChanged(viewShow: Boolean)
        fun onShowRouteChanged(viewShow: Boolean)
        fun onShowDataPointsChanged(viewShow: Boolean)
    }

    fun setListener(clickIntegration: SettingsListener) {
        this.listener = clickIntegration
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismissal, including the one inside closeWithSave, so the listener
        // receives the final speed filter each time the dialog closes.
        listener?.onSpeedSettingsChanged(applySpeed, speedAbove, speedValue)
        if(listener != null && stoppageValue != ""){
            listener?.onIdleThresholdChanged(binding.swShowIdle.isChecked, stoppageValue.toInt())
        }

    }

    override fun onBackPressed() {
        // Compares the edited item with the copy taken on load; when they differ, a save is
        // requested and closing waits for onPlaybackStateChanged.
        if(originalItem != selectedItem){
            viewModel.saveUserPlaybackSettings()
            activity.showProgress()
        }
        else{
            closeWithSave()
        }
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        when(compoundButton.id){
            R.id.swShowStoppage -> {
                selectedItem?.showStoppage = checked
                // The stoppage group follows the switch, and the listener gets the stored stoppage
                // value with the new flag.
                binding.groupStoppage.visibility = if(checked) View.VISIBLE else View.GONE
                val item = selectedItem
                if(listener != null && item != null){
                    listener?.onStoppageSettingsChanged(item.stoppage, item.showStoppage)
                }
            }
            R.id.swNoSpeed -> {
                selectedItem?.applySpeed = checked
                applySpeed = checked
                if(!checked){
                    // -1 clears the picker selection while speed filtering is off.
                    speedDialog.setSelectedPosition(-1)
                    binding.tvSpeed.text = ""
                }
                else{
                    // Enabling starts from the activity's default speed through updateSpeed; the
                    // listener hears of an enabled filter only from dismiss.
                    val defaultSpeed = PlaybackActivity.instance.getDefaultSpeed()
                    updateSpeed(defaultSpeed)
                }
                binding.groupAppliedSpeed.visibility = if(applySpeed) View.VISIBLE else View.GONE
                if(listener != null && !applySpeed){
                    listener?.onSpeedSettingsChanged(false, speedAbove, speedValue)
                }
            }
            R.id.swShowIdle -> {
                selectedItem?.showIdle = checked
                // Only with a listener attached does this update the idle group visibility and
                // turn an empty stoppageValue into "0", which lets dismiss report an idle
                // threshold.
                if(listener != null){
                    binding.groupSelectIdle.visibility = if(binding.swShowIdle.isChecked) View.VISIBLE else View.GONE
                    if(stoppageValue == ""){
                        stoppageValue = "0"
                    }
                }
            }
            R.id.swShowAlert -> {
                // These remaining toggles write their flag and forward the switch state to the
                // listener immediately.
                selectedItem?.showAlert = checked
                listener?.onShowAlertChanged(binding.swShowAlert.isChecked)
            }
            R.id.swShowInactive -> {
                selectedItem?.showInactive = checked
                listener?.onShowInactiveChanged(binding.swShowInactive.isChecked)
            }
            R.id.swShowRoute -> {
                selectedItem?.showRoute = checked
                listener?.onShowRouteChanged(binding.swShowRoute.isChecked)
            }
            R.id.swShowDataPoints -> {
                selectedItem?.showdatapoints = checked
                listener?.onShowDataPointsChanged(binding.swShowDataPoints.isChecked)
            }
        }
    }

    /**
     * Opens the sub-dialog that matches the clicked view; an unknown id returns without showing
     * anything.
     */
    fun onSelectorClicked(view: View){
        val dialog = when(view.id){
            R.id.viewSelectIdle -> {
                 idleDialog
            }
            R.id.viewSpeed -> {
                speedDialog
            }
            R.id.viewStoppage -> {
                stoppageDialog
            }
            else -> {
                return
            }
        }
        dialog.show()
    }



}
