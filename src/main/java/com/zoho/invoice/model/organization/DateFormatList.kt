package com.zoho.invoice.model.organization

import java.io.Serializable

/** The date formats the organization may choose from, for one field separator ("/", "-", "." ...). */
class DateFormatList : Serializable {
    var field_separator: String? = null
    var date_formats: ArrayList<DateFormatGroup>? = null
}

/** The formats of one group (short, medium, long ...). */
class DateFormatGroup : Serializable {
    var group: String? = null
    var values: ArrayList<DateFormatDetails>? = null
}

/** One date format: its id (such as dd/MM/yyyy), the name shown, and its group. */
class DateFormatDetails : Serializable {
    var id: String? = null
    var name: String? = null
    var group: String? = null
}
