package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts [TextFieldComposable] with the captured arguments.
 */
class EnabledTextFieldLambda constructor(
    val text: String,
    val changed: Int,
    val label: String,
    val enabled: Boolean
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming parameters are ignored; the restart reuses the flags captured when this lambda
     * was created.
     */
    override fun invoke(composer: Composer, parameters: Int) {
        // Setting bit 1 forces the restarted call to recompose rather than skip, and
        // updateChangedFlags adjusts the captured flags for reuse.
        TextFieldComposable(updateChangedFlags(changed or 1), composer, text, label, enabled)
    }
}
