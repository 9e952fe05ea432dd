/*
 * Click action that asks the view model to authenticate an unverified domain. It takes the domain
 * from the DKIM record when there is one, otherwise the fallback string, otherwise an empty
 * string.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel;

import authentication.DkimRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthenticateDomainAction implements Function0 {
    public final DkimRecord domainInput;
    public final String fallbackDomain;
    public final AuthenticateDomainViewModel viewModel;

    public AuthenticateDomainAction(AuthenticateDomainViewModel authenticateDomainViewModel, DkimRecord record, String str) {
        this.viewModel = authenticateDomainViewModel;
        this.domainInput = record;
        this.fallbackDomain = str;
    }

    @Override
    public final Object invoke() {
        DkimRecord record = this.domainInput;
        // For example, a record whose domain is null, together with fallbackDomain set, sends
        // fallbackDomain. A null record with a null fallback sends "", so the view model never
        // receives null.
        String domain = record != null ? record.getDomain() : null;
        if (domain == null) {
            domain = this.fallbackDomain;
            if (domain == null) {
                domain = "";
            }
        }
        this.viewModel.authenticateUnverifiedDomain(domain);
        return Unit.INSTANCE;
    }
}
