package com.zoho.modules.settings.preference.contacts.presentation

import android.content.Context
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import state.ApiState

/**
 * Only failure states are handled; every other state, including null, is ignored.
 */
fun handleErrorState(
    errorState: ApiState?,
    context: Context,
    viewModel: ContactsPreferenceViewModel
) {
    if (errorState is ApiState.ErrorStateFailure) {
        ErrorDialogHandler.showErrorDialog(
            context,
            errorState.code,
            errorState.message
        )
        // Resetting to Cleared stops the same failure from showing the dialog again when this runs
        // again.
        viewModel.apiState.value = ApiState.Cleared
    }
}
