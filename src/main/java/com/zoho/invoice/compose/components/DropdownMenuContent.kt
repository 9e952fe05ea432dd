package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart block: calls the composable again with the captured arguments.
class DropdownMenuContent( val modifier: Modifier,
                           val expanded: Boolean,
                           val onDismissRequest: () -> Unit,
                           val dropDownView: @Composable () -> Unit,
                           val changed: Int ) : Function2<Composer, Int, Unit> {
    /**
     * dropDownView is passed through unchanged as the menu content; changed or 1 forces
     * dropdownMenu to recompose instead of skipping on stored arguments.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { dropdownMenu(modifier, expanded, onDismissRequest, dropDownView) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1, updateChangedFlags(changed or 1))
    }
}
