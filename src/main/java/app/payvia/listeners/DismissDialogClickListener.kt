/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package app.payvia.listeners

import android.content.DialogInterface

class DismissDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
