/*
 * Captures a custom field's menu settings (its position, active, mandatory, hidden and PDF-visible
 * flags, and its field type) together with the menu callbacks. When invoked in composition it
 * renders CustomFieldMenu with them. The flags are fixed at construction, so a toggled setting
 * shows up only through a new instance.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.draganddrop.b_2
import androidx.compose.runtime.Composable
import androidx.window.core.a_2
import com.stripe.android.stripe3ds2.views.e
import com.stripe.android.stripe3ds2.views.f_2
import com.zoho.finance.model.customfields.CustomField

internal class CustomFieldMenuLambda(
    private val itemIndex: Int,
    private val isActive: Boolean,
    private val isMandatory: Boolean,
    private val isHidden: Boolean,
    private val isPdfVisible: Boolean,
    private val fieldType: Int,
    private val customField: CustomField,
    private val getCustomFieldFromDB: a_2,
    private val onDropdownDismiss: () -> Unit,
    private val markAsActiveOptionSelected: b_2,
    private val hideInPDFOptionSelected: e,
    private val markAsMandatoryOptionSelected: f_2,
    private val closeMenu: () -> Unit,
) {
    /**
     * Each constructor value goes to the parameter of the same name, with nothing computed or
     * checked here.
     */
    @Composable
    operator fun invoke() {
        CustomFieldMenu(
            itemIndex = itemIndex,
            isActive = isActive,
            isMandatory = isMandatory,
            isHidden = isHidden,
            isPdfVisible = isPdfVisible,
            fieldType = fieldType,
            customField = customField,
            getCustomFieldFromDB = getCustomFieldFromDB,
            onDropdownDismiss = onDropdownDismiss,
            markAsActiveOptionSelected = markAsActiveOptionSelected,
            hideInPDFOptionSelected = hideInPDFOptionSelected,
            markAsMandatoryOptionSelected = markAsMandatoryOptionSelected,
            closeMenu = closeMenu,
        )
    }
}
