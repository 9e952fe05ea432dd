package payment

import android.content.DialogInterface

/** The excess-payment question of the payment form's save: yes sends the payment with its excess. */
class AlertDialogViewModel(private val paymentView: CreatePaymentFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        paymentView.mPresenter.sendPaymentRequest()
    }
}
