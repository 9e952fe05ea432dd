/*
 * Adapts a TaskUpdatedBackHandler to a plain no-argument function by forwarding each call.
 */
package com.zoho.finance.module.task.detail.ui

class BackPressCallback(val handleBackPress: TaskUpdatedBackHandler) : () -> Unit {

    override fun invoke() {
        handleBackPress.invoke()
    }
}
