package subscription.cancel.dialogs

import android.content.DialogInterface

/**
 * The reason dialog's save button until the dialog shows: the screen then puts a listener on the
 * button that checks the reason before the dialog closes.
 */
class SaveReasonClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
