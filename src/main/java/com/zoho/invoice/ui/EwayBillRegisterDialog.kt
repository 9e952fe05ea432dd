package com.zoho.invoice.ui

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The e-way bill portal registration sheet's dialog: back dismisses the sheet directly. */
class EwayBillRegisterDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        dismiss()
    }
}
