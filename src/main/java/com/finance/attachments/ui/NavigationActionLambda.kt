package com.finance.attachments.ui

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.module.task.detail.ui.TaskUpdatedBackHandler

class NavigationActionLambda(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * kind selects the cast of target; each branch needs a target of the matching type.
     */
    override fun invoke(): Any? = when (kind) {
        // Toggles the editable state and passes the new value to the file chooser callback.
        0 -> {
            val attachmentPreviewState = target as AttachmentPreviewState
            // Toggles first, so fileChooser gets the new value.
            attachmentPreviewState.isEditableState.value = !attachmentPreviewState.isEditableState.value
            attachmentPreviewState.fileChooser(attachmentPreviewState.isEditableState.value)
            Unit
        }
        // Returns the current custom field values held by the state.
        2 -> (target as State<*>).value as CustomFieldValuesState
        // Runs the back press handler.
        3 -> {
            (target as TaskUpdatedBackHandler).invoke()
            Unit
        }
        // A kind 4 (the price spinner of BaseTransactionsFragment's invoice item binding, which its
        // binding does not hold) is left out: nothing builds it.
        // Pops the navigation back stack.
        else -> {
            val navController = target as NavHostController
            // The Boolean result of popBackStack is discarded and Unit returned.
            navController.popBackStack()
            Unit
        }
    }
    
}
