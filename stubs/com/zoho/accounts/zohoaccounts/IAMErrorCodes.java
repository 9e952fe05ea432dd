// Stand-in for the sign-in SDK's error codes (com.zoho.accounts, not to be had): the outcomes the
// local sign-in stand-in reports, each with a description. The stand-in reaches no server, so no
// failure comes with a trace.
package com.zoho.accounts.zohoaccounts;

public enum IAMErrorCodes {
    OK("Success"),
    NETWORK_ERROR("Network error"),
    user_cancelled("User cancelled the sign-in"),
    no_user("No signed-in user"),
    invalid_mobile_code("Invalid authorisation code"),
    inactive_refreshtoken("The session is no longer active"),
    unconfirmed_user("The account is not confirmed"),
    scope_already_enhanced("The access scope is already enhanced"),
    activity_closing("The screen closed before the sign-in could go on");

    private final String description;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The throwable behind the failure: none here. */
    public Throwable getTrace() {
        return null;
    }
}
