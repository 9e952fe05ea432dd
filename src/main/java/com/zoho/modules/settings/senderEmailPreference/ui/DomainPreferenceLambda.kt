package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

/**
 * Wraps DomainPreferenceScreen as a class-based composable lambda so the screen and its callbacks
 * can be passed around as one value. The edit and delete callbacks receive the tapped sender
 * e-mail, and authenticate receives the domain's name.
 */
class DomainPreferenceLambda(
    private val viewModel: SenderEmailPreferenceViewModel,
    private val domainType: SenderEmailPreferenceDomainType,
    private val onEditClick: (SenderEmailEditData) -> Unit,
    private val onDeleteClick: (SenderEmailDeleteData) -> Unit,
    private val onAuthenticateDomainClick: (String) -> Unit,
    private val onBackPressed: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke()  = DomainPreferenceScreen(
        domainPreferenceViewModel = viewModel,
        domainType = domainType,
        onEditSenderEmailPreferenceClick = onEditClick,
        onDeleteEmailPreferenceClick = onDeleteClick,
        onAuthenticateDomainClick = onAuthenticateDomainClick,
        onBackPressed = onBackPressed,
    )
}
