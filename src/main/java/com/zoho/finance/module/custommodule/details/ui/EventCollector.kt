/*
 * Turns each UiEvent from a flow into a platform reaction: a toast, a snackbar, a
 * discard-confirmation dialog, haptic feedback, or a saved flag written into the previous
 * back-stack entry. Any other event is ignored.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.zoho.finance.core.util.HapticFeedbackUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil.showToast
import com.zoho.zsm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import uievents.UiEvent

/**
 * Holds the context, view, navigation controller and snackbar host that the reactions need, plus a
 * scope used only for the alert snackbar.
 */
class EventCollector(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onDiscard: () -> Unit,
    private val view: View,
    private val navController: NavController,
    private val snackBarHostState: SnackbarHostState,
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ShowError -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            }
            is UiEvent.ShowAlert -> scope.launch {
                // Launched in scope because showSnackbar suspends until the snackbar leaves;
                // awaiting it here would hold up emit and so delay the delivery of later events.
                showSnackbarEvent(snackBarHostState, value, context)
            }
            is UiEvent.DiscardConfirmEvent -> {
                // The dialog is shown without waiting for an answer, so onDiscard below runs
                // no matter what the user picks.
                DialogUtils.showAlertDialogWithDefaults(
                    context,
                    "",
                    value.title,
                    R.string.zb_cm_ok,
                    value.onConfirm
                )
                // onDiscard runs only when the event reports savedState as true; otherwise only
                // the dialog appears.
                if (value.savedState) {
                    onDiscard()
                }
            }
            is UiEvent.HapticEvent -> HapticFeedbackUtil.perform(view, value.type)
            is UiEvent.Dismiss -> {
                // Tells the previous screen that the record was saved
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "cm_record_saved_key", true
                )
            }
            is UiEvent.ShowToast -> {
                showToast(context, value.message)
            }
            else -> Unit
        }

    }
}
