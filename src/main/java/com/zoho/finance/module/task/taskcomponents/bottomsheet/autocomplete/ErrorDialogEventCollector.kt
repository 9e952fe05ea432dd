/*
 * Suspends while collecting eventFlow and hands each event to an ErrorDialogHandler built on
 * errorDialogBox. collectLatest cancels unfinished handling when a newer event arrives.
 */
package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

suspend fun AutoCompleteViewModel2.collectErrorDialogEvents(
    errorDialogBox: MutableState<Pair<Int, String>?>
) {
    eventFlow.collectLatest(ErrorDialogHandler(errorDialogBox))
}
