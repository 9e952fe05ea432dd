/*
 * Dismisses its BottomSheetDialog on any click, whichever view was clicked.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogClickListener(
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
    }
}
