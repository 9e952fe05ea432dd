/*
 * Dialog listener that ignores which button was pressed and asks the fragment's presenter to send
 * the payment request.
 */
package payment

import android.content.DialogInterface

class ConfirmClickListener(
    private val fragment: CreatePaymentFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        fragment.mPresenter.sendPaymentRequest()
    }
}
