/*
 * Forwards a dialog button click to the fragment's cancel handler, ignoring which button.
 */
package modules.subscription.details

import android.content.DialogInterface

class CancelDialogListener(val fragment : SubscriptionDetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.onCancelClicked()
    }
}
