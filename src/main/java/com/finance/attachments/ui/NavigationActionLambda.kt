package com.finance.attachments.ui

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.module.task.detail.ui.TaskUpdatedBackHandler
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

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
        // Returns the price spinner binding of the fragment's invoice item, if bound.
        4 -> (target as BaseTransactionsFragment).binding?.invoiceItemBinding?.priceSpinner
        // Pops the navigation back stack.
        else -> {
            val navController = target as NavHostController
            // The Boolean result of popBackStack is discarded and Unit returned.
            navController.popBackStack()
            Unit
        }
    }
    
}
