/*
 * Finishes the edit subscription activity from any dialog button it is attached to, ignoring which
 * button was pressed.
 */
package app.subscription.ui

import android.content.DialogInterface
import modules.subscription.create.EditSubscriptionActivity

/**
 * DialogInterface click listener that finishes the activity.
 */
class FinishOnClickListener(
    private val activity: EditSubscriptionActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
