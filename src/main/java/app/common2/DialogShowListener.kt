/*
 * Once the dialog is shown and its positive button exists, sends that button's clicks to the
 * fragment's menuListener.
 */
package app.common2

import android.content.DialogInterface

class DialogShowListener(val owner: CreatePaymentLinkFragment) : DialogInterface.OnShowListener
{
    override fun onShow(di: DialogInterface)
    {
        owner.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(owner.menuListener)
    }
}
