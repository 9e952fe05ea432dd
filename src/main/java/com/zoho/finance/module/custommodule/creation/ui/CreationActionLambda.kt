package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

/** Kind 0: the form's save button, once the form may be saved: the record is saved. */
class CreationActionLambda(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) (target as CustomFieldCreationViewModel).performAction("save")
    }
}
