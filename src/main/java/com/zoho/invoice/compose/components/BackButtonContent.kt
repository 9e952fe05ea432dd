/*
 * Stores one BackButton call's arguments and replays that call when invoked with a composer.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

// Restarts BackButton with the arguments it was first composed with.
class BackButtonContent(
    val defaults: Int,
    val changedFlags: Int,
    val modifier: Modifier?,
    val onBackClick: () -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The passed changed value is ignored; bit 0 is set on the stored flags so the replayed
        // call recomposes rather than skips.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        BackButton(onBackClick, modifier, composer, defaults, updateChangedFlags)
    }
}
