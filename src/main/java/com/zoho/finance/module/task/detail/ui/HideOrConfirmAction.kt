package com.zoho.finance.module.task.detail.ui

/**
 * kind tells hiding the sheet from confirming.
 */
class HideOrConfirmAction(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // kind 0 hides the bottom sheet, any other kind confirms; both run the action
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
