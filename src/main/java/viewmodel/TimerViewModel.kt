package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

/** A periodic tick for the screens that refresh themselves: the tick count is posted every period. */
class TimerViewModel : ViewModel() {
    val timerLiveData: MutableLiveData<Long?> = MutableLiveData()

    private var timer: Timer? = null
    private var ticks = 0L

    fun timer(): MutableLiveData<Long?> = timerLiveData

    fun getTick(): MutableLiveData<Long?> = timerLiveData

    /** Ticks after [delay] ms, then every [period] ms; a running timer is replaced. */
    fun start(delay: Long, period: Long) {
        timer?.cancel()
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    ticks++
                    timerLiveData.postValue(ticks)
                }
            }, delay, period)
        }
    }

    fun startTimer(delay: Long, period: Long) = start(delay, period)

    override fun onCleared() {
        timer?.cancel()
        timer = null
    }
}
