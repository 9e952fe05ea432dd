/*
 * Wraps keySelector as a plain one-argument function that returns an item's key.
 */
package com.zoho.finance.module.custommodule.list.ui

class ItemKeyAdapter(
    val keySelector: (Any) -> Any,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return keySelector.invoke(p1)
    }
}
