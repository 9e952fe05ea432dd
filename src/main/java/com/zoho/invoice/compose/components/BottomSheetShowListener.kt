/*
 * On show, clears the background of a Material BottomSheetDialog's sheet container to transparent.
 */
package com.zoho.invoice.compose.components

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.zsm.R

class BottomSheetShowListener(private val dialog: BottomSheetDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val bottomSheetDialog = dialog
        // The view is found through the constructor's dialog, not the callback argument, and the
        // safe call skips a missing view.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }
}
