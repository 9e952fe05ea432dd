// Stand-in for the sign-in SDK's login model (com.zoho.accounts, not to be had): a data centre
// with the sign-up URL and the login parameters used there. The data centre is the tree's ZIAMDC;
// it is held as an Object so that this folder compiles without the tree's files.
package com.zoho.accounts.zohoaccounts;

import java.util.Map;

public class ZIAMLoginModel {
    public final Object a;
    public String b;
    public final Map<String, String> c;

    public ZIAMLoginModel(Object dc, String url, Map<String, String> params) {
        this.a = dc;
        this.b = url;
        this.c = params;
    }
}
