/*
 * One-argument lambda split by kind. Kind 0 sends the input string to the view model as an
 * EntitySelectedEvent with false and returns Unit. Other kinds return whether a CommonDetails id
 * equals value.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import event.EWayBillEvent

class StateMatchOrEventLambda(
    private val value: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                (value as EWayBillViewModel).handleEvent(EWayBillEvent.EntitySelectedEvent(input as String), false)
                Unit
            }
            else -> (input as CommonDetails).id == value as String?
        }
    }
}
