package app.subscription

import com.zoho.finance.util.Version

/**
 * The add-charge screen as ChargeSubscriptionPresenter sees it: the edit page (7) to lay out, the
 * place-of-supply labels and version it builds the lists with, the tax to select, and the charge
 * created (144).
 */
interface AddChargeView {
    fun populateForm()

    fun showLoading()

    fun showContent()

    fun showProgress()

    fun hideProgress()

    fun onError(errorStatus: Int, errorMessage: String)

    fun getEmiratesLabel(): String

    fun getMemberStatesLabel(): String

    fun getPlaceOfSupplyPrompt(): String

    fun getVersion(): Version

    fun selectTax(position: Int)

    fun finishWithMessage(message: String)
}
