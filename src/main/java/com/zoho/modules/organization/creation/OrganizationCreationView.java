/*
 * Contract a screen implements during organization creation. The caller pushes the name, fields,
 * toggles, errors, loading state, details and selected state into the view, and reads the email
 * and phone back out of it.
 */
package com.zoho.modules.organization.creation;

import com.zoho.invoice.model.organization.OrgDetails;

import org.jetbrains.annotations.NotNull;

public interface OrganizationCreationView {
    void setOrgName(@NotNull String orgName);

    void setOrgField(@NotNull String orgDetailsField, boolean resetOrgDetails);

    void setToggles(boolean hasBranches, boolean hasLocations);

    void setFieldError(int viewId, @NotNull String errorMessage);

    void showLoading();

    @NotNull
    String getOrgEmail();

    @NotNull
    String getOrgPhone();

    void showOrgDetails(@NotNull OrgDetails orgDetails);

    void setSelectedState(@NotNull String state);
}
