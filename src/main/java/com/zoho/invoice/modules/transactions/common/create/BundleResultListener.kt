/*
 * Receives fragment results and routes them to one of two owner fragments, chosen by the kind flag
 * given at construction. Kind 0 treats the owner as a BaseTransactionsFragment and pushes a
 * returned line-item list back into it. Every other kind treats the owner as a DetailsFragment and
 * turns a share choice into a menu action. The owner is cast on each result, so the kind must
 * match the owner's type when the listener is registered.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.zsm.R
import dialog.BundleKeys
import listeners.OrientationType

class BundleResultListener(private val owner: BaseFragment, private val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val fragment = owner as BaseTransactionsFragment
                // On API 33 and above the list is read through
                // OrientationType.getLineItemsFromBundle. Older releases use the deprecated
                // untyped getSerializable under "line_item_list". Both paths yield null when the
                // value is not a list.
                val lineItems = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    OrientationType.getLineItemsFromBundle(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("line_item_list") as? ArrayList<*>
                }) as? ArrayList<LineItem>
                // A missing or mistyped list is ignored. The flag is inverted, so a result with
                // add_new_line_item=true reaches updateLineItems as false.
                lineItems?.let {
                    fragment.updateLineItems(
                        it,
                        bundle.getInt(BundleKeys.POSITION),
                        !bundle.getBoolean("add_new_line_item")
                    )
                }
            }
            else -> {
                val fragment = owner as DetailsFragment
                // Only the share bottom sheet key is handled, and any other key or value does
                // nothing.
                when (requestKey) {
                    "transaction_share_bottomsheet" -> {
                        when (bundle.getString("value")) {
                            "transaction_share_whatsapp" -> fragment.handleMenuAction(R.id.send_whatsapp_layout)
                            "transaction_share_sms" -> fragment.handleMenuAction(R.id.send_sms_layout)
                            "transaction_share_mail" -> fragment.handleMenuAction(R.id.send_mail_layout)
                        }
                    }
                }
            }
        }
    }
}
