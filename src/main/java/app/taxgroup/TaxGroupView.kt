package app.taxgroup

/** What CreateTaxGroupPresenter drives on the tax group screen. */
interface TaxGroupView {
    fun populateView()

    fun closeScreen()

    fun showMessage(message: String)

    fun showProgressBar(show: Boolean)

    fun handleNetworkError(errorCode: Int, message: String?)
}
