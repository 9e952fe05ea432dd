package app.base.fragments

/** What TaxSettingsPresenter drives on the tax settings screen. */
interface TaxSettingsView {
    fun closeScreen()

    /** Saved: back where the tax settings were opened from (onboarding's screen closes; in home, the tax preferences). */
    fun openTaxSettings()

    fun setLoading(loading: Boolean)

    /** The tax regimes the organisation's country supports, as the server lists them. */
    fun loadTaxRegimes(supportedEntries: String)

    fun showMessage(message: String)

    /** Fills the form from the presenter's tax settings. */
    fun bindTaxSettings()

    fun showAutoExchangeRateTaxAlert()

    fun handleNetworkError(statusCode: Int, errorMessage: String?)

    fun showProgressBar(show: Boolean)

    /** The tax settings changed what the organisation is: it is opened afresh. */
    fun switchOrganization()
}
