/*
 * Lists the events of the progressive invoice form. Each one carries a single new value whose type
 * matches a field of ProgressiveInvoiceState. Because the interface is sealed, a when over it can
 * be exhaustive.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

sealed interface ProgressiveInvoiceAction {

    data class SelectedStateOneChanged(val value: Boolean) : ProgressiveInvoiceAction
    data class SelectedStateTwoChanged(val value: Boolean) : ProgressiveInvoiceAction
    data class SelectedStateThreeChanged(val value: Boolean) : ProgressiveInvoiceAction
    data class InputValueChanged(val value: String) : ProgressiveInvoiceAction
    data class SelectedOptionChanged(val value: String) : ProgressiveInvoiceAction

}
