/*
 * Cancel listener that explicitly dismisses whichever dialog reports being cancelled.
 */
package util

import android.content.Context
import android.content.DialogInterface

class DismissOnCancelListener(tag: String, val context: Context) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
