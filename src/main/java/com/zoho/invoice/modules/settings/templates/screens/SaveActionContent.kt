package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.window.a_2

/**
 * Holds the enabled flag and click handler so SaveButton can be invoked later as a composable.
 */
class SaveActionContent(
    private val enabled: Boolean,
    private val onSaveClick: a_2,
) {
    @Composable
    operator fun invoke() {
        SaveButton(enabled = enabled, onSaveClick = onSaveClick)
    }
}
