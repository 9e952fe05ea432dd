package com.zoho.invoice.modules.transactions.common.create

import android.view.View

/** The button of the tax automation suspended notice ([kind] 0): the notice closes. */
class SuspendBannerClickListener(private val kind: Int, private val sheet: TransactionBottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) sheet.dismiss()
    }
}
