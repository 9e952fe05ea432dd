package com.zoho.modules.settings.preference.contacts.presentation

import android.content.Context
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import app.state.ApiState

/**
 * Only failure states are handled; every other state, including null, is ignored.
 */
fun handleErrorState(
    errorState: ApiState?,
    context: Context,
    viewModel: ContactsPreferenceViewModel
) {
    if (errorState is ApiState.Error) {
        ErrorDialogHandler.showError(
            context,
            errorState.code,
            errorState.message
        )
        // Resetting to None stops the same failure from showing the dialog again when this runs
        // again.
        viewModel.apiState.value = ApiState.None
    }
}
