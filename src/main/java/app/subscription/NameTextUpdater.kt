/*
 * Runnable that copies the charge subscription's name into the reason field, passing null when no
 * subscription exists.
 */
package app.subscription

import modules.subscription.actions.addcharge.AddChargeActivity

class NameTextUpdater(private val activity: AddChargeActivity) : Runnable {

    override fun run() {
        activity.binding.reasonValue.setText(activity.mPstr.chargeSubscription?.name)
    }
}
