/*
 * Adapts the view model into a plain two-argument function, so each custom field event and its
 * field context go straight to its handler.
 */
package com.zoho.finance.module.custommodule.creation.ui

import app.customfield.event.CustomFieldEvent
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class CustomFieldEventHandler(
    private val onEvent: CustomFieldCreationViewModel
) : (CustomFieldEvent, FieldContext) -> Unit {
    override fun invoke(p1: CustomFieldEvent, p2: FieldContext) {
        onEvent.onCustomFieldEvent(p1,p2)
    }

}
