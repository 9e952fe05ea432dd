@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs SimpleAlertDialog when its recompose scope is invalidated.
class DialogContentLambda(
   val dialogText: String,
   val showDialog: Boolean,
   val onDismiss: () -> Unit,
   val content: @Composable () -> Unit,
   val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The p2 flags passed in by the runtime are ignored; the flags captured at construction are
     * replayed instead, so each restart sees the caller's original change state.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // Setting bit 1 forces the restart to recompose rather than skip, and updateChangedFlags
        // normalizes the captured bits before they are reused.
        // The composable call is handed the composer through its (Composer, Int) form.
        val dialog: @Composable () -> Unit = { SimpleAlertDialog(dialogText, showDialog, onDismiss, content) }
        @Suppress("UNCHECKED_CAST")
        (dialog as (Composer?, Int) -> Unit).invoke(p1, updateChangedFlags(changed or 1))
    }
}
