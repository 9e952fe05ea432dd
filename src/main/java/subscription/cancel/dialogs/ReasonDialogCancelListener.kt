package subscription.cancel.dialogs

import android.content.DialogInterface

/**
 * Closes the free-text reason dialog without cancelling the subscription.
 */
class ReasonDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
