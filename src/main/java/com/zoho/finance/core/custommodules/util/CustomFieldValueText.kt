package com.zoho.finance.core.custommodules.util

import androidx.compose.runtime.Composable
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.ui.components.CustomImage
import com.zoho.zsm.R

/** The text a field value is shown as in a table cell; null for no value. */
fun getFieldKeyToValueMap(fieldValue: FieldValue?): String? = when (fieldValue) {
    null -> null
    is FieldValue.TextValue -> fieldValue.formattedValue ?: fieldValue.value
    is FieldValue.LookupValue -> fieldValue.value
    is FieldValue.ExternalLookupValue -> fieldValue.value
    is FieldValue.AttachmentValue -> fieldValue.value
    is FieldValue.DateTimeValue -> fieldValue.dateTime
}

/** The small icon drawn before a cell's value for date, file and image fields; null for the others. */
fun getFieldTypeIcon(fieldDataType: CustomFieldDataType?): (@Composable () -> Unit)? {
    val icon = when (fieldDataType) {
        CustomFieldDataType.DATE, CustomFieldDataType.DATETIME -> R.drawable.ic_zb_calendar
        CustomFieldDataType.ATTACHMENT -> R.drawable.ic_zb_task_attachment
        CustomFieldDataType.IMAGE -> R.drawable.ic_file_type_image
        else -> return null
    }
    return { CustomImage(imageRes = icon) }
}
