package app.ixvilix

/**
 * The pause / resume sheet as IxviLixPresenter sees it: the answer of a pause (115) or resume (116)
 * request.
 */
interface PauseConfigurationContract {
    fun showError(errorCode: Int, message: String?)

    fun showSuccess(message: String?)
}
