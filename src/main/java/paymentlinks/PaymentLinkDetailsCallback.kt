package paymentlinks

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Locale

/** The expiry date picked for the payment link shown: saved through the screen's presenter. */
class PaymentLinkDetailsCallback(private val fragment: PaymentLinkDetailsFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragment.mPaymentLinkDetailsPresenter.updateExpiryDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth))
    }
}
