/*
 * Shows an indefinite "syncing latest data" snackbar while a background refresh runs, and
 * dismisses the current snackbar otherwise.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.zoho.zsm.R
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.customModuleDetailScreenSnackbarEffect(
    snackBarHostState: SnackbarHostState, context: Context, isBackgroundRefreshing: State<Boolean>
) {
    if (isBackgroundRefreshing.value) {
        // With indefinite duration this call suspends until the snackbar is dismissed, for example
        // by the else branch on a later run.
        snackBarHostState.showSnackbar(
            message = context.getString(R.string.zb_cm_syncing_latest_data),
            duration = SnackbarDuration.Indefinite
        )
    } else {
        // Does nothing when no snackbar is showing; otherwise it dismisses whichever snackbar is
        // current, not only the sync message.
        snackBarHostState.currentSnackbarData?.dismiss()
    }
}
