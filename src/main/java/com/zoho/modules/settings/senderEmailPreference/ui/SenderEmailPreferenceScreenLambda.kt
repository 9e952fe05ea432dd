package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.finance.attachments.ui.AttachmentActionLambda
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

/**
 * Restart block for SenderEmailPreferenceScreen: recomposition calls it again with the captured
 * arguments. Setting bit 1 of the changed flags forces the call to run instead of being skipped.
 */
class SenderEmailPreferenceScreenLambda(val homeScreenViewModel: SenderEmailPreferenceViewModel, val onViewAllOptionClick: () -> Unit, val onAddNewSenderClick: AttachmentActionLambda, val onEditEmailPreferenceClick: (SenderEmailPreferenceDomainType) -> Unit, val onDeleteEmailPreferenceClick: (SenderEmailPreferenceDomainType) -> Unit, val onAuthenticateDomainClick: (SenderEmailPreferenceDomainType) -> Unit, val onEmailDeliveryMethodClick: (SenderEmailPreferenceDomainType) -> Unit, val onBackPressed: () -> Unit, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SenderEmailPreferenceScreen(homeScreenViewModel, onViewAllOptionClick, onAddNewSenderClick, onEditEmailPreferenceClick, onDeleteEmailPreferenceClick, onAuthenticateDomainClick, onEmailDeliveryMethodClick, onBackPressed, p1, updateChangedFlags(changed or 1))
    }
}
