package writeoff

/** What the opening balance write-off presenter (WriteOffPresenter) tells its sheet (OpeningBalanceWriteOffSheet). */
interface WriteOffView {
    fun showHideProgressDialog(show: Boolean)

    /** The write-off ended: [success] with the server's [message], or failed (empty message). */
    fun onWriteOffResult(message: String, success: Boolean)

    fun handleNetworkError(errorCode: Int, message: String?)
}
