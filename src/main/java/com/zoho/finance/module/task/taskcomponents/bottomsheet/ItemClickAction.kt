/*
 * Binds one item to a click callback, producing the no-argument handler that onSelect expects.
 */
package com.zoho.finance.module.task.taskcomponents.bottomsheet

internal fun itemClickAction(onItemClick: (Any?) -> Unit, item: Any?): () -> Unit {
    return { onItemClick(item) }
}
