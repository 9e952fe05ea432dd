/*
 * Thin composable wrapper that passes the view model, domain name and both callbacks, by position,
 * to AuthenticateDomainBottomSheetView, so their order must match that function's parameters.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel

@Composable
internal fun AuthenticateDomainSheetContent(
    viewModel: AuthenticateDomainViewModel,
    domainName: String,
    onAuthenticationSuccess: () -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    AuthenticateDomainBottomSheetView(
        viewModel,
        domainName,
        onAuthenticationSuccess,
        onCloseBottomSheet
    )
}
