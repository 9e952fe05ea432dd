/*
 * Click handler that flips the shared expanded state only when the captured expanded flag was
 * false; otherwise it does nothing.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.MutableState

public class ExpandToggleAction(
    private val expandedState: MutableState<Boolean>,
    private val expanded: Boolean
) : Function0<Unit> {  // implements kotlin.jvm.functions.Function0

    public override fun invoke() {
        if (!expanded) {
            expandedState.value = !expandedState.value
        }
    }
}
