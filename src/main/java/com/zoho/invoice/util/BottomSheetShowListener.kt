package com.zoho.invoice.util

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.zsm.R

/**
 * Shows a bottom sheet of a screen fully open: its container loses the default background (as the
 * compose sheets' listener does) and the sheet is expanded, not left at its peek height.
 */
class BottomSheetShowListener(private val dialog: BottomSheetDialog, private val context: Context) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        com.zoho.invoice.compose.components.BottomSheetShowListener(dialog).onShow(di)
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(bottomSheet).apply {
            // Never taller than the screen the context shows.
            maxHeight = context.resources.displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}
