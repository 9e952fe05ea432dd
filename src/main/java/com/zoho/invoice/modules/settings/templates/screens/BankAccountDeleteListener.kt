/*
 * Calls the list action once with the gallery state's current template type and module name,
 * substituting an empty string for either when it is null.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.State
import com.zoho.finance.module.custommodule.list.ui.ListActionLambda
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState

fun BankAccountDeleteListener(
    useThisClick: ListActionLambda,
    templatesGalleryUiState: State<TemplateGalleryUiState>,
) {
    useThisClick(templatesGalleryUiState.value.templateType ?: "", templatesGalleryUiState.value.moduleName ?: "")
}
