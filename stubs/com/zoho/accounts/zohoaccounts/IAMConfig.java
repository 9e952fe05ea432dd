// Stand-in for the sign-in SDK's configuration (com.zoho.accounts, not to be had): the flags the
// app sets and the login models set through IAMOAuth2SDK.u(); Builder.a is set once the SDK has
// been initialised.
package com.zoho.accounts.zohoaccounts;

import java.util.ArrayList;
import java.util.List;

public class IAMConfig {
    public static final IAMConfig instance = new IAMConfig();
    public static final IAMConfig p = instance;

    /** Flag the app clears before a Google sign-in; kept as given. */
    public boolean i = true;
    /** Whether closing an account goes through a web session. */
    public boolean m;
    public boolean enableBrowserAuthentication;
    /** The login models, one per data centre offered. */
    public List<ZIAMLoginModel> n = new ArrayList<>();
    /** The login model in use: the first of n. */
    public ZIAMLoginModel o;

    public static class Builder {
        public static Builder a;
    }
}
