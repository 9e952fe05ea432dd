/*
 * Renders EmptyCustomFieldMessage with the given modifier, unchanged, whenever invoked in
 * composition.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ModifierContentLambda(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        EmptyCustomFieldMessage(modifier = modifier)
    }
}
