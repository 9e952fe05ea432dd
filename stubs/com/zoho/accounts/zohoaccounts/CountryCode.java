// Stand-in for the sign-in SDK's data centre country codes (com.zoho.accounts, not to be had),
// named by the tree's ZIAMDC.
package com.zoho.accounts.zohoaccounts;

public enum CountryCode {
    COM, CN, UAE
}
