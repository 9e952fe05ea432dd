package com.zoho.invoice.ui

/**
 * Routes one invoke() to one of two receivers by the function index; the receiver must match the
 * cast.
 */
class ActionFunction0(private val receiver: Any, private val function: Int) : Function0<Unit> {
    override fun invoke() {
        when (function) {
            // Refreshes the expense details screen
            0 -> (receiver as ExpenseDetailsFragment).refresh()
            // Runs the confirm-selection callback
            else -> (receiver as Function0<*>).invoke()
        }
    }
}
