package com.zoho.finance.module.custommodule.common

import androidx.compose.runtime.Immutable

/**
 * What a custom module form's attachment area is told (written from its callers): show the files
 * of the field just tapped, or go back to the attachments themselves, the preview being done with
 * (after a field's file was deleted) or dismissed.
 */
@Immutable
sealed class CustomModuleCommonConstants {
    data object ShowAttachments : CustomModuleCommonConstants()

    data object Attachment : CustomModuleCommonConstants()

    data object Dismissed : CustomModuleCommonConstants()
}
