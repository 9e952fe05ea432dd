package ui.sheet

/** The PAN sheet as PanNumberPresenter drives it. */
interface PanNumberView {
    fun showProgressBar(show: Boolean)

    fun handleNetworkError(errorCode: Int, errorMessage: String?)

    /** The PAN was saved: the sheet hands it back to its caller. */
    fun returnPanNumber()
}
