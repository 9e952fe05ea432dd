/*
 * Shows a searchable, non-draggable bottom sheet of locations loaded by LocationViewModel and
 * hands the picked one back to the parent fragment manager. Flow: one unfiltered fetch on
 * creation, a new fetch for each search, and `locationState` collected while the fragment is
 * STARTED, showing either the list or an empty view. A tap in LocationListAdapter calls back
 * through StatusListener, which posts the `location_details` result and closes the sheet.
 * `binding` is null outside the view's lifetime, so every view access goes through safe calls.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.LocationUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.LocationViewModel
import com.zoho.zsm.R
import app.databinding.AutoCompleteBottomSheetBinding
import app.ewaybill2.EWayBillLocationDetails
import callbacks.LocationListAdapter
import callbacks.StatusListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LocationBottomSheet : BaseBottomSheetFragment(), StatusListener {

    private val viewModel: LocationViewModel by viewModels<LocationViewModel>()
    private var binding: AutoCompleteBottomSheetBinding? = null
    /**
     * Read from the `location_id` argument and given to the adapter as the current selection, or
     * "" when the argument is absent.
     */
    private var locationId: String? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AutoCompleteBottomSheetBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, binding?.titleBinding?.filterCard, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        locationId = arguments?.getString("location_id")

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.setHasFixedSize(true)

        binding?.titleBinding?.titleView?.text = getString(R.string.zohoinvoice_bank_branch)
        binding?.titleBinding?.closeIcon?.setOnClickListener {
            dismiss()
        }

        // Each search the layout reports refetches the list.
        binding?.searchLayout?.setSearchListener({ searchText -> viewModel.fetchLocations(searchText) }, true)
        binding?.searchLayout?.hideBarcodeScanner()

        // Loads the unfiltered list once; later fetches come only from the search listener above.
        viewModel.fetchLocations("")
        lifecycleScope.launch {
            updateDisplay(this@LocationBottomSheet)
        }

        // Adjust the sheet container's behaviour and background
        (view.parent as? View)?.let { parentView ->
            val behavior = BottomSheetBehavior.from(parentView)
            // With dragging off, a swipe cannot move or close the sheet; only the close icon or a
            // selection dismisses it.
            behavior.isDraggable = false
            parentView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zb_common_spinner_header_bg))
        }
    }

    /**
     * Uses the fragment as the lifecycle owner, so collection stops below STARTED and begins again
     * on each return to STARTED.
     */
    private suspend fun updateDisplay(lifecycleOwner: LifecycleOwner) =
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.locationState.collect {
                // Only an empty list shows the empty view; a null list goes to `updateUi`, which
                // gives the adapter null.
                if (it.locations?.isEmpty() == true) {
                    showAlertView()
                } else {
                    updateUi(it)
                }
            }
        }

    private fun updateUi(state: LocationUiState) {
        binding?.recyclerView?.run {
            // Each emission builds a new layout manager and adapter, replacing the ones set in
            // `onViewCreated`.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = LocationListAdapter(mActivity, state.locations, locationId ?: "", this@LocationBottomSheet)
            isVisible = true
        }
        binding?.emptyBinding?.rootLayout?.visibility = View.GONE
    }

    private fun showAlertView() {
        binding?.recyclerView?.visibility = View.GONE
        binding?.emptyBinding?.rootLayout?.visibility = View.VISIBLE
        binding?.emptyBinding?.emptyImage?.setImageDrawable(
            ContextCompat.getDrawable(
                mActivity,
                R.drawable.ic_zb_common_empty_state
            )
        )
        binding?.emptyBinding?.emptyText?.text = getString(R.string.no_result_found)

    }

    /**
     * Called by LocationListAdapter for the tapped row; if `listDetails` is null, the bundle holds
     * null id and name, and the result is still posted.
     */
    override fun onStatusChanged(listDetails: EWayBillLocationDetails?) {
        val bundle = bundleOf(
            Pair("location_id", listDetails?.locationId),
            Pair("location_name", listDetails?.locationName)
        )
        parentFragmentManager.setFragmentResult("location_details", bundle)
        dismiss()
    }
}
