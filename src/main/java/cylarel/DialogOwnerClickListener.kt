/*
 * Closes the owning fragment's screen on a dialog click, whatever button index is passed.
 */
package cylarel

import android.content.DialogInterface

class DialogOwnerClickListener(private val owner: CreateCylaRelFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.closeScreen()
    }
}
