package events

import android.content.Context
import android.os.Bundle
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress

/** What the contact address sheet asks its view model to do. */
sealed interface ContactAddressEvent {
    data class InitArgs(val bundle: Bundle?) : ContactAddressEvent
    data class FetchContactAddresses(val context: Context, val contactId: String?) : ContactAddressEvent
    data class UpdateSelectedAddress(val address: Address) : ContactAddressEvent
    data class SetSelectedId(val id: String?) : ContactAddressEvent
    data class UpdateAddressFromAddResult(val address: Address) : ContactAddressEvent
    data class SetAddressQuery(val query: String) : ContactAddressEvent
    data class AddressTypeEdited(val type: String?) : ContactAddressEvent
    data class AddressTypeSelected(val type: String) : ContactAddressEvent
    data class AddressVerified(val id: String, val validatedAddress: ValidatedAddress) : ContactAddressEvent
    /** The address type the address editor is opened for; its result is read against it. */
    data class AddressTypeChosen(val addressType: String?) : ContactAddressEvent
    data object SaveClick : ContactAddressEvent
    enum class AddressEvent : ContactAddressEvent { TAX_VALIDATE }
}
