// Stand-in for the sign-in SDK's token (com.zoho.accounts, not to be had): the access token the
// local account store issued, with the status of the request that produced it.
package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;

public class IAMToken {
    /** Status of the request; OK when the token is usable. */
    public final IAMErrorCodes c;
    /** What the user gave on the sign-up page, as JSON; the local account store asks nothing, so null. */
    public String d;
    private final String token;

    public IAMToken(String token, IAMErrorCodes status) {
        this.token = token;
        this.c = status;
    }

    /** The access token; null when there is none. */
    public String getToken() {
        return token;
    }

    public IAMErrorCodes getStatus() {
        return c;
    }

    /** The request headers that carry the token; empty when there is no token. */
    public HashMap<String, String> a() {
        HashMap<String, String> headers = new HashMap<>();
        if (c == IAMErrorCodes.OK && token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }
}
