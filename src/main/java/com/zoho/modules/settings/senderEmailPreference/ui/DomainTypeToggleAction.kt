/*
 * Calls toggleContentView with the domain type's ordinal, so the index it receives depends on the
 * enum's declaration order.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType

class DomainTypeToggleAction(
    private val toggleContentView: (Int) -> Unit,
    private val domainType: SenderEmailPreferenceDomainType
) : () -> Unit {
    override fun invoke() {
        toggleContentView.invoke(domainType.ordinal)
    }
}
