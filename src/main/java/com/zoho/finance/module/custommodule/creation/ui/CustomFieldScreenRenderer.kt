package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
    val fieldDataType: CustomFieldDataType,
    val allowedExtensions: List<String>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        CustomFieldAttachmentImageSection(cmFieldDetail, customModuleCreationViewModel, fieldDataType, allowedExtensions)
    }

    // Re-runs the section with the captured arguments when its scope restarts.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
