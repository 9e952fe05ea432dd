/*
 * Bundles a button's labels and click handler into one value; invoke, called from composition,
 * forwards all three to TextComponents.actionButton.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable

class ActionButtonContent(
    val label: String?,
    val onClick: () -> Unit,
    val secondaryLabel: String?,
) {

    @Composable
    fun invoke() {

            TextComponents.actionButton(
                label = label,
                onClick = onClick,
                secondaryLabel = secondaryLabel
            )
    }
}
