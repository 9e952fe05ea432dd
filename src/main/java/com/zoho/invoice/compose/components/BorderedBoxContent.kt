package com.zoho.invoice.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

// Restarts BorderedCard with the arguments it was first composed with.
class BorderedBoxContent(
    val modifier: Modifier?,
    val borderWidth: Float,
    val border: BorderStroke?,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The saved changed flags get bit 0 set so the restarted call is not skipped.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        // The changed flags go in before the defaults mask here, so keep that order when editing.
        BorderedCard(modifier, borderWidth, border, content, composer, updateChangedFlags, defaults)
    }
}
