/*
 * Dialog click listener that finishes the owner's activity, whichever button was pressed.
 */
package app.vendor.bank

import android.content.DialogInterface

class CloseActivityListener(
    val owner: LandeLinDetailsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.mActivity.finish()
    }
}
