/*
 * Restart lambda that calls DomainAuthenticationSection again with the captured domain type, name
 * and click callback. It ignores the incoming int and builds the flags from the captured changed
 * value.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType

class DomainAuthenticationLambda(val domainType: SenderEmailPreferenceDomainType, val domainName: String, val onAuthenticateClick: (SenderEmailPreferenceDomainType) -> Unit, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        DomainAuthenticationSection(domainType, domainName, onAuthenticateClick, p1, updateChangedFlags(changed or 1))
    }
}
