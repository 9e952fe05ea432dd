/*
 * Replays a BorderedPlanCard call with its stored modifier, attributes, content and flags, passing
 * along the composer it is given.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes BorderedPlanCard with the flags captured at its last call. */
class ModifierContentLambda(
    val modifier: Modifier,
    val primaryAttribute: Int,
    val secondaryAttribute: Int,
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The stored flags are used with the low bit set, so 6
     * becomes 7 and 7 stays 7, and the result then goes through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        BorderedPlanCard(
            modifier,
            primaryAttribute,
            secondaryAttribute,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
