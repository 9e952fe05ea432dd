package cylarel

/**
 * The tax authority form as CylaRelFormPresenter sees it: the loaded authority and the states to
 * choose from, progress, messages, errors and the end of the screen.
 */
interface CylaRelView {
    fun populateForm()

    fun populateStateSpinner()

    fun showStateLoading(isLoading: Boolean)

    fun showProgressBar(show: Boolean)

    fun showMessage(message: String)

    fun handleNetworkError(responseCode: Int, response: String?)

    fun closeScreen()
}
