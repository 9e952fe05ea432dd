package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Recomposes BenefitsIconLayout (the plan card's showIconWithText) with the captured arguments. */
class BenefitsIconLayoutLambda(
    val rowScope: RowScope,
    val iconRes: Int,
    val title: String,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { showIconWithText(rowScope, iconRes, title) }

    /**
     * The low bit set on the captured flags forces this call to recompose instead of being skipped
     * as unchanged; a composable lambda is compiled to a (Composer, Int) function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changedFlags or 1)
    }
}
