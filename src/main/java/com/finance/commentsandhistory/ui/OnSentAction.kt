package com.finance.commentsandhistory.ui

/** Lambda that invokes the [onSent] callback. */
class OnSentAction(
    val onSent: () -> Unit
) : () -> Unit {
    /**
     * Takes no arguments and passes none through to onSent.
     */
    override fun invoke() {
        onSent()
    }
}
