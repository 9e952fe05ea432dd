/*
 * Re-runs the Keypad composable when its scope recomposes, passing the captured enabled flag and
 * click handler. The incoming flags argument is ignored and the stored changed mask is used
 * instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

class ActionButtonContent(
    val changed: Int,
    val isEnabled: Boolean,
    val onButtonClick: (String) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unusedFlags: Int) {
        // OR-ing in 1 sets the force bit, so Keypad recomposes instead of skipping.
        val updatedFlags = updateChangedFlags(changed or 1)
        StripeTapToPayScreenKt.Keypad(isEnabled, onButtonClick, composer, updatedFlags)
    }
}
