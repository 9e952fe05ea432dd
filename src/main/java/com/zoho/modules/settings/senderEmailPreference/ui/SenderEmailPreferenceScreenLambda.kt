package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.finance.attachments.ui.AttachmentActionLambda
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

/**
 * Restart block for the sender e-mail home screen (HomeScreen): recomposition calls it again with the
 * captured arguments. Setting bit 1 of the changed flags forces the call to run instead of being skipped.
 */
class SenderEmailPreferenceScreenLambda(val homeScreenViewModel: SenderEmailPreferenceViewModel, val onViewAllOptionClick: (SenderEmailPreferenceDomainType) -> Unit, val onAddNewSenderClick: AttachmentActionLambda, val onEditEmailPreferenceClick: (SenderEmailEditData) -> Unit, val onDeleteEmailPreferenceClick: (SenderEmailDeleteData) -> Unit, val onAuthenticateDomainClick: (String) -> Unit, val onEmailDeliveryMethodClick: () -> Unit, val onBackPressed: () -> Unit, val changed: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { HomeScreen(homeScreenViewModel, onViewAllOptionClick, { onAddNewSenderClick() }, onEditEmailPreferenceClick, onDeleteEmailPreferenceClick, onAuthenticateDomainClick, onEmailDeliveryMethodClick, onBackPressed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        (content as (Composer, Int) -> Unit).invoke(p1, changed or 1)
    }
}
