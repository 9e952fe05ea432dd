package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType

/**
 * Restart block for the domain's row with its authenticate action (DomainRow); it reruns with the
 * captured arguments and forces bit 1 of the changed flags.
 */
class DomainAuthenticationLambda(val domainType: SenderEmailPreferenceDomainType, val domainName: String, val onAuthenticateClick: (String) -> Unit, val changed: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { DomainRow(domainType, domainName, onAuthenticateClick) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        (content as (Composer, Int) -> Unit).invoke(p1, changed or 1)
    }
}
