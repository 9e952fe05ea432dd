// Stand-in for the sign-in SDK's token callback (com.zoho.accounts, not to be had): b() gets the
// token, c() the failure, d() is told that a sign-in has started.
package com.zoho.accounts.zohoaccounts;

public interface IAMTokenCallback {
    void b(IAMToken token);

    void c(IAMErrorCodes error);

    default void d() {
    }

    default void onTokenFetchFailed(IAMErrorCodes error) {
        c(error);
    }

    default void onError(IAMErrorCodes error) {
        c(error);
    }
}
