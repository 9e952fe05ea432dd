/*
 * Hides the page-leave dialog, then runs the back or pop action, in that order.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState

class PageLeaveDialogDismissAction(
    private val onBackPress: BackOrPopAction,
    private val showPageLeaveDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPageLeaveDialog.value = false
        onBackPress()
    }
}
