/*
 * Runs the mark-as-open action for a DetailsFragment. It first asks for confirmation when the flag
 * is false and the presenter requires confirmation.
 */
package com.zoho.invoice.modules.transactions.common.details

import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class MarkAsOpenAction(private val fragment: DetailsFragment, private val flag: Boolean) : Function0<Unit> {
    override fun invoke() {
        // When flag is true, the confirmation check is skipped, so a confirmed retry can go
        // straight to markAsOpen.
        if (!flag && fragment.mPresenter.isMarkAsOpenConfirmationRequired()) {
            DialogUtils.showAlertDialogWithResIds(fragment.mActivity, fragment.getString(R.string.zb_invoice_mark_as_open_confirmation_title), fragment.getString(R.string.zb_france_mark_as_open_confirmation_body), R.string.zb_mark_as_open, R.string.zohoinvoice_android_common_cancel, ProjectDialogClickListener(fragment, 0), null)
        } else {
            // markAsOpen is called with false, whether or not the dialog was needed.
            fragment.mPresenter.markAsOpen(false)
        }
    }
}
