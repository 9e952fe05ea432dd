package orgaddress

/**
 * View contract of the organisation address sheet (OrgAddressFragment). Its click listeners ask for
 * the logo spinner under showProgress, which is the sheet's updateViewState.
 */
interface OrgDetailsView {
    fun showToast(message: String)

    fun loadLogo()

    fun showProgressBar(show: Boolean)

    fun setLogoUploaded(isLogoUploaded: Boolean)

    fun finishOnboardingIfDone()

    fun updateViewState(shouldShowProgress: Boolean, shouldShowError: Boolean)

    fun handleNetworkError(requestId: Int, errorMessage: String)

    fun showProgress(shouldShowProgress: Boolean, shouldShowError: Boolean) = updateViewState(shouldShowProgress, shouldShowError)
}
