/*
 * Shows an alert event's message as a long-duration snackbar with an OK action and no close icon,
 * suspending until it is acted on, dismissed or times out.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.zoho.zsm.R
import kotlinx.coroutines.CoroutineScope
import uievents.UiEvent

internal suspend fun CoroutineScope.showSnackbarEvent(
    snackBarHostState: SnackbarHostState, event: UiEvent, context: Context
) {
    // The cast needs a UiEvent.ShowAlert; any other event throws ClassCastException.
    snackBarHostState.showSnackbar(
        (event as UiEvent.ShowAlert).message,
        context.getString(R.string.zb_cm_ok),
        withDismissAction = false,
        duration = SnackbarDuration.Long
    )
}
