// Stand-in for the sign-in SDK's data centre data of a user (com.zoho.accounts, not to be had):
// a = base domain, d = service URL prefix, e = whether the prefix is used.
package com.zoho.accounts.zohoaccounts;

public class DCLData {
    public final String a;
    public final String d;
    public final boolean e;

    public DCLData(String baseDomain, String prefix, boolean isPrefixed) {
        this.a = baseDomain;
        this.d = prefix;
        this.e = isPrefixed;
    }
}
