package bankaccount

import android.content.DialogInterface

/** A dialog's cancel button: the dialog closes. */
class DetailRefreshTracker : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
