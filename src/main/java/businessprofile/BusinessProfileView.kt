package businessprofile

/**
 * The business profile screen as its presenter sees it: loading and progress states, the industries once loaded,
 * a message, a failed request, and the step after the profile is saved.
 */
interface BusinessProfileView {
    fun showMessage(message: String)

    fun setContentVisible(show: Boolean)

    fun setIndustryLoading(show: Boolean)

    fun showProgressBar(show: Boolean)

    fun launchMainActivity()

    fun loadIndustries()

    fun showError(errorCode: Int, errorMessage: String)
}
