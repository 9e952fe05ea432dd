/*
 * Holds a label and a callback, and its composable invoke passes both straight to
 * RoundingIncrementSummary.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.Composable

    class ConfigureIncrementContent(
        val selectedIncrementLabel: String,
        val onConfigureClick: () -> Unit
    ) {
        @Composable
        operator fun invoke() {
            RoundingIncrementSummary(
                value = selectedIncrementLabel,
                onConfigureClick = onConfigureClick
            )
        }
    }
