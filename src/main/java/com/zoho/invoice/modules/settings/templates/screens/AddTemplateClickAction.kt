/*
 * Turns an add-template click into one call to onAddNewTemplate, passing the module name from the
 * current screen state with the view model's gallery list and template names, each replaced by an
 * empty list when null.
 */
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
        // The gallery's list (the standard templates' types) and their names, never null.
        val day = viewModel.galleryList.orEmpty()
        val month = viewModel.templatesName.orEmpty()
        // The state is read at click time, not at construction, and a null moduleName makes the
        // click do nothing.
        templateViewerUiStateDelegate.value.moduleName?.let { moduleName ->
            onAddNewTemplate(moduleName, day, month)
        }
    }
}
