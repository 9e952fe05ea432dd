/*
 * Dialog button listener with an empty body; the button only closes the dialog.
 */
package util

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
