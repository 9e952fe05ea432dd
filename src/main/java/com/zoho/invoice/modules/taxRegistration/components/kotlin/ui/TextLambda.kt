/*
 * Keeps a string and its changed flags so that Compose can call this object again to redraw that
 * text through the wrapper.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts [ComposableWrappers.Text] with the captured text.
 */
class TextLambda(
    val text: String,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, parameters: Int) {
        // ORing in 1 makes the restart recompose rather than skip, so stored flags of 0 become 1.
        ComposableWrappers.Text(text, composer, updateChangedFlags(changed or 1))
    }
}
