package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.MutableState
import app.errors.AssociateIrnBottomSheet

/**
 * The type of target depends on kind. Kind 0 needs a MutableState, any other kind an
 * AssociateIrnBottomSheet, or the cast throws.
 */
internal class SelectionResetAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // kind 0 clears the pending date target; any other kind reads the sheet's header view
        return when (kind) {
            0 -> {
                val state = this.target as MutableState<Any?>
                state.value = null
                Unit
            }
            else -> {
                val sheet = this.target as AssociateIrnBottomSheet
                // Returns null when the binding or either nested binding is null.
                sheet.binding?.formEditBinding?.headerInclude
            }
        }
    }
}
