/*
 * Composable wrapper that captures every argument of a CustomFieldsList call at construction and
 * renders that list each time it is invoked inside composition. The attachments ArrayList is held
 * by reference, so later changes to it appear on the next invocation.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.material3.ts_2
import androidx.compose.runtime.Composable
import app.customfield.model.CustomFieldDetail

class CustomFieldAttachmentsContent {
    private val attachments: ArrayList<CustomFieldDetail>
    private val isEnabled: Boolean
    private val fieldTitle: String
    private val recordId: String
    private val moduleApiName: String
    private val modulePluralName: String
    private val onCustomFieldAttachmentClick: ts_2
    private val onPreviewCustomFieldAttachment: ButtonContent

    constructor(
        attachments: ArrayList<CustomFieldDetail>,
        isEnabled: Boolean,
        fieldTitle: String,
        recordId: String,
        moduleApiName: String,
        modulePluralName: String,
        onCustomFieldAttachmentClick: ts_2,
        onPreviewCustomFieldAttachment: ButtonContent
    ) {
        this.attachments = attachments
        this.isEnabled = isEnabled
        this.fieldTitle = fieldTitle
        this.recordId = recordId
        this.moduleApiName = moduleApiName
        this.modulePluralName = modulePluralName
        this.onCustomFieldAttachmentClick = onCustomFieldAttachmentClick
        this.onPreviewCustomFieldAttachment = onPreviewCustomFieldAttachment
    }

    @Composable
    operator fun invoke() {
        // Arguments are positional, so the four String fields must stay in this order; swapping
        // them would still compile but pass the wrong values.
        CustomFieldsList(attachments, isEnabled, fieldTitle, recordId, moduleApiName, modulePluralName, onCustomFieldAttachmentClick, onPreviewCustomFieldAttachment)
    }
}
