package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.customfield.model.CustomFieldDetail
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

/**
 * Holds everything the section needs so the composition scope can redraw it later without its
 * caller being recomposed.
 */
class CustomFieldScreenRenderer(
    val cmFieldDetail: CustomFieldDetail,
    val customModuleCreationViewModel: CustomFieldCreationViewModel,
    val fieldDataType: CustomFieldDataType?,
    val allowedExtensions: List<String>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    // Re-runs the section with the captured changed flags when its scope restarts.
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Setting bit 1 forces the section to run rather than skip, since a restart means its
        // inputs may have changed.
        CustomFieldAttachmentImageSection(cmFieldDetail, customModuleCreationViewModel, fieldDataType, allowedExtensions, composer, updateChangedFlags(changed or 1))
    }
}
