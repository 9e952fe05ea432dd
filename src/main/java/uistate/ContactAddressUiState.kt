package uistate

import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress

/** State of the contact address sheet. */
data class ContactAddressUiState(
    val contactId: String? = null,
    val isContactExist: Boolean = false,
    val isHighlightDispatch: Boolean = false,
    val billingAddress: Address? = null,
    val shippingAddress: Address? = null,
    val dispatchAddress: Address? = null,
    val addressType: String? = null,
    /** Which addresses the sheet lays out: only_billing_address, billing_and_shipping_address, deliver_to_organization_address ... */
    val addressTypeForDisplay: String? = null,
    /** The organization's address goods are delivered to. */
    val deliveryAddress: Address? = null,
    val canVerifyAddress: Boolean = false,
    val isAddressValidationInProgress: Boolean = false,
    val canAddAdditionalAddress: Boolean = false,
    /** Which of the transaction's addresses the sheet picks: billing_address, shipping_address or dispatch_address. */
    val addressKind: String? = null,
    val isMailUsed: Boolean = false,
    val addressId: String? = null,
    val selectedAddressId: String? = null,
    val addressQuery: String? = null,
    val addresses: List<Address>? = null,
    val isLoading: Boolean = false,
    val isSaveTriggered: Boolean = false,
    val validatedAddress: ValidatedAddress? = null,
    val isValidationSheetVisible: Boolean = false,
    val validatingAddressId: String? = null,
    val validationMessage: String? = null,
    val resultType: String? = null,
    val isBillingSelected: Boolean = false,
    val isShippingSelected: Boolean = false,
    val shouldDismiss: Boolean = false,
    val selected: SelectedAddress = SelectedAddress(),
) {
    /** The address picked last and the error of the last call made for it. */
    data class SelectedAddress(val address: Address? = null, val error: ErrorState = ErrorState())

    /** The review sheet of a checked address is up. */
    val isReviewingAddress: Boolean get() = isValidationSheetVisible

    /** The address under check (named by its id), as the contact has it. */
    val address: Address?
        get() = listOfNotNull(billingAddress, shippingAddress, dispatchAddress).plus(addresses.orEmpty())
            .firstOrNull { it.address_id != null && it.address_id == validatingAddressId }

    /**
     * The outcome of the last address check: the suggested address to review, or none when the
     * address stands verified as it is; the server's message with it.
     */
    val validationResult: AddressValidationResult?
        get() = if (validatedAddress == null && validationMessage == null) null else AddressValidationResult(
            AddressVerification(isVerified = validatedAddress == null && !isAddressValidationInProgress, validatedAddresses = listOfNotNull(validatedAddress)),
            validationMessage,
        )

    val addressValidation: AddressValidationResult? get() = validationResult

    val addressListState: AddressListState get() = AddressListState(isLoading)

    /** The sheet's header: the address type and the type shown. */
    val title: String? get() = addressType
    val subtitle: String? get() = addressTypeForDisplay

    data class AddressVerification(val isVerified: Boolean, val validatedAddresses: List<ValidatedAddress>)

    data class AddressValidationResult(val data: AddressVerification?, val message: String?)

    data class AddressListState(private val loading: Boolean) {
        fun isLoading(): Boolean = loading
    }
}
