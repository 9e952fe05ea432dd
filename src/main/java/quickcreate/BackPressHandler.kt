package quickcreate

import androidx.activity.OnBackPressedCallback

/**
 * Back on the quick create screen, the app's start screen when the dashboard is not available,
 * leaves the app as back does on a start screen.
 */
class BackPressHandler(private val fragment: QuickCreateFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
