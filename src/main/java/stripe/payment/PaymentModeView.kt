package stripe.payment

import paymentsettings.PaymentMode2

/** What the Stripe payment modes presenter (PaymentModePresenter) tells its sheet (PaymentModeBottomSheet). */
interface PaymentModeView {
    fun setLoading(isLoading: Boolean)

    fun showPaymentModes(paymentModeArrayList: ArrayList<PaymentMode2>)

    /** The modes were saved (or the gateway has no advanced settings): the sheet closes. */
    fun onSaveSuccess()

    fun handleNetworkError(errorResponseCode: Int, errorMessage: String?)
}
