// Stand-in for the sign-in SDK's silent verification settings (com.zoho.accounts, not to be had):
// the push token the verification goes with ("" for none).
package com.zoho.accounts.zohoaccounts.pojo;

public class SilentVerificationConfigs {
    private final String pushToken;

    public SilentVerificationConfigs(String pushToken) {
        this.pushToken = pushToken;
    }
}
