package app.address

/** Receives what the user does with an address row of the picker, by the address's id. */
interface AddressSelectionListener {
    fun onAddressSelected(addressId: String?)

    fun onEditAddressClicked(addressId: String?)

    fun onDeleteAddress(addressId: String?)
}
