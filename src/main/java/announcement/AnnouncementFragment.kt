/*
 * Shows a searchable list of announcements loaded through a view model shared with the host
 * activity, and opens a bottom sheet with an item's description and optional image when a row is
 * tapped. onViewCreated builds the adapter and a reusable sheet, subscribes to the announcement
 * results, then starts a load. Each result closes the loading dialog and either fills the adapter
 * or shows the empty-state text. The search menu filters the adapter and reuses that same text for
 * the no-match message.
 */
package announcement

import adapters.AnnouncementAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.common.Result
import app.ui.BaseFragment
import app.ui.LoadingDialog
import app.ui.binding.AnnouncementFragmentBinding
import app.ui.binding.AnnouncementSheetBinding
import app.model.AnnouncementItem
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltator.avtrackpro.vts.R

class AnnouncementFragment :
    BaseFragment<AnnouncementFragmentBinding>(AnnouncementFragmentBinding::inflate) {

    private lateinit var viewModel: AnnouncementViewModel
    private var progressDialog5: LoadingDialog? = null
    private lateinit var adapter: AnnouncementAdapter
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var dialogBinding: AnnouncementSheetBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarSubtitle(getString(R.string.announcement))
        setHasOptionsMenu(true)

        // Scoped to the activity, so the view model outlives this fragment's view and is shared
        // with anything else using the same activity scope.
        viewModel = ViewModelProvider(requireActivity())[AnnouncementViewModel::class.java]
        progressDialog5 = LoadingDialog(requireContext(), R.style.CustomDialogTheme)
        var announcementList = ArrayList<AnnouncementItem>()
        adapter = AnnouncementAdapter()
        binding.rvAnnouncement.adapter = adapter

        bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        dialogBinding = AnnouncementSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogBinding.getRoot())
        // A huge peek height makes the sheet open fully expanded rather than stopping at a partial
        // height.
        bottomSheetDialog.behavior.setPeekHeight(Int.MAX_VALUE)

        setupAdapter()

        viewModel.announcements.observe(viewLifecycleOwner) { result ->
            showAnnouncements(result)
        }

        loadData()
    }

    private fun setupAdapter() {
        // The position is ignored, and a null item does nothing. When offline, the tap only hides
        // the keyboard.
        adapter.setItemClickListener { position: Int, item: AnnouncementItem? ->
            if (isConnected()) {
                item?.let { showDetailDialog(it) }
            } else {
                hideKeyboard()
            }
        }
    }

    private fun loadData() {
        if (isConnected()) {
            progressDialog5?.show()
            // Old rows are cleared before the fetch, so stale items are not shown while the
            // loading dialog is up.
            adapter.clear()
            viewModel.fetchAnnouncements()
        } else {
            hideKeyboard()
        }
    }

    private fun showDetailDialog(item: AnnouncementItem) {
        // Restores the full peek height, because dragging on an earlier showing set it to zero.
        bottomSheetDialog.behavior.setPeekHeight(Int.MAX_VALUE)
        bottomSheetDialog.show()
        bottomSheetDialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetDialog.dismiss()
                    // Dropping the peek height to zero while dragging lets a released drag settle
                    // in the collapsed state, which the branch above turns into a dismiss.
                    BottomSheetBehavior.STATE_DRAGGING -> bottomSheetDialog.behavior.setPeekHeight(0)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        dialogBinding.descriptionText.text = item.description

        // An empty image path hides the image view. Otherwise the path is appended to the helper's
        // base URL, and a failed load shows the error drawable.
        if (item.imageUrl == "") {
            dialogBinding.bottomSheetImage.visibility = View.GONE
        } else {
            dialogBinding.bottomSheetImage.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(helper.getBaseUrl() + item.imageUrl)
                .error(R.drawable.ic_error_image)
                .into(dialogBinding.bottomSheetImage)
        }
        dialogBinding.closeButton.setOnClickListener { bottomSheetDialog.dismiss() }
    }

    private fun showAnnouncements(result: Result<ArrayList<AnnouncementItem>>) {
        // The loading dialog is dismissed first for both success and error. An error only shows a
        // toast and leaves the list and empty-state text as they were.
        progressDialog5?.dismiss()
        when (result) {
            is Result.Success -> if (result.data.size > 0) {
                binding.txtNoDataAvailable.visibility = View.GONE
                adapter.setItems(result.data)
            } else {
                // An empty success shows the no-data text. The adapter keeps no rows, since
                // loadData cleared it.
                binding.txtNoDataAvailable.text = requireContext().getString(R.string.no_data)
                binding.txtNoDataAvailable.visibility = View.VISIBLE
            }

            is Result.Error -> showToast(result.exception.message)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_search, menu)
        val menuSearch = menu.findItem(R.id.menu_search).actionView as SearchView
        menuSearch.queryHint = getString(R.string.search)

        menuSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                try {
                    // Filtering reports its result count through the callback. An empty query sets
                    // the text to no-data, and any other query sets it to the no-match message
                    // plus the query. The text is visible only when zero rows remain.
                    adapter.filter.filter(query) { filteredCount ->
                        binding.txtNoDataAvailable.text = if (query.isNullOrEmpty()) getString(R.string.no_data)
                        else getString(R.string.no_match_found_for) + " " + query
                        binding.txtNoDataAvailable.visibility =
                            if (filteredCount == 0) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning true marks the query as handled, so SearchView does not run its
                // default search action.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only cleared text re-runs the filter, restoring the full list. Typed text waits
                // until it is submitted.
                if (newText.isNullOrEmpty()) onQueryTextSubmit(newText)
                return true
            }
        })
    }
}
