/*
 * Toggles the address section inside a ContactDetailsSheet's root view. Each click reads the
 * address container's current visibility. If it is showing, the container is animated closed.
 * Otherwise only the billing and shipping sub-layouts with non-empty text are shown, and the
 * container is then animated open. In both cases the drop-down arrow drawable is swapped to match,
 * and every view is looked up by id again on each click.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R

/**
 * Expands or collapses the address section of the contact details dialog.
 */
class AddressToggleClickListener(
    val context: ContactDetailsSheet,
    val billingAddressText: String,
    val shippingAddressText: String
) : View.OnClickListener {
    override fun onClick(v: View?) {


        val rootView = context.rootView
        val context1 = context.context
        val addressLayout = rootView?.findViewById<LinearLayout>(R.id.address_value)

        // A null layout is not equal to VISIBLE, so a missing container also takes the expand
        // branch, as do GONE and INVISIBLE.
        if (addressLayout?.visibility == View.VISIBLE) {
            val addressLayout =
                context.rootView?.findViewById<LinearLayout>(R.id.address_value)
            FabAnimationUtil.collapseView(addressLayout)
            context.rootView?.findViewById<ImageView>(R.id.address_drop_down_arrow)
                ?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context1,
                        R.drawable.ic_arrow_drop_down_single_line
                    )
                )
        } else {
            val billingLayout =
                context.rootView?.findViewById<LinearLayout>(R.id.billing_address_layout)
            // TextUtils.isEmpty treats null and empty alike, so with empty billing text and
            // non-empty shipping text, only the shipping block is visible after expanding.
            billingLayout?.visibility = if (TextUtils.isEmpty(billingAddressText)) View.GONE else View.VISIBLE
            val shippingLayout =
                context.rootView?.findViewById<LinearLayout>(R.id.shipping_address_layout)
            shippingLayout?.visibility = if (TextUtils.isEmpty(shippingAddressText)) View.GONE else View.VISIBLE
            FabAnimationUtil.expandView(context.rootView?.findViewById<LinearLayout>(R.id.address_value))

            context.rootView?.findViewById<ImageView>(R.id.address_drop_down_arrow)
                ?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context1,
                        R.drawable.rotate_down_arrow_single_line
                    )
                )
        }
    }
}
