/*
 * Returns a recompose lambda that re-renders renderGstinSection with the two captured strings, the
 * enabled flag and the update callback. It passes the captured changed flags with the lowest bit
 * set.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.foundation.text.selection.g1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

fun PartAFieldComposable(
    first: String,
    second: String,
    enabled: Boolean,
    onUpdated: g1_2,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    renderGstinSection(
        first,
        second,
        enabled,
        onUpdated,
        composer,
        updateChangedFlags(changed or 1)
    )
}
