package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

/**
 * Quick capture mode opens the expense straight at its amount: the keyboard is shown on the
 * amount input once the screen is laid out.
 */
internal class QuickCaptureModeCallback(private val fragment: ExpenseFragment) : (Boolean) -> Unit {
    override fun invoke(isQuickCaptureMode: Boolean) {
        if (isQuickCaptureMode) {
            ExpenseActionLambda(fragment, 0).invoke(null)
        }
    }
}
