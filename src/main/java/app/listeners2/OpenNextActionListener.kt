/*
 * Dialog click handler that sets the presenter's nextAction to "open" before saving the
 * transaction.
 */
package app.listeners2

import android.content.DialogInterface

class OpenNextActionListener(private val fragment: CreateTransactionFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter.details?.nextAction = "open"
        fragment.saveTransaction()
    }
}
