/*
 * Shows the partial payment amount and info layouts while the box is checked, and hides them when
 * it is unchecked.
 */
package app.subscription.ui

import android.view.View
import android.widget.CompoundButton

class PartialPaymentCheckListener(val fragment: SubscriptionTermFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fragment.paymentOptionsBinding?.partialPaymentAmountLayout?.visibility = View.VISIBLE
            fragment.paymentOptionsBinding?.partialPaymentInfoLayout?.visibility = View.VISIBLE
            // The switch layout appears only when the org flag is true; a null edit page or flag
            // counts as false. Unchecking always hides it.
            if (fragment.mPstr.editPage?.is_partial_payment_enabled_for_org == true)
                fragment.paymentOptionsBinding?.partialPaymentSwitchLayout?.visibility = View.VISIBLE
        } else {
            fragment.paymentOptionsBinding?.partialPaymentAmountLayout?.visibility = View.GONE
            fragment.paymentOptionsBinding?.partialPaymentInfoLayout?.visibility = View.GONE
            fragment.paymentOptionsBinding?.partialPaymentSwitchLayout?.visibility = View.GONE
        }
    }
}
