package app.customfield.model

/** The table's column fields are the record's field model itself (a table's table_fields). */
typealias FieldValue2 = CustomFieldDetail
