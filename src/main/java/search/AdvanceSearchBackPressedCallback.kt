package search

import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** While the advance-search sheet is open, back closes the sheet; otherwise the screen handles it. */
class AdvanceSearchBackPressedCallback(private val fragment: SearchFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.mAdvanceSearchBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            fragment.hideAdvanceSearch()
        } else {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
