package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts [TextFieldComposable] with the captured arguments.
 */
class TextFieldLambda constructor(
    val text: String,
    val changed: Int,
    val label: String,
    val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming parameters are ignored; the captured changed value drives every restart.
     */
    override fun invoke(composer: Composer, parameters: Int) {
        // Bit 1 forces the restarted call to recompose, and updateChangedFlags makes the captured
        // flags valid for reuse.
        TextFieldComposable(updateChangedFlags(changed or 1), composer, text, label, enabled)
    }

}
