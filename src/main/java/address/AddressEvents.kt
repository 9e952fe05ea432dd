package address

/** A change typed into one field of the add/edit address form, handed to AddressViewModel.onEvent. */
sealed class AddressEvents {
    class AttentionValuesUpdate(val value: String) : AddressEvents()

    class StreetOneUpdate(val value: String) : AddressEvents()

    class StreetTwo : AddressEvents() {
        var value: String = ""
    }

    class City : AddressEvents() {
        var value: String = ""
    }

    class PinCodeChanged : AddressEvents() {
        var pinCode: String = ""
    }
}
