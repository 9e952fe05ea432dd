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
}
