package subscription.cancel.dialogs

import android.content.DialogInterface

/**
 * Closes the churn-message dialog without cancelling the subscription.
 */
class ChurnDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
