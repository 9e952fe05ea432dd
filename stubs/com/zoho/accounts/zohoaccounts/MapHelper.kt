// Stand-in for the sign-in SDK's map helper (com.zoho.accounts, not to be had): a one-entry map.
package com.zoho.accounts.zohoaccounts

object MapHelper {
    @JvmStatic
    fun <K, V> hashMapOf(key: K, value: V): HashMap<K, V> = HashMap<K, V>().apply { put(key, value) }

    /** A map of mixed values, started with one entry. */
    @JvmStatic
    fun singleEntryMap(key: String, value: Any?): HashMap<String, Any?> = hashMapOf(key, value)
}
