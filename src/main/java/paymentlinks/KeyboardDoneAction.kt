package paymentlinks

import androidx.activity.OnBackPressedCallback

/**
 * Back on the payment link details: the screen leaves through its own onBackPressed (list reload,
 * then close). Registered enabled only where the details stand alone ([isEnabled] false when they
 * sit beside the list, so back reaches the host).
 */
class KeyboardDoneAction(private val fragment: PaymentLinkDetailsFragment, isEnabled: Boolean) : OnBackPressedCallback(isEnabled) {
    override fun handleOnBackPressed() {
        fragment.onBackPressed()
    }
}
