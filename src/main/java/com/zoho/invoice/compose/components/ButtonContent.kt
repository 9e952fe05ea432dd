package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart block: calls the composable again with the captured arguments.
class ButtonContent( val dialogText : String,
                     val positiveTextButton : String,
                     val cancelable : Boolean,
                     val positiveTextButtonClicked: () -> Unit,
                     val changed: Int ) : Function2<Composer, Int, Unit> {
    /**
     * Replays OneButtonDialog with its captured text, cancelable flag and click callback; changed
     * or 1 marks this call as a forced recomposition.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { OneButtonDialog(dialogText, positiveTextButton, cancelable, positiveTextButtonClicked) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1, updateChangedFlags(changed or 1))
    }
}
