package app.dialogs

import android.content.DialogInterface

/**
 * Button handler of an information dialog: the press only closes the dialog.
 */
class SaveClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
