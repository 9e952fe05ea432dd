/*
 * Lets the presenter report loaded details, API and network errors, messages and progress, and
 * hand over the sales persons list.
 */
package app.dialogs3

import com.zoho.invoice.model.settings.misc.SalesPerson

/** What [SubscriptionDetailsPresenter] tells the subscription's contact settings screen. */
interface ContactSettingsView {
    fun populateDetails()
    fun showError(errorCode: Int, errorMessage: String)
    fun handleNetworkError(errorCode: Int, errorMessage: String?)
    fun showMessage(message: String)
    fun showProgress()
    fun hideProgress()
    fun showSalesPersons(salesPersons: ArrayList<SalesPerson>)
}
