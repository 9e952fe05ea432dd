package app.vendor.bank

import androidx.activity.OnBackPressedCallback

/** Back on the bank account form asks before it closes, as its navigation icon does. */
class BackPressHandler(private val fragment: LandeLinDetailsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.mActivity.showExitConfirmationDialog(CloseActivityListener(fragment))
    }
}
