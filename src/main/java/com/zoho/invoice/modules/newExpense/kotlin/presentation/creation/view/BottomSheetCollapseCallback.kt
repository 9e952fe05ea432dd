package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Holds behavior so the callback can push the sheet back to expanded.
 */
class BottomSheetCollapseCallback(private val behavior: BottomSheetBehavior<View>) : BottomSheetBehavior.c_2() {
    override fun a(bottomSheet: View, slideOffset: Float) {}

    // Keeps the sheet expanded whenever it is dragged or collapsed.
    override fun b(newState: Int, bottomSheet: View) {
        // Because dragging is answered with expand, the user can never drag or collapse the sheet;
        // it only stays expanded or hides.
        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.n(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
