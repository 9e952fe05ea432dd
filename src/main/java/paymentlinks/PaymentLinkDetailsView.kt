package paymentlinks

import com.zoho.invoice.model.contact.ContactPerson

/**
 * What the payment link details presenter (PaymentLinkDetailsPresenter) and the link's menu tell
 * the details screen (PaymentLinkDetailsFragment).
 */
interface PaymentLinkDetailsView {
    /** Shows the presenter's paymentLinkDetails. */
    fun updateDetailsView()

    fun refreshDetails()

    /** [toShow]: once loaded, show the details (else the empty text). */
    fun setLoadingState(isLoading: Boolean, toShow: Boolean)

    fun showProgressBar(isLoading: Boolean, toShow: Boolean) = setLoadingState(isLoading, toShow)

    fun showLoadingState(isLoading: Boolean, toShow: Boolean) = setLoadingState(isLoading, toShow)

    fun showToast(message: String)

    fun refreshListFragment()

    fun showNoContactWarning()

    fun openSmsContactChooser(contactPersonList: ArrayList<ContactPerson>)

    fun onNetworkError(requestType: Int?, httpStatusCode: String?)

    /** Leaves the details: the list beside them is reloaded, a standalone screen closes. */
    fun onBackPressed()
}
