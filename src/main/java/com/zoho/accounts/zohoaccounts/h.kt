package com.zoho.accounts.zohoaccounts

/** The app's one-entry request parameters, under the short name its callers use. */
public object h {
    @JvmStatic
    public fun a(key: String?, value: Any?): HashMap<String?, Any?> = hashMapOf(key to value)
}
