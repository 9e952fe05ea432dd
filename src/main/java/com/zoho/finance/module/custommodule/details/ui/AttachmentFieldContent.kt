/*
 * Captures an attachment custom field with its record and module identifiers, sheet state and
 * callbacks, so invoking the instance later renders it through CustomFieldAttachmentItem.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.material3.ts_2
import androidx.compose.runtime.Composable
import components.BottomSheetState2
import app.customfield.model.CustomFieldDetail

class AttachmentFieldContent(
    private val fieldDetails: CustomFieldDetail,
    private val recordId: String,
    private val moduleApiName: String,
    private val modulePluralName: String,
    private val state: BottomSheetState2,
    private val onAttachmentClick: ts_2,
    private val onPreviewDownload: AttachmentSelectLambda,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match that composable's
        // parameters.
        CustomFieldAttachmentItem(
            fieldDetails, recordId, moduleApiName, modulePluralName, state, onAttachmentClick, onPreviewDownload
        )
    }
}
