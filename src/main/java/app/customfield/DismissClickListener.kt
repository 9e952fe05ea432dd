/*
 * Finishes the owner fragment's activity whichever dialog button is pressed.
 */
package app.customfield

import android.content.DialogInterface

class DismissClickListener(
	val owner: CustomRecordFragment
) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		owner.mActivity.finish()
	}
}
