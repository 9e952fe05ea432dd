/*
 * Sends the negation of a flag captured at construction, so repeated calls keep sending the same
 * value.
 */
package com.finance.commentsandhistory.richtext

internal class ToggleDisplayAction(
    private val updateDisplayInPortal: (Any?) -> Any?,
    private val isDisplayed: Boolean
) : () -> Unit {
    override fun invoke() {
        updateDisplayInPortal.invoke(!isDisplayed)
    }
}
