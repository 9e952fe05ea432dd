package app.paymentgateway.ui

/**
 * A gateway's setup form as PaymentGatewayEditFragment drives it. The forms name their two steps
 * in one of two ways (setupViews / populateViews, setLoading / showLoading); each pair leads to
 * the same step.
 */
interface PaymentGatewayEditView {

    /** Fills the form from the gateway's account, once it is loaded. */
    fun setupViews() {
        populateViews()
    }

    fun populateViews() {}

    /** While loading, the form and its save button give way to the progress spinner. */
    fun setLoading(boolean: Boolean) {
        showLoading(boolean)
    }

    fun showLoading(showLoading: Boolean) {}

    /** The gateway was saved (or removed) with no message to show. */
    fun onSuccess() {}
}
