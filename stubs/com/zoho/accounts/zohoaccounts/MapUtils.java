// Stand-in for the sign-in SDK's map utility (com.zoho.accounts, not to be had): a one-entry map.
package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;

public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> HashMap<K, V> hashMapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
