package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectScope
import com.zoho.invoice.modules.contact.details.ContactCallbackRouter
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ValidatedAddressHandler
import uistate.ContactAddressUiState
import kotlinx.coroutines.CoroutineScope

// Several callbacks in one class: [a] picks the branch, [b] and [c] hold the captured values.
class k0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function1<Any?, Any?> {
    /**
     * Branch 0 needs a disposable effect scope as its argument, and the other branches need their
     * own types.
     */
    override fun invoke(o: Any?): Any? =
        when (a) {
            0 ->
                TransitionKt.c(
                    b as SeekableTransitionState<*>?,
                    c as CoroutineScope?,
                    o as DisposableEffectScope?,
                )
            1 -> {
                val uiState = b as ContactAddressUiState
                val onUseSelectedVerifiedAddress = c as ValidatedAddressHandler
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
                val onAuthenticateClick = b as ContactCallbackRouter
                val value = c as String?
                onAuthenticateClick.invoke(value ?: "")
                Unit
            }
        }
}
