// Stand-in for the sign-in SDK's user (com.zoho.accounts, not to be had): an account of the local
// account store. h = user id, i = display name, f = e-mail (login id), b = whether the account
// is shared through a companion sign-in app (never, here).
package com.zoho.accounts.zohoaccounts;

public class UserData {
    public final String h;
    public final String i;
    public final String f;
    public final boolean b;
    private final DCLData dcl;

    public UserData(String zuid, String name, String email, DCLData dcl) {
        this.h = zuid;
        this.i = name;
        this.f = email;
        this.b = false;
        this.dcl = dcl;
    }

    /** The account's access token in the local account store; null when it is not signed in. */
    public String getToken() {
        IAMOAuth2SDKImpl sdk = IAMOAuth2SDKImpl.current();
        return sdk == null ? null : sdk.e(this).getToken();
    }

    /** The same as getToken(): the token a close-account request revokes. */
    public String getAccessToken() {
        return getToken();
    }

    /** Removes the account from the local account store; nobody stays signed in. */
    public void clearUserData() {
        IAMOAuth2SDKImpl sdk = IAMOAuth2SDKImpl.current();
        if (sdk != null) {
            sdk.closeAccount(this);
        }
    }

    /** The data centre data of the account. */
    public DCLData j() {
        return dcl;
    }
}
