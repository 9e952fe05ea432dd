package app.barcode.ui

/** The UPI QR code sheet as QrCodePresenter drives it. */
interface QrCodeView {
    fun setLoading(isLoading: Boolean)

    fun handleNetworkError(errorCode: Int, errorMessage: String?)

    /** The UPI key was saved; message is the server's confirmation. */
    fun onUpiKeySaved(message: String?)
}
