/*
 * Dialog button handler that closes the add-charge screen, whichever button was pressed.
 */
package app.subscription

import modules.subscription.actions.addcharge.AddChargeActivity

class FinishClickListener(private val activity: AddChargeActivity) : android.content.DialogInterface.OnClickListener {

    override fun onClick(di: android.content.DialogInterface?, i: Int) {
        activity.finish()
    }
}
