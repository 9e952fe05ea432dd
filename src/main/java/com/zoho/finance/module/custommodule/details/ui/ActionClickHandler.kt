package com.zoho.finance.module.custommodule.details.ui

import android.content.Context

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import app.customfield.model.CustomFieldDetail
import ewaybill.EWayBillRequests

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
            0 -> (capturedValue as Context).handleFieldClick(value as CustomFieldDetail)
            else -> (capturedValue as EWayBillViewModel).handleRequest(EWayBillRequests.VehicleNumberRequest().apply { vehicleNumber = value as String })
        }
    }
}
