/*
 * Shows a searchable list of states in a bottom sheet and returns the picked state to the parent
 * fragment. When the view is created, it wires up the search box and runs an initial search with
 * empty text. It also starts collecting StatesViewModel.uiState through StateListCollector, which
 * redraws the list. Each typed query expands the sheet and calls searchStates again. Picking a
 * state posts its id and name under "state_result" and closes the sheet.
 */
package com.zoho.invoice.modules.states.java.fragment

import adapter.StateSelectionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.PlaceOfDeliveryLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.modules.states.java.viewmodel.StatesViewModel
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import dialog.BundleKeys
import kotlinx.coroutines.launch
import model.StateItem

@AndroidEntryPoint
class StateListBottomSheet : StateListBottomSheetBase(), StateSelectionListener {

    private val viewModel: StatesViewModel by viewModels()
    /**
     * This is null before onCreateView and after onDestroyView, so every access uses safe calls.
     */
    var binding: PlaceOfDeliveryLayoutBinding? = null
    /**
     * This is passed to StateListAdapter by the collector and is replaced from the arguments in
     * onViewCreated.
     */
    var selectedFilter: String? = ""

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaceOfDeliveryLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        // Forcing the sheet to expanded on each resume keeps it fully open after returning from
        // the background.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }


    override fun onStart() {
        super.onStart()
        updateToolBarStyle(
            binding,
            binding?.titleLayout?.filterCard,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this argument is absent, the value becomes null, and the collector then uses an
        // empty string in its place.
        selectedFilter = arguments?.getString("selectedFilter")
        binding?.titleLayout?.titleView?.text = getMActivity().getString(R.string.zb_states)

        binding?.titleLayout?.closeIcon?.setOnClickListener {
            dismiss()
        }
        binding?.searchLayout?.setSearchListener({ newText -> getPODSearchListener(newText) }, true)
        binding?.searchLayout?.hideBarcodeScanner()
        // The initial call loads results before the user types anything.
        getPODSearchListener("")

         // This collects in the fragment's lifecycleScope, so emissions can arrive while binding
         // is null. The collector's safe calls skip those updates.
         lifecycleScope.launch { viewModel.uiState.collect(StateListCollector(this@StateListBottomSheet)) }
        val parentVal = view.parent as? View
        parentVal?.let {
            val behavior = BottomSheetBehavior.from(it)
            // Dragging is disabled, so only the close icon or a selection dismisses the sheet.
            behavior.isDraggable = false
            it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zb_common_spinner_header_bg))
        }
    }

    fun getPODSearchListener(newText: String?) {
        val bottomSheet =
            (this.dialog as? BottomSheetDialog)?.behavior
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        // A null query is sent as an empty string.
        viewModel.searchStates(BundleKeys.STATES, newText.orEmpty())
    }

    override fun onStateSelected(state: StateItem?) {
            val selectedData = bundleOf().apply {
                // A null state stores null under both keys.
                putString("selected_state_id", state?.id())
                putString("selected_state_value", state?.name())
            }
        // The parent must register a listener for "state_result" to receive these keys before the
        // sheet is dismissed.
        parentFragmentManager.setFragmentResult("state_result", selectedData)
        dismiss()
    }
}
