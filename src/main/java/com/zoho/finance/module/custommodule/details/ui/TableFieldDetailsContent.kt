/*
 * Passes a custom field detail, an editable flag and a label to CustomFieldRow, so one composable
 * call draws the field.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.Composable

import app.customfield.model.CustomFieldDetail

class TableFieldDetailsContent(
    val tableFieldDetails: CustomFieldDetail,
    val isEditable: Boolean,
    val fieldLabel: String,
    val changedFlags: Int,
) {
    @Composable
    fun Content() {
        CustomFieldRow(tableFieldDetails, isEditable, fieldLabel)
    }
}
