/*
 * Clears keyboard focus from the current field first. It then asks the view model to open the
 * attachment dialog, passing the context and a CreationActionLambda built from the view model and
 * action code 0.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class FocusClearAction(
    private val focusManager: FocusManager,
    private val customModuleCreationViewModel: CustomFieldCreationViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        customModuleCreationViewModel.openAttachmentDialog(context, CreationActionLambda(customModuleCreationViewModel, 0))
    }
}
