package ui.sheet

/** The refund sheet as RefundPresenter drives it. */
interface RefundView {
    fun handleNetworkError(errorCode: Int, message: String)

    /** The refund was recorded; message is the server's confirmation. */
    fun onRefundSuccess(message: String)
}
