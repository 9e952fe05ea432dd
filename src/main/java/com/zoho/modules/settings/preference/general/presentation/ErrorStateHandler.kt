package com.zoho.modules.settings.preference.general.presentation

import android.content.Context
import apistate.ApiState
import com.zoho.invoice.handler.common.ErrorDialogHandler

// Helper class to handle error state
internal class ErrorStateHandler(
    private val errorState: ApiState?,
    private val context: Context,
    private val screen: GeneralPreferenceScreen
) {
    fun handle() {
        // Only failures show a dialog; every other state is left alone.
        if (errorState is ApiState.ErrorStateFailure) {
            ErrorDialogHandler.showError(
                context,
                errorState.code,
                errorState.message
            )
            // Resets to Cleared so the same failure does not show its dialog again on the next
            // recomposition.
            screen.viewModel.apiStateFlow.value = ApiState.Cleared
        }
    }
}
