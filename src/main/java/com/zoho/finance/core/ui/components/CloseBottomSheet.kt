package com.zoho.finance.core.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Hides the sheet (suspends until its hide animation ends), then tells the caller it is closed.
 * Written from its caller, SheetCloseAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun closeBottomSheet(bottomSheetState: SheetState, onCloseBottomSheet: () -> Unit) {
    bottomSheetState.hide()
    onCloseBottomSheet()
}
