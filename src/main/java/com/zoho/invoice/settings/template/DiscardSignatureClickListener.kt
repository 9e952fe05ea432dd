/*
 * Asks before discarding a signature. It shows an untitled alert with the discard-info message,
 * where Leave runs DiscardConfirmClickListener for the sheet and Stay has no listener.
 */
package com.zoho.invoice.settings.template

import android.view.View

import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

internal class DiscardSignatureClickListener(
    private val sheet: SignatureBottomSheet
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showAlertDialogWithResIds(
            sheet.mActivity,
            "",
            sheet.mActivity.getString(R.string.zb_signature_discard_info),
            R.string.zb_leave,
            R.string.zb_stay,
            DiscardConfirmClickListener(sheet),
            null
        )
    }
}
