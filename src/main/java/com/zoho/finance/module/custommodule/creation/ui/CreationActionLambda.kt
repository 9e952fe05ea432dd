package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.modules.users.ui.SuperAdminDialog

/** Kind 0: the form's save button, once the form may be saved: the record is saved. Kind 1: the super-admin confirmation's OK: its action runs and it closes (as FieldSelectionCloseAction's mode 1 does). */
class CreationActionLambda(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) (target as CustomFieldCreationViewModel).performAction("save")
        if (kind == 1) (target as SuperAdminDialog).run { onConfirm(); dismiss() }
    }
}
