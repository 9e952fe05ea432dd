package app.creditnote

import android.content.DialogInterface

/**
 * OK of the warning that saving approves the credit note and opens it: the credit note is saved
 * with the open action.
 */
class OpenCreditNoteListener(private val fragment: CreateCreditNoteFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter.details?.nextAction = "open"
        fragment.saveCreditNote()
    }
}
