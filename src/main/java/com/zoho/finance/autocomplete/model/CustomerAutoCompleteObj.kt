/*
 * A Room row of table customer_autocomplete_object, keyed by id alone, with an optional
 * customer_id.
 */
package com.zoho.finance.autocomplete.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached customer autocomplete result.
 */
@Entity(tableName = "customer_autocomplete_object")
class CustomerAutoCompleteObj {
    @PrimaryKey
    var id: String = ""
    var text: String = ""
    var customer_id: String? = null
}
