package com.zoho.invoice.settings.subscription2.screens

/** Runs the wrapped click action; kind 0 is the restore purchase click. */
class ClickActionRunner(
    val action: () -> Unit,
    val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        // Both branches run the same action, so actionKind never changes behaviour.
        when (actionKind) {
            0 -> action()
            else -> action()
        }
    }
}
