/*
 * Runnable that copies the charge subscription's notes into the description field, passing null
 * when no subscription exists.
 */
package app.subscription

import modules.subscription.actions.addcharge.AddChargeActivity

class NotesTextUpdater(private val activity: AddChargeActivity) : Runnable {

    override fun run() {
        activity.binding.descriptionValue.setText(activity.mPstr.chargeSubscription?.notes)
    }
}
