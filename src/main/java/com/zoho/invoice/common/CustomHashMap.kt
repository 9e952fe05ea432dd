package com.zoho.invoice.common

/**
 * A map that keeps its entries in the order they were put (the order spinners show its values in) and can be read
 * backwards: the key of a shown value, and the position of a key.
 */
class CustomHashMap<K, V> : LinkedHashMap<K, V>() {

    /** The first key whose value is [value], or null when no entry has it. */
    fun getKey(value: V?): K? = entries.firstOrNull { it.value == value }?.key

    /** The position of [key] in the order of putting, or -1 when the map has no such key. */
    fun getKeyPosition(key: K?): Int = keys.indexOf(key)
}
