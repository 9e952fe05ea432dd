package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Restart block: calls the composable again with the captured arguments.
class InitialsAvatarContent( val modifier: Modifier,
                             val initials: String,
                             val backgroundColor: Color?,
                             val textColor: Color?,
                             val changed: Int ) : Function2<Composer,Int, Unit> {
    /**
     * Null backgroundColor or textColor values pass straight through to InitialsAvatar; bit 0
     * added to changed forces a recompose for this restart.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { InitialsAvatar(modifier, initials, backgroundColor, textColor) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1, updateChangedFlags(changed or 1))
    }

}
