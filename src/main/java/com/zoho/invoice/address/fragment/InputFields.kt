package com.zoho.invoice.address.fragment

/** The fields of the add/edit address form that the view model updates one at a time. */
enum class InputFields {
    ATTENTION,
    STREET_1,
    STREET_2,
    CITY,
    STATE,
    TEMP_ZIP,
    PHONE,
    FAX,
}
