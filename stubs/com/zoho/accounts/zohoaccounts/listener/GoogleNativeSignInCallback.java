// Stand-in for the sign-in SDK's Google sign-in callback (com.zoho.accounts, not to be had): a
// token callback; the local stand-in signs in the local account for a Google sign-in too.
package com.zoho.accounts.zohoaccounts.listener;

import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

public abstract class GoogleNativeSignInCallback implements IAMTokenCallback {
}
