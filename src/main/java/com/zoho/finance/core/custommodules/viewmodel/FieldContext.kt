package com.zoho.finance.core.custommodules.viewmodel

/** Where an edited field lives: among the record's own fields, or in a row of one of its tables. */
enum class FieldContext {
    FORM,
    TABLE,
}
