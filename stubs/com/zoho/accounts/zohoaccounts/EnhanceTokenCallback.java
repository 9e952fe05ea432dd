// Stand-in for the sign-in SDK's scope enhancement callback (com.zoho.accounts, not to be had):
// a() gets the token of a verification that passed, b() the token whose status tells the failure.
package com.zoho.accounts.zohoaccounts;

public abstract class EnhanceTokenCallback {
    public abstract void a(IAMToken token);

    public abstract void b(IAMToken token);
}
