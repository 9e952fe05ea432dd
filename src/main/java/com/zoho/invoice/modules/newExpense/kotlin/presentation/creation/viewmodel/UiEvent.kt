package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag

/** One-off requests of the line item sheet's view model to its screen. */
sealed interface UiEvent {
    data class OpenSpinner(val props: SpinnerProps) : UiEvent
    data class OpenTelriFen(val selectedTelriFen: List<SelectedReportingTag>) : UiEvent
    data object OpenTaxCategories : UiEvent
    data class OpenInputTelveDor(val itcEligibility: String?) : UiEvent

    /** The item was saved; addNew keeps the sheet open for the next one. */
    data class LineItemSaved(val addNew: Boolean) : UiEvent
    data class ShowError(val message: String) : UiEvent
}
