/*
 * Restart lambda that calls DomainStatus again with the captured domain type and verified flag.
 * ORing 1 into changed marks the call as forced, so it is not skipped.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType

class DomainStatusLambda(val senderEmailPreferenceDomainType: SenderEmailPreferenceDomainType, val isVerified: Boolean, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        DomainStatus(senderEmailPreferenceDomainType, isVerified, p1, updateChangedFlags(changed or 1))
    }
}
