package refund

import android.view.View
import com.zoho.invoice.handler.dialog.DatePickerHelper
import refund.ui.CreateRefundFragment

/**
 * The refund date picked in the date picker: it becomes the refund's date, shows in the date field,
 * and the exchange rate is fetched again for it (as the refund form's own date field does).
 */
class RefundDateSelectedListener(private val fragment: CreateRefundFragment) : DatePickerHelper.DatePickerCallback {
    override fun onDatePicked(view: View?, date: String) {
        fragment.mPresenter.refundDetails?.date_formatted = date
        fragment.refundDate?.dateText?.text = date
        fragment.mPresenter.fetchExchangeRate(fragment.getFormattedDateForApi())
    }
}
