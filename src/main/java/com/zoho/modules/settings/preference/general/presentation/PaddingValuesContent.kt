/*
 * Its composable invoke renders ConfigureRoundingIncrementScreen with the stored padding and view
 * model, so the call can be kept as an object and run later from composition.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel

    class PaddingValuesContent(
        val paddingValues: PaddingValues,
        val viewModel: GeneralPreferenceViewModel
    ) {
        @Composable
        operator fun invoke() {
            ConfigureRoundingIncrementScreen(
                paddingValues = paddingValues,
                viewModel = viewModel
            )
        }
    }
