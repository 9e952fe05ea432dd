/*
 * Renders a labelled SelectableOption, passing the enabled flag as its selected state rather than
 * as an enable switch.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.Composable

internal class LabelledButtonContent(
    private val label: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        SelectableOption(
            label = label,
            selected = enabled,
            onClick = onClick
        )
    }
}
