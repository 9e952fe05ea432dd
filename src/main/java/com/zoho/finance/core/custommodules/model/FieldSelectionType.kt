package com.zoho.finance.core.custommodules.model

/** The kind of picker a field opens. */
enum class FieldSelectionType {
    DROPDOWN,
    MULTISELECT,
    LOOKUP,
    POPUP_LOOKUP,
    EXTERNAL_LOOKUP,
    TIME,
}
