package com.stripe.android.view

import android.content.DialogInterface

/**
 * Button listener of a confirmation dialog. Kind 1 (the add-on pricing interval help's "Close"
 * button, CreationClickListener mode 5) closes the dialog; no other kind is known.
 */
class DismissDialogButtonListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> dialog?.dismiss()
        }
    }
}
