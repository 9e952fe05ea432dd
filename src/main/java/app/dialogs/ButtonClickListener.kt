package app.dialogs

import android.content.DialogInterface

/** Closes the custom button's result dialog. */
class ButtonClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
