package statement

/** What the contact statement sheet shows for its presenter. */
interface StatementView {
    fun handleNetworkError(errorCode: Int, errorMessage: String?)

    fun showProgressBar(isVisible: Boolean)

    /** Fills the date fields from the chosen range, once the date templates are known. */
    fun updateDateRange()

    /** Requests the statement PDF of the chosen range and type. */
    fun downloadStatement(entity: String)

    /** The statement file has been saved: open it ("preview") or hand it on ("download"). */
    fun onFileActionRequested(matchId: String?, fileUri: String, action: String)
}
