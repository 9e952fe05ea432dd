package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposes BenefitsIconLayout with the flags captured at its last call. */
class BenefitsIconLayoutLambda(
    val rowScope: RowScope,
    val iconRes: Int,
    val title: String,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The low bit set on the captured flags forces this call to recompose instead of being skipped
     * as unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        rowScope.BenefitsIconLayout(iconRes, title, composer, updateChangedFlags(changedFlags or 1))
    }
}
