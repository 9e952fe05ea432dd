@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.module.task.list.ui.search.DialogActionCallback

// Re-runs WebInfoDialog when its recompose scope is invalidated.
class WebUrlDialogLambda(
   val webUrl: String,
   val onConfirm: DialogActionCallback,
   val onUrlClick: () -> Unit,
   val title: String,
   val message: String,
   val buttonText: String,
   val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming p2 is unused. The dialog is rebuilt from the captured arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int) {
        // Setting bit 1 forces WebInfoDialog to recompose when the scope restarts. The composable call is
        // handed the composer through its (Composer, Int) form.
        val dialog: @Composable () -> Unit = { WebInfoDialog(webUrl, { onConfirm() }, onUrlClick, title, message, buttonText) }
        (dialog as (Composer?, Int) -> Unit).invoke(p1, updateChangedFlags(changed or 1))
    }
}
