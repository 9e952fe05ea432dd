/*
 * Pairs a table cell's formatted text with its data type, which may be null.
 */
package app.fields.ui

import com.zoho.finance.core.custommodules.util.CustomFieldDataType

data class TableCellDisplayData(
    val valueFormatted: String,
    val fieldDataType: CustomFieldDataType?
)
