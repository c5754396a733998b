package app.gartedor

import adapters.VehicleListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiResponse
import app.common.ResponseObserver
import app.ui.BaseFragment
import app.ui.binding.VehicleServiceInfoBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.VehicleServiceBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The vehicles' service papers: insurance, tax and fitness (CF) dates per vehicle, with a search box. */
class VehicleInfoFragment : BaseFragment<VehicleServiceInfoBinding>(VehicleServiceInfoBinding::inflate),
    TextWatcher, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var adapter: VehicleListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = VehicleListAdapter(requireContext())
        binding.rvView.layoutManager = LinearLayoutManager(requireContext())
        binding.rvView.adapter = adapter
        binding.laySearch.searchEdit.addTextChangedListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadVehicles()
    }

    private fun loadVehicles() {
        if (!isConnected()) {
            hideKeyboard()
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        adapter.clearItems()
        vtsService.getVehicleServiceInfo("getVehicleServiceInfo", helper.getUserId(), "Open", "0", "Overview", 0, helper.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ApiResponse<ArrayList<VehicleServiceBean>>>(this) {
                override fun handleResponse(response: ApiResponse<ArrayList<VehicleServiceBean>>) {
                    binding.progressBar.visibility = View.GONE
                    val vehicles = response.data
                    if (vehicles != null && vehicles.size > 0) {
                        binding.tvNoData.visibility = View.GONE
                        adapter.addVehicles(vehicles)
                    } else {
                        binding.tvNoData.text = getString(R.string.no_data)
                        binding.tvNoData.visibility = View.VISIBLE
                    }
                }

                override fun onError(t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    super.onError(t)
                }
            })
    }

    override fun onRefresh() {
        binding.laySearch.searchEdit.setText("")
        loadVehicles()
        binding.swipeRefresh.isRefreshing = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.filter.filter(s) { found ->
            binding.tvNoData.visibility = if (found == 0) View.VISIBLE else View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
