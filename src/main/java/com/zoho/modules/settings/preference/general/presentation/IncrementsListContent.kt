/*
 * Adds one lazy item per increment to a LazyListScope; each item is drawn by LazyPreferenceItem
 * from its index, the shared list, the selection and the callbacks.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.gestures.d2_2
import androidx.compose.foundation.lazy.LazyListScope

    class IncrementsListContent(
        val increments: List<Double>,
        val selectedIncrement: Double,
        val onIncrementSelected: (Double) -> Unit,
        val label: (Double) -> String
    ) : Function1<LazyListScope, Unit> {
        override fun invoke(scope: LazyListScope) {
            // items calls key and contentType with each index from 0 to size minus 1, and both
            // getters are built over this same list. An empty increments list adds no items.
            scope.items(
                count = increments.size,
                key = DoubleListItemGetter(d2_2(2), increments),
                contentType = ListItemGetter(increments)
            ) { index ->
                LazyPreferenceItem(
                    index = index,
                    increments = increments,
                    selectedIncrement = selectedIncrement,
                    onIncrementSelected = onIncrementSelected,
                    label = label
                )
            }
        }
    }
