/*
 * Runs one of several no-argument UI actions chosen by kind against one captured object whose type
 * depends on that kind; pairing a kind with the wrong object throws ClassCastException only when
 * the action is invoked.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.invoice.ui.preferences.ContactPreferencesActivity
import com.zoho.modules.settings.senderEmailPreference.ui.SetEmail
import components.BottomSheetState2

class AttachmentActionLambda(
    private val captured: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val bottomSheetState = captured as BottomSheetState2
            bottomSheetState.hide()
            Unit
        }
        2 -> {
            val showDiscardDialog = captured as MutableState<Boolean>
            showDiscardDialog.value = false
        }
        // Kind 3 (add a new sender) opens the add-sender screen on the captured controller.
        3 -> {
            val navController = captured as NavHostController
            navController.navigate(SetEmail)
        }
        else -> {
            val activity = captured as ContactPreferencesActivity
            activity.finish()
        }
    }
}
