package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment

/**
 * Holds the arguments of one renderStepItem call so Compose can invoke it again on recomposition.
 */
internal class EWayBillTextButtonComposable(private val activity: CreateEWayBillActivity, private val enabledColorIndex: Int, private val enabledColorValue: Int, private val enabled: Boolean, private val onClick: () -> Unit, private val fontSizeIndex: Int, private val text: String, private val alignment: Alignment.Horizontal, private val horizontalArrangement: Arrangement.Horizontal, private val verticalAlignment: Alignment.Vertical, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Setting bit 1 in the changed flags forces the recomposed call to run rather than skip.
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { activity.renderStepItem(enabledColorIndex, enabledColorValue, enabled, onClick, fontSizeIndex, text, alignment, horizontalArrangement, verticalAlignment) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }
}
