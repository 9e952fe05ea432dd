package com.zoho.finance.module.task.creation.ui

// Forwards the click to the wrapped callback for every action type
private class ClickActionRunner(
    private val onClick: () -> Unit,
    private val actionType: Int
) : () -> Unit {
    /**
     * Both branches run onClick, so actionType has no effect on the result.
     */
    override fun invoke() {
        when (actionType) {
            0 -> onClick()
            else -> onClick()
        }
    }
}
