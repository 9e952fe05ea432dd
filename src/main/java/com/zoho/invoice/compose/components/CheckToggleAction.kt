package com.zoho.invoice.compose.components

/**
 * Lambda which toggles the checked state of the checkbox
 */
internal class CheckToggleAction(
    private val onCheckChanged: (Boolean) -> Unit,
    private val checked: Boolean
) : () -> Unit {

    /**
     * Reports the opposite of the captured state and leaves the actual change to the callback's
     * owner.
     */
    override fun invoke() {
        onCheckChanged(!checked)
    }
}
