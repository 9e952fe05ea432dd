/*
 * Handles the "updatePdfView" flag set by the viewer activity by refreshing the view model's PDF
 * once per true value.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.lifecycle.SavedStateHandle
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel

class PdfUpdateObserver(
    private val viewModel: TemplateCustomisationViewModel,
    private val savedStateHandle: SavedStateHandle,
) : (Boolean?) -> Unit {
    override fun invoke(shouldUpdate: Boolean?) {
        // Null or false does nothing; the key is removed after a refresh so the same true value is
        // not handled twice.
        if (shouldUpdate == true) {
            viewModel.refreshPdf()
            savedStateHandle.remove<Boolean>("updatePdfView")
        }
    }
}
