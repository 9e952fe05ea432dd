package com.zoho.finance.core.custommodules.util

/** The data types a custom field declares in its data_type. */
enum class CustomFieldDataType(val value: String) {
    STRING("string"),
    MULTILINE("multiline"),
    EMAIL("email"),
    URL("url"),
    PHONE("phone"),
    NUMBER("number"),
    DECIMAL("decimal"),
    AMOUNT("amount"),
    PERCENT("percent"),
    DATE("date"),
    DATETIME("date_time"),
    CHECKBOX("check_box"),
    AUTONUMBER("autonumber"),
    DROPDOWN("dropdown"),
    MULTISELECT("multiselect"),
    LOOKUP("lookup"),
    MULTISELECT_LOOKUP("multiselect_lookup"),
    EXTERNAL_LOOKUP("external_lookup"),
    ATTACHMENT("attachment"),
    IMAGE("image"),
    FORMULA("formula"),
    TABLE("table");

    companion object {
        /** The type named by a data_type, or null for none or an unknown one. */
        fun fromValue(value: String?): CustomFieldDataType? = entries.firstOrNull { it.value == value }
    }
}
