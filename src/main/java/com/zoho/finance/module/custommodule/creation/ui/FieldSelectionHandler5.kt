package com.zoho.finance.module.custommodule.creation.ui

import app.customfield.model.FieldSelectionEvent
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class FieldSelectionHandler5(private val event: CustomFieldCreationViewModel) :
    (FieldSelectionEvent) -> Unit {
    /**
     * Passes every selection event straight to the view model, unchanged.
     */
    override fun invoke(p1: FieldSelectionEvent) {
    event.onFieldValueSelected(p1)
    }
}
