// Stand-in for the sign-in SDK's environment type (com.zoho.accounts, not to be had).
package com.zoho.accounts.zohoaccounts;

public enum EnvironmentType {
    LIVE
}
