/*
 * Shows a tooltip on the zip field with the tax fetch error messages, or a generic sync failure
 * message when their text is empty.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.view.View
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.zsm.R

// Shows the tax fetch error, falling back to a generic sync failure message.

internal class TaxSyncErrorClickListener(private val fragment: AddLineItemFragment, private val taxInfo: TaxInformation) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            val zipText = getTaxBinding()?.zipText
            val message = taxInfo.taxFetchErrorMessages.toString().takeIf { it.isNotEmpty() }
                ?: getString(R.string.zb_tax_sync_failed_error_message)
            showTooltip(zipText, message)
        }
    }
}
