/*
 * Packages a domain's list content as a class-based composable lambda, so the domain type, its
 * domain records and five click callbacks travel as one value and are forwarded unchanged to
 * DomainList on each composition.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import emailpreference.ContactRecord

/**
 * Entries in availableDomains may be null; the list is passed through without filtering, so
 * DomainList receives any null entries.
 */
class DomainPreferenceContentLambda(
    private val domainType: SenderEmailPreferenceDomainType,
    private val availableDomains: List<DomainRecord?>,
    private val onAuthenticateDomainClick: (SenderEmailPreferenceDomainType) -> Unit,
    private val onVerifyEmailClick: (ContactRecord) -> Unit,
    private val onMarkEmailAsPrimaryClick: (ContactRecord) -> Unit,
    private val onEditSenderEmailClick: (ContactRecord) -> Unit,
    private val onDeleteEmailPreferenceClick: (ContactRecord) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = DomainList(
        domainType = domainType,
        availableDomains = availableDomains,
        onAuthenticateDomainClick = onAuthenticateDomainClick,
        onVerifyEmailClick = onVerifyEmailClick,
        onMarkEmailAsPrimaryClick = onMarkEmailAsPrimaryClick,
        onEditSenderEmailClick = onEditSenderEmailClick,
        onDeleteEmailPreferenceClick = onDeleteEmailPreferenceClick
    )

}
