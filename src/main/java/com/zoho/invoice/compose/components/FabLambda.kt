/*
 * Stores the arguments, change flags and defaults mask of one ActionButton call, and replays that
 * call with whatever composer the runtime supplies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.compose.components

import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs ActionButton when its recompose scope is invalidated.
class FabLambda(
   val modifier: Modifier,
   val elevation: FloatingActionButtonElevation,
   val onFABButtonClick: () -> Unit,
   val changed: Int,
   val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Setting bit 1 of the captured flags forces a recompose instead of a skip. The incoming
        // p2 is not consulted.
        ActionButton(modifier, elevation, onFABButtonClick, p1, updateChangedFlags(changed or 1), defaults)
    }
}
