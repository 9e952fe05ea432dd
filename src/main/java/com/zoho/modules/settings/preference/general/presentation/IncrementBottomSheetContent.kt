/*
 * Its composable invoke renders RoundingIncrementSheet with the stored increments and selection.
 * The label function becomes formatIncrement, and onBackPressed becomes onClose.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.Composable

    class IncrementBottomSheetContent(
        val increments: List<Double>,
        val selectedIncrement: Double,
        val label: (Double) -> String,
        val onBackPressed: () -> Unit,
        val onIncrementSelected: (Double) -> Unit
    ) {
        @Composable
        operator fun invoke() {
            RoundingIncrementSheet(
                increments = increments,
                selectedIncrement = selectedIncrement,
                formatIncrement = label,
                onClose = onBackPressed,
                onIncrementSelected = onIncrementSelected
            )
        }
    }
