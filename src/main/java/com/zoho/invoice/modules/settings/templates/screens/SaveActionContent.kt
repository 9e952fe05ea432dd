package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable

/**
 * Holds the loading flag (SaveButton draws nothing while it is true) and click handler so
 * SaveButton can be invoked later as a composable.
 */
class SaveActionContent(
    private val enabled: Boolean,
    private val onSaveClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        SaveButton(isLoading = enabled, onSaveClick = onSaveClick)
    }
}
