package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Restarts [TextFieldComposable] with the captured arguments.
 */
class TextFieldLambda constructor(
    val text: String,
    val changed: Int,
    val label: String,
    val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { TextFieldComposable(text, label, enabled) }

    /**
     * The incoming parameters are ignored; the captured changed value drives every restart.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, parameters: Int) {
        // Bit 1 forces the restarted call to recompose, through the composable lambda's
        // compiled (Composer, Int) form.
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

}
