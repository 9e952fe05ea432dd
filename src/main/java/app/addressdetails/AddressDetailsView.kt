package app.addressdetails

/** What AddAddressPresenter tells the address sheet: the states' loading and network failures. */
interface AddressDetailsView {
    fun setStateLoading(loading: Boolean, clearPrevious: Boolean)

    fun onNetworkError(taskId: Int, message: String)
}
