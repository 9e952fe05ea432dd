// updateChangedFlags is a published internal of the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceComposables
import uistate.ContactAddressUiState

/**
 * Holds an untyped target and payload so that one class can serve two composable calls. The kind
 * field picks which pair of casts applies, and a kind that does not match the target throws
 * ClassCastException when invoked.
 */
class ContactAddressBSDispatchContent(
    val target: Any,
    val payload: Any,
    val changedFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // The stored flags get the low bit set to force execution before they go through
            // updateChangedFlags. The p2 argument from the caller is not used.
            0 -> (target as ContactAddressBS).handleAddressValidation(payload as ContactAddressUiState, p1, updateChangedFlags(changedFlags or 1))
            else -> SenderEmailPreferenceComposables.domainTypeSection(target as SenderEmailPreferenceDomainType, payload as (SenderEmailPreferenceDomainType) -> Unit, p1, updateChangedFlags(changedFlags or 1))
        }
    }
}
