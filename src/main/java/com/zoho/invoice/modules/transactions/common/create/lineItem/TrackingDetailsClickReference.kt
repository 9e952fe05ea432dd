/*
 * Builds a three-argument callback that forwards only its first two arguments to
 * onTrackingDetailsClick.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

internal fun AddLineItemFragment.trackingDetailsClick(): (
    String,
    Boolean,
    String?,
) -> Unit {
    return { value1, value2, value3 ->
        onTrackingDetailsClick(value1, value2)
    }
}
