package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart block: calls the composable again with the captured arguments.
class SlideOutOffset(val boxScope: BoxScope, val onCloseClick : CloseClickListener, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        // Re-enters CloseIcon on the same BoxScope receiver, with bit 0 of changed forced so this
        // restart is not skipped.
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { boxScope.CloseIcon(onCloseClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }

}
