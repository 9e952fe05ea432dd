/*
 * Bundles one sender e-mail row, its record and four click callbacks, into a composable lambda
 * that renders SenderEmailItem. The record may be null and is passed through as is; the edit
 * callback takes bottom-sheet data, while the other three take the record itself.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import emailpreference.ContactRecord

class EmailPreferenceListLambda(
    private val emailPreference: ContactRecord?,
    private val onVerifyEmailPreferenceClick: (ContactRecord) -> Unit,
    private val onMarkEmailAsPrimaryClick: (ContactRecord) -> Unit,
    private val onDeleteEmailPreferenceClick: (ContactRecord) -> Unit,
    private val onEditSenderEmailClick: (EditSenderEmailPreferenceBottomSheet) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = SenderEmailItem(
        emailPreference = emailPreference,
        onVerifyEmailPreferenceClick = onVerifyEmailPreferenceClick,
        onMarkEmailAsPrimaryClick = onMarkEmailAsPrimaryClick,
        onDeleteEmailPreferenceClick = onDeleteEmailPreferenceClick,
        onEditSenderEmailClick = onEditSenderEmailClick
    )
}
