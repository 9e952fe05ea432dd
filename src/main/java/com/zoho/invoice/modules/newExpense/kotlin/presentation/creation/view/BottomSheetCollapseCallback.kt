/*
 * Keeps a material bottom sheet open: as the sheet's callback, it sets the held behavior back to
 * expanded whenever the user starts dragging or the sheet collapses.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCollapseCallback(private val behavior: BottomSheetBehavior<View>) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Slide progress is ignored; only the discrete state changes matter.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    // Keeps the sheet expanded whenever it is dragged or collapsed.
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
