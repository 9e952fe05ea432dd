/*
 * A Room row of table user_autocomplete_object, keyed by id alone. Besides text it keeps optional
 * contact and employee fields, and amexIsEnrolled, which starts false.
 */
package com.zoho.finance.autocomplete.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached user (employee) autocomplete result.
 */
@Entity(tableName = "user_autocomplete_object")
class UserAutoCompleteObj {
    @PrimaryKey
    var id: String = ""
    var text: String = ""
    var email: String? = null
    var employee_number: String? = null
    var zuid: String? = null
    var customer_id: String? = null
    var photo_url: String? = null
    var amexIsEnrolled: Boolean = false
}
