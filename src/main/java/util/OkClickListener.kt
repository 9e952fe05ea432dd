/*
 * Dialog button listener with an empty body; pressing it only closes the dialog.
 */
package util

import android.content.DialogInterface

class OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
