/*
 * Renders one lazy-list item per index. It looks up the custom field at that index, reads the
 * shared selected-index state and draws a CustomFieldRow for the field. The three row callbacks
 * are built around the same MutableIntState that every item reads, so all rows made by one
 * instance share a single selection value.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.draganddrop.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.input.internal.n_2
import androidx.compose.foundation.text.input.internal.o
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.window.core.a_2
import com.stripe.android.stripe3ds2.views.e
import com.stripe.android.stripe3ds2.views.f_2
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.AddressSelectedHandler

internal class CustomFieldListItemsLambda(
    private val modifier: Modifier,
    private val selectedIndexState: MutableIntState,
    private val customFields: List<CustomField>,
    private val markAsActiveOptionSelected: b_2,
    private val hideInPDFOptionSelected: e,
    private val markAsMandatoryOptionSelected: f_2,
    private val getCustomFieldFromDB: a_2,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Reading intValue during composition makes this item recompose whenever the shared
        // selected index changes.
        val selectedIndex = selectedIndexState.intValue
        // The index must lie within customFields, or the lookup throws IndexOutOfBoundsException.
        val field = customFields[index]
        CustomFieldRow(
            modifier = modifier,
            index = index,
            selectedIndex = selectedIndex,
            onValueChange = remember(selectedIndexState) { AddressSelectedHandler(selectedIndexState, 1) },
            onDropdownDismiss = remember(selectedIndexState) { n_2(selectedIndexState, 3) },
            customField = field,
            markAsActiveOptionSelected = markAsActiveOptionSelected,
            hideInPDFOptionSelected = hideInPDFOptionSelected,
            markAsMandatoryOptionSelected = markAsMandatoryOptionSelected,
            closeMenu = remember(selectedIndexState) { o(selectedIndexState, 2) },
            getCustomFieldFromDB = getCustomFieldFromDB
        )
    }
}
