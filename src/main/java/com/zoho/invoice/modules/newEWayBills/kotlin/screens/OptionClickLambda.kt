/*
 * Click handler whose kind picks the action. Kind 0 reports over_dimensional_cargo to a callback
 * and to the view model, 1 passes 1 to an Int callback, and other kinds open the URL in second
 * using first as the Context.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.util.InvoiceUtil

class OptionClickLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (first as (String) -> Unit).invoke("over_dimensional_cargo")
                (second as EWayBillViewModel).updateVehicleType("over_dimensional_cargo")
            }
            1 -> { (first as (Int) -> Unit).invoke(1) }
            else -> { InvoiceUtil.openUrlInBrowser(first as Context, second as String) }
        }
    }
}
