package com.zoho.finance.util

/**
 * Data types of a custom field; a field's `data_type` string is the constant's name.
 */
enum class DataType {
    dropdown,
    multiselect,
    lookup,
    multiselect_lookup,
    attachment,
    image,
    table,
    external_lookup,
    autonumber
}
