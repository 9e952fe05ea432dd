package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import android.view.ViewGroup

class BottomSheetResizer(val fragment: ExpenseItemsBottomSheetFragment) : Runnable {
    override fun run() {
        val screenHeight = fragment.resources.displayMetrics.heightPixels
        // Caps the sheet at three quarters of the screen, e.g. 2000 px tall gives 1500 px.
        val maxHeight = (screenHeight * 0.75f).toInt()

        val sheetView = fragment.binding?.rootView ?: return

        // Width is bounded by the screen width and height is unconstrained, so measuredHeight
        // reflects the full content height.
        sheetView.measure(
            View.MeasureSpec.makeMeasureSpec(fragment.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
        val contentHeight = sheetView.measuredHeight
        if (contentHeight > maxHeight) {
            // Content is taller than the limit; cap the sheet height.
            sheetView.layoutParams.height = maxHeight
            // Reassigning the same params triggers a relayout; mutating height alone does not.
            sheetView.layoutParams = sheetView.layoutParams
        } else {
            // Content fits; let the sheet wrap it.
            sheetView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            sheetView.layoutParams = sheetView.layoutParams
        }
    }
}
