package app.creditnote

import android.content.DialogInterface

/**
 * The close button of the dialog a credit note shows when every item of its invoice has been
 * shipped: nothing is left to credit, so the screen closes.
 */
class ShippedItemsDialogListener(private val fragment: CreateCreditNoteFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        fragment.activity?.finish()
    }
}
