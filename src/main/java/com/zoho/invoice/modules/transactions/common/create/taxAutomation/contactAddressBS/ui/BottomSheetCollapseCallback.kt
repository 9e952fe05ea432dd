package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps the sheet from resting at a partial height: dragging, collapsing or half expanding hides
 * it outright.
 */
internal class BottomSheetCollapseCallback(
    private val behavior: BottomSheetBehavior<View>,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING ||
            newState == BottomSheetBehavior.STATE_COLLAPSED ||
            newState == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            // The sheet is hidden for any of the three states above; other states pass
            // through unchanged.
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
