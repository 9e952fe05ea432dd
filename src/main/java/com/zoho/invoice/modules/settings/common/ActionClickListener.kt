/*
 * Handles a click according to the action fixed at construction. Action 0 treats the target as a
 * SettingsFragment and registers a CallUsDialogAction built with it and 3. Any other value treats
 * the target as a BaseTransactionsFragment and opens its add-line-item layout.
 */
package com.zoho.invoice.modules.settings.common

import android.view.View
import com.stripe.android.paymentsheet.addresselement.CallUsDialogAction
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

internal class ActionClickListener(private val target: BaseFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                with(target as SettingsFragment) {
                    registerCallback(CallUsDialogAction(this, 3))
                }
            }
           else -> {
               // A target that is not a BaseTransactionsFragment throws ClassCastException here. A
               // null adjustment layout or add-line-item layout makes the click do nothing.
               val fragment = target as BaseTransactionsFragment
               fragment.adjustmentLayout?.addLineItemLayout?.let {
                   fragment.openLineItem(it)
               }
           }
        }
    }
}
