package com.zoho.invoice.ui

/**
 * Routes one invoke() to one of two receivers by the function index; the receiver must match the
 * cast.
 */
class ActionFunction0(private val receiver: Any, private val function: Int) : Function0<Unit> {
    override fun invoke() {
        when (function) {
            // Case 0 called ExpenseDetailsFragment.refresh, which no such fragment in the tree has; it is left out.
            // Runs the confirm-selection callback
            else -> (receiver as Function0<*>).invoke()
        }
    }
}
