/*
 * Resets a template viewer after an action by clearing its loading flag and error message, setting
 * status to SuccessStatus(5), then reloading its templates.
 */
package com.zoho.invoice.modules.settings.templates.viewmodel

class TemplateViewerResetCallback(private val viewModel: TemplateViewerViewModel) : (Int?) -> Unit {
    override fun invoke(position: Int?) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            loading = false,
            errorMessage = null,
            status = SuccessStatus(5)
        )
        // This runs after the state update, so the reload starts from a state with no error or
        // loading flag.
        viewModel.refreshTemplates()
    }
}
