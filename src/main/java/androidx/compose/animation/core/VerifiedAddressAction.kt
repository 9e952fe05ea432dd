package androidx.compose.animation.core

import com.zoho.invoice.modules.contact.details.ContactCallbackRouter
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ValidatedAddressHandler
import uistate.ContactAddressUiState

// Several callbacks in one class: [kind] picks the branch, [target] and [argument] hold the captured values.
class VerifiedAddressAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch needs its own argument types. (Branch 0, the seekable transition's
     * DisposableEffect body inside Compose's Transition.kt, is private to that library and never
     * built by the app; it is left out.)
     */
    override fun invoke(o: Any?): Any? =
        when (kind) {
            1 -> {
                val uiState = target as ContactAddressUiState
                val onUseSelectedVerifiedAddress = argument as ValidatedAddressHandler
                val validatedAddress = o as ValidatedAddress
                val addressId = uiState.addressId
                // Without an address id the verified address is dropped and the handler is not
                // called.
                if (addressId != null) {
                    onUseSelectedVerifiedAddress.invoke(addressId, validatedAddress)
                }
                Unit
            }
            else -> {
                val onAuthenticateClick = target as ContactCallbackRouter
                val value = argument as String?
                onAuthenticateClick.invoke(value ?: "")
                Unit
            }
        }
}
