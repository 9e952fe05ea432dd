/*
 * Closes the card-creation sheet as soon as its bottom sheet reaches the collapsed state, and
 * ignores sliding.
 */
package app.ui.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HiddenStateSheetCallback(private val owner: CardCreationBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the collapsed state triggers dismissal. Expanded and dragging states are left
        // alone.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            owner.dismiss()
        }
    }
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
