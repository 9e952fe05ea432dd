package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposes the restore purchase section (RestoreContent) with the flags captured at its last call. */
class RestorePurchaseButtonLambda(
    val onRestorePurchaseClick: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit set on the captured flags forces the restore section to recompose instead of
        // skipping.
        val section: @Composable () -> Unit = { RestoreContent(onRestorePurchaseClick) }
        (section as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
