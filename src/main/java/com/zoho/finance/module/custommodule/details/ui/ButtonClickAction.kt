/*
 * Adapts a BaseDetailsFragment2 and a button id into a no-argument callback; invoking it calls
 * onMenuClick with that id.
 */
package com.zoho.finance.module.custommodule.details.ui

class ButtonClickAction : () -> Unit {
    private val onMenuClick: BaseDetailsFragment2
    private val buttonId: String

    constructor(onMenuClick: BaseDetailsFragment2, buttonId: String) {
        this.onMenuClick = onMenuClick
        this.buttonId = buttonId
    }

    override fun invoke() {
        onMenuClick(buttonId)
    }
}
