package com.zoho.modules.invoice.viewmodel

/** What the bulk action bar asks its view model to show next. */
sealed interface MultiSelectEvent {
    /** Shows the dialog of [action] (such as "show_print_copies_dialog") for the selection. */
    data class ShowDialog(val action: String) : MultiSelectEvent
}

/** Events that end an action the bar has shown. */
sealed interface InvoiceActionEvent : MultiSelectEvent {
    /** The last action's result was shown: the bar goes back to the bare selection. */
    data class ClearMessageEvent(val message: String) : InvoiceActionEvent
}

/** The module the selected rows belong to. */
data class MultiSelectEntityState(val entity: String)
