/*
 * Dialog button listener that finishes the fragment's activity, whichever button was pressed.
 */
package app.address3

import android.content.DialogInterface

class FormFinishClickListener constructor(private val mFragment: AddressFragment): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        mFragment.mActivity.finish()
    }
}
