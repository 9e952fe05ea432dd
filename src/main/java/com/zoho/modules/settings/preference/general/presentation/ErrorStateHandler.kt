package com.zoho.modules.settings.preference.general.presentation

import android.content.Context
import app.state.ApiState
import com.zoho.invoice.handler.common.ErrorDialogHandler

// Helper class to handle error state
internal class ErrorStateHandler(
    private val errorState: ApiState?,
    private val context: Context,
    private val screen: GeneralPreferenceScreen
) {
    fun handle() {
        // Only failures show a dialog; every other state is left alone.
        if (errorState is ApiState.Error) {
            ErrorDialogHandler.showError(
                context,
                errorState.code,
                errorState.message
            )
            // Resets to None so the same failure does not show its dialog again on the next
            // recomposition.
            screen.viewModel.apiStateFlow.value = ApiState.None
        }
    }
}
