package com.zoho.invoice.modules.transactions.progressiveInvoice

/**
 * Handles the option item click action.
 */
internal class OptionSelectAction(
    val option: String,
    val selectedOption: String,
    val onEvent: (ProgressiveInvoiceAction) -> Unit,
    val fragment: ConvertToProgressInvFragment,
    val inputValue: String,
    val onDismiss: () -> Unit,
) : () -> Unit {
    /**
     * Picking the option that is already selected changes nothing, so the typed amount survives;
     * the dialog is closed either way.
     */
    override fun invoke() {
        if (option != selectedOption) {
            // Reset the input amount to the value calculated for the newly selected option
            val calculatedAmount = fragment.calculateAmount(option, inputValue)
            // The recalculated amount is sent before the option change, so the input is reset
            // before the new option is recorded.
            onEvent(ProgressiveInvoiceAction.InputValueChangedAction(calculatedAmount))

            onEvent(ProgressiveInvoiceAction.SelectedOptionChangedAction(option))
        }
        // Runs on every click, including a re-click of the current option.
        onDismiss()
    }
}
