/*
 * Captures everything one custom-field row needs and, when invoked in composition, renders
 * CustomFieldRow by passing each stored value on unchanged. A row's content can then be built
 * ahead of time and handed around as a composable callable. Because the values are fixed at
 * construction, a changed index, selection or callback takes a new instance.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.draganddrop.b_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.window.core.a_2
import com.stripe.android.stripe3ds2.views.e
import com.stripe.android.stripe3ds2.views.f_2
import com.zoho.finance.model.customfields.CustomField

internal class CustomFieldDropdownLambda(
    private val modifier: Modifier,
    private val index: Int,
    private val selectedIndex: Int,
    private val onValueChange: (Int) -> Unit,
    private val onDropdownDismiss: () -> Unit,
    private val customField: CustomField,
    private val markAsActiveOptionSelected: b_2,
    private val hideInPDFOptionSelected: e,
    private val markAsMandatoryOptionSelected: f_2,
    private val closeMenu: () -> Unit,
    private val getCustomFieldFromDB: a_2,
) {
    /**
     * This can only be called from a composable context, because CustomFieldRow is composable. The
     * index and selectedIndex pair is forwarded as is, with no comparison here.
     */
    @Composable
    operator fun invoke() {
        CustomFieldRow(
            modifier = modifier,
            index = index,
            selectedIndex = selectedIndex,
            onValueChange = onValueChange,
            onDropdownDismiss = onDropdownDismiss,
            customField = customField,
            markAsActiveOptionSelected = markAsActiveOptionSelected,
            hideInPDFOptionSelected = hideInPDFOptionSelected,
            markAsMandatoryOptionSelected = markAsMandatoryOptionSelected,
            closeMenu = closeMenu,
            getCustomFieldFromDB = getCustomFieldFromDB,
        )
    }
}
