/*
 * Routes a view click by kind: kind 0 passes the view to a transactions fragment's item handler,
 * and any other kind asks a payment gateway edit fragment to confirm deletion.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.zsm.R
import app.paymentgateway.ui.PaymentGatewayEditFragment

class ActionClickListener(private val target: BaseFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The view must not be null here, or the !! throws.
            0 -> (target as BaseTransactionsFragment).onItemClick(v!!)
            else -> (target as PaymentGatewayEditFragment).showConfirmDialog(
                target.getString(R.string.zb_delete_pg_confirmation_text)
            )
        }
    }
}
