/*
 * Runs a bottom sheet that either rejects a vendor permanently or requests more details, chosen by
 * the is_permanent_rejection argument. onCreateView inflates the binding. onViewCreated fills in
 * the mode's texts, attaches the close, text and submit listeners, then collects the view model's
 * ui state and progress flows. The separate collector, watcher and click listener classes reach
 * back into this sheet's binding, viewModel and buttonLabel, so those stay public. onDestroyView
 * clears the binding, and every user reads it with a safe call.
 */
package com.zoho.invoice.modules.contact.requestRejectContact.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.invoice.modules.common.details.email.EmailMultiActionClickListener
import com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel.RequestRejectContactViewModel
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SubmitFormBinding
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequestRejectContactBottomSheet : ContactBottomSheetBase() {

    /**
     * Non-null only between onCreateView and onDestroyView, so emissions that arrive after the
     * view is torn down change nothing.
     */
    var binding: SubmitFormBinding? = null
    val viewModel by viewModels<RequestRejectContactViewModel>()
    /**
     * Kept so UiStateCollector can restore the submit text after blanking it while loading.
     */
    var buttonLabel = ""

    /**
     * False here, so the base class does not apply bottom sheet insets to the root view.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = SubmitFormBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { filterBinding ->
            val param = filterBinding.inputEdit
            val label = filterBinding.mandatoryLabel
            val header = filterBinding.headerBinding.titleView
            header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // A missing arguments bundle or a missing key gives false, which selects the
            // request-more-details mode.
            val isPermanentRejection = arguments?.getBoolean("is_permanent_rejection") == true
            if (isPermanentRejection) {
                header.text = getString(R.string.reject_vendor)
                label.text = getString(R.string.zb_reason_for_rejecting_transaction, getString(R.string.zb_vendor))
                filterBinding.footerView.visibility = View.VISIBLE
                param.hint = getString(R.string.zb_reason_error_message_hint)
                buttonLabel = getString(R.string.reject_vendor)
            } else {
                header.text = getString(R.string.request_more_details)
                label.text = getString(R.string.request_more_details_desc)
                param.hint = getString(R.string.zb_request_more_details_error_message_hint)
                buttonLabel = getString(R.string.zohoinvoice_android_common_send)
            }
            // Both branches set buttonLabel, so the submit button always starts with the mode's
            // label.
            filterBinding.submitButton.text = buttonLabel
        }

        binding?.apply {
            headerBinding.closeIcon.setOnClickListener(EmailMultiActionClickListener(this@RequestRejectContactBottomSheet, 1))
            inputEdit.addTextChangedListener(ReasonTextWatcher(this@RequestRejectContactBottomSheet))
            // Index 0 makes SheetClickListener call viewModel.submit() on this sheet.
            submitButton.setOnClickListener(SheetClickListener(this@RequestRejectContactBottomSheet, 0))
        }

        // Scoped to the view lifecycle rather than the fragment, so collection is cancelled with
        // the view and never writes to a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            observeViewModel()
        }
    }

    private suspend fun observeViewModel() {
        // coroutineScope runs both collections at once and suspends until both children finish or
        // the parent scope is cancelled.
        coroutineScope {
            launch { collectUiState() }
            launch { collectProgressVisibility() }
        }
    }

    private suspend fun collectUiState() {
        viewModel.uiState.collect(UiStateCollector(this@RequestRejectContactBottomSheet))
    }

    private suspend fun collectProgressVisibility() {
        viewModel.progressVisibility.collect(ProgressVisibilityCollector(this@RequestRejectContactBottomSheet))
    }
}
