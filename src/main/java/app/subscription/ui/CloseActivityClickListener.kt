/*
 * Dialog button listener that finishes the add-subscription activity whichever button it is
 * attached to, ignoring both arguments.
 */
package app.subscription.ui

import android.content.DialogInterface
import modules.subscription.create.AddSubscriptionActivity

class CloseActivityClickListener(val activity: AddSubscriptionActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }

}
