/*
 * Dialog button listener that refreshes the owning tax fragment's view when clicked.
 */
package app.tax.settings

import android.content.DialogInterface

class CancelClickListener(val owner: CreateTaxFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.refreshView()
    }
}
