/*
 * Draws each BaseUiState onto the sheet. While loading, it disables the submit button, shows the
 * progress bar and blanks the label. A saved-or-deleted state shows its toast, resets the view
 * model, posts is_contact_rejected with is_redirect_list_screen set to true to the parent fragment
 * manager, and then dismisses the sheet.
 */
package com.zoho.invoice.modules.contact.requestRejectContact.ui

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.zoho.apptics.appupdates.DialogFragmentClickListener
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val sheet: RequestRejectContactBottomSheet) :
    FlowCollector<BaseUiState> {
    override suspend fun emit(value: BaseUiState) {
        val state = value
        val isLoading = state.isLoading
        // The binding is null after the view is destroyed, so button and progress updates are
        // skipped, but the result and dialog steps below still run.
        sheet.binding?.apply {
            submitButton.isEnabled = !isLoading
            progressBar.isVisible = isLoading
            if (isLoading) {
                submitButton.text = ""
            } else {
                submitButton.text = sheet.buttonLabel
            }
        }
        if (state.isDetailsSavedOrDeleted) {
            state.toastMessage?.let {
                InvoiceUtil.showToast(sheet.mActivity, it)
            }
            sheet.viewModel.resetState()
            sheet.parentFragmentManager.setFragmentResult(
                "is_contact_rejected", bundleOf(
                    "is_redirect_list_screen" to true
                )
            )
            sheet.dismiss()
        }
        // This is checked apart from the success branch, so a state that carries both a success
        // and an error message dismisses the sheet and also opens the dialog.
        state.errorState?.message?.let {
            DialogUtils.showDialogWithPlaceholderDefaults(
                sheet.requireContext(),
                "",
                it,
                R.string.zohoinvoice_android_common_ok,
                DialogFragmentClickListener(sheet, 1),
                false
            )
        }
    }
}
