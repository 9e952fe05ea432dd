/*
 * Turns closing a bottom sheet into a plain no-argument function, so it can be passed wherever a
 * () -> Unit callback is expected. Each call launches closeBottomSheet in the given scope and
 * returns at once without waiting for it.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SheetCloseAction(private val bottomSheetState: SheetState, private val onCloseBottomSheet: () -> Unit, private val scope: CoroutineScope) : Function0<Unit> {
     override operator fun invoke() {
        scope.launch { closeBottomSheet(bottomSheetState, onCloseBottomSheet) }
    }
}
