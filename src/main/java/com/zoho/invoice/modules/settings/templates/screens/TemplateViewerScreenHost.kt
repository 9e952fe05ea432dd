/*
 * Wraps TemplateListView, passing the UI state, modifier, optional name, template-click and
 * add-template callbacks and the loading flag positionally, so their order must match
 * TemplateListView's parameters.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState

@Composable
fun TemplateViewerScreenHost(
    templateViewerUiState: TemplateViewerScreenUiState,
    modifier: Modifier = Modifier,
    name: String?,
    onTemplateClick: (Template) -> Unit,
    onAddNewTemplate: () -> Unit,
    isLoading: Boolean,
) {
    TemplateListView(templateViewerUiState, modifier, name, onTemplateClick, onAddNewTemplate, isLoading)
}
