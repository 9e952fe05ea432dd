package project

/**
 * The project creation screen as its presenter ([ProjectCreationState]) drives it.
 */
interface ProjectView {
    fun showProgressBar(doShow: Boolean)

    fun handleNetworkError(errorCode: Int, errorMessage: String?)

    /** The project to edit has loaded: fill the form with it. */
    fun bindProjectDetails()

    /** The project's custom fields have loaded. */
    fun setupCustomFields()

    /** The organisation's currencies are ready for the currency spinner. */
    fun populateCurrencies()

    /** Loads the customer the project is created for (opened from a contact). */
    fun fetchEntityDetails(userID: String)

    /** The project is saved: store it and close the screen. */
    fun finishWithResult()

    /** Replies the screen handles itself (8: the currencies have been fetched). */
    fun notifySuccessResponse(requestTag: Int?, response: Any?)

    /** A task or user was added or removed: draw the tasks and users again. */
    fun onRefresh()
}
