package app.dialogs3

import android.content.DialogInterface

/**
 * Save button of the add-salesperson dialog as the builder sets it; once the dialog shows, the
 * button's click goes to SalesPersonClickListener instead, which decides when the dialog closes.
 */
class SaveClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/** Cancel button of the add-salesperson dialog: closes it without saving. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
