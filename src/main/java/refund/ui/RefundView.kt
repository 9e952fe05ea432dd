package refund.ui

import com.zoho.invoice.model.common.ExchangeRate

/** The refund form as CreateRefundPresenter drives it. */
interface RefundView {
    fun showMessage(message: String)

    /** The refund was saved: the screen closes, telling its caller that something changed. */
    fun finishWithChangesMade()

    /** Fills the form from the presenter's refundDetails. */
    fun populateForm()

    fun onExchangeRateFetched(exchangeRateObj: ExchangeRate?)

    fun setExchangeRateVisible(visible: Boolean)

    fun showProgressBar(showProgress: Boolean)

    fun handleNetworkError(requestCode: Int, errorCode: String?)
}
