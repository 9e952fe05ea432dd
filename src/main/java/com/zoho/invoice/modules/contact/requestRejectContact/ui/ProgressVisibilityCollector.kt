/*
 * Applies each Boolean from the sheet's progressVisibility flow to the form's titleView
 * visibility, and ignores values once the binding is null.
 */
package com.zoho.invoice.modules.contact.requestRejectContact.ui

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class ProgressVisibilityCollector(private val sheet: RequestRejectContactBottomSheet) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        sheet.binding?.apply {
            titleView.isVisible = value
        }
    }
}
