/*
 * Stores a click handler, enabled flag and modifier so a no-argument invoke can draw the circular
 * KeyboardButton with them.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class KeyboardButtonLambda(
    val onClick: () -> Unit,
    val enabled: Boolean,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        KeyboardButton(onClick = onClick, enabled = enabled, modifier = modifier)
    }
}
