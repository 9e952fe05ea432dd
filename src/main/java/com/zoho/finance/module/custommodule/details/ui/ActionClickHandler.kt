package com.zoho.finance.module.custommodule.details.ui

import android.content.Context

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import app.customfield.model.CustomFieldDetail

// Type 0 opens the clicked custom field; any other type sends the entered vehicle number to the e-way bill view model.
class ActionClickHandler<C : Any, T : Any>(
    val capturedValue: C,
    val actionType: Int
) : (T) -> Unit {
    /**
     * Casts follow the action type, so the captured value and the argument must match it or a
     * ClassCastException is thrown.
     */
    override fun invoke(value: T) {
        when (actionType) {
            // Type 0 expects a Context capture and a CustomFieldDetail argument.
            0 -> handleFieldClick(capturedValue as Context, value as CustomFieldDetail)
            else -> (capturedValue as EWayBillViewModel).updateVehicleNumber(value as String)
        }
    }
}
