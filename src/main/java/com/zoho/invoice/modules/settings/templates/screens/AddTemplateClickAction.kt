package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.State
import app.templates.navigation.AddNewTemplateHandler
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel

internal class AddTemplateClickAction(
    private val viewModel: TemplateViewerViewModel,
    private val templateViewerUiStateDelegate: State<TemplateViewerScreenUiState>,
    private val onAddNewTemplate: AddNewTemplateHandler,
) : () -> Unit {
    override fun invoke() {
        // A missing day or month becomes an empty string, so the handler always receives two
        // non-null strings.
        val day = viewModel.selectedDay.orEmpty()
        val month = viewModel.selectedMonth.orEmpty()
        // The UI state is read when the click happens, not when this object is built. With no
        // module name the click does nothing.
        templateViewerUiStateDelegate.value.moduleName?.let { moduleName ->
            onAddNewTemplate(moduleName, day, month)
        }
    }
}
