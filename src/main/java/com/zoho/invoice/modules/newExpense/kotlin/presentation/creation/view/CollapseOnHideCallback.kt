/*
 * Bottom-sheet callback that pushes the sheet it is given back to the expanded state whenever it
 * settles collapsed, so the collapsed state is immediately undone.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CollapseOnHideCallback(val behavior: BottomSheetBehavior<View>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Keep the sheet expanded whenever it settles collapsed
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Slide progress is ignored; only settled states matter.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
