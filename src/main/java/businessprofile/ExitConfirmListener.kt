/*
 * Finishes the hosting activity on click, whatever value arrives in which.
 */
package businessprofile

import android.content.DialogInterface

class ExitConfirmListener(
    private val fragment: BusinessProfileFragment
) : android.content.DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        fragment.mActivity.finish()
    }
}
