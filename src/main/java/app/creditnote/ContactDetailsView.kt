package app.creditnote

import android.content.DialogInterface

/**
 * OK of the warning that editing a signed credit note needs it shared again: the credit note is
 * saved.
 */
class ContactDetailsView(private val fragment: CreateCreditNoteFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.saveCreditNote()
    }
}
