/*
 * Forwards any button press to MainActivity.onDialogOptionSelected, whichever button it was.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface

class MainActivityOptionClickListener(val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.onDialogOptionSelected()
    }

}
