package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.Composable
import androidx.window.embedding.g1_2

    class ConfigureIncrementContent(
        val selectedIncrementLabel: String,
        val onConfigureClick: g1_2
    ) {
        @Composable
        operator fun invoke() {
            // Only the already formatted label is shown; formatting happens before this point.
            RoundingIncrementSummary(
                increment = selectedIncrementLabel,
                onConfigureClick = onConfigureClick
            )
        }
    }
