/*
 * Wraps a click handler and an action button as a no-argument function that forwards the button's
 * action.
 */
package com.zoho.finance.module.custommodule.details.ui

import app.detail.ActionButton

class ContextMenuActionCallback(
    private val onActionClick: (Any?) -> Unit,
    private val primary: ActionButton,
) : () -> Unit {
    override fun invoke() {
        onActionClick.invoke(primary.action)
    }
}
