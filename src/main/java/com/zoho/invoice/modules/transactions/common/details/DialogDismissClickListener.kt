/*
 * View click handler that confirms the action through the presenter reached from the
 * DetailsStateHolder, then dismisses the bottom sheet.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissClickListener(val listener: DetailsStateHolder, private val d: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every link is null-safe, so the sheet still closes when no fragment is held.
        listener.holder?.fragment?.mPresenter?.confirmAction(true)
        d.dismiss()
    }
}
