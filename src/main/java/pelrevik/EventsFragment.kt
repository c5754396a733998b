package pelrevik

import adapters.DigitalPortEventAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseFragment
import app.ui.binding.DigitalPortDetailBinding
import com.taltator.flitrack.vts.models.DigitalPortDetailItemNew

/**
 * One day's page of the digital-port detail: the port's on/off events of that day (start and end time and
 * place, duration) and how many times it was switched on and off.
 */
class EventsFragment : BaseFragment<DigitalPortDetailBinding>(DigitalPortDetailBinding::inflate) {

    private var adapter: DigitalPortEventAdapter? = null
    private var events: ArrayList<DigitalPortDetailItemNew.Events> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DigitalPortEventAdapter(requireContext())
        binding.rvDigitalPortDetail.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDigitalPortDetail.adapter = adapter
        showEvents()
    }

    fun setEvents(events: ArrayList<DigitalPortDetailItemNew.Events>) {
        this.events = events
        if (adapter != null) {
            showEvents()
        }
    }

    private fun showEvents() {
        adapter?.setItems(ArrayList(events))
        binding.tvOpenCount.text = events.count { it.isOpen }.toString()
        binding.tvCloseCount.text = events.count { !it.isOpen }.toString()
    }

    companion object {
        @JvmStatic
        fun newInstance(): EventsFragment = EventsFragment()
    }
}
