/*
 * Clicking shows a message dialog with the reverse-charge info from the configuration, using the
 * fragment's activity. A null configuration passes a null message to the dialog.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.view.View
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.util.DialogUtils

class ReverseChargeInfoClickListener(
    private val fragment: AddLineItemFragment,
    private val reverseChargeConfiguration: ReverseChargeConfiguration?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        DialogUtils.showMessageDialog(
            fragment.mActivity,
            reverseChargeConfiguration?.reverseChargeInfo
        )
    }
}
