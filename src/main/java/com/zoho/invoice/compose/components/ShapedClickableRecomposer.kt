package com.zoho.invoice.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart block: calls the composable again with the captured arguments.
class ShapedClickableRecomposer(val modifier: Modifier, val enabled: Boolean, val shape: RoundedCornerShape, val onClick: () -> Unit, val changed: Int, val defaults: Int) : Function2<Composer, Int, Unit> {
    /**
     * Ignores the incoming flags; changed or 1 forces the recomposed call to run, and
     * updateChangedFlags adjusts the captured stability bits before reuse.
     */
    override fun invoke(composer: Composer, p2: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { ShapedClickable(modifier, enabled, shape, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }

}
