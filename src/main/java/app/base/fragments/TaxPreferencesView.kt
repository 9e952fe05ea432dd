package app.base.fragments

/** What TaxPreferencesPresenter drives on the tax preferences screen. */
interface TaxPreferencesView {
    fun showProgressBar(show: Boolean)

    /** The partial exemption setting as stored; showToast tells whether the change is announced. */
    fun updateEnableState(enabled: Boolean, showToast: Boolean)

    fun handleNetworkError(errorCode: Int, message: String?)
}
