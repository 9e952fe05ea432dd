package com.zoho.finance.autocomplete.model

import androidx.room.Entity

/**
 * A cached autocomplete result of any other entity (accounts, trips, purchase requests ...); the
 * entity column tells them apart.
 */
@Entity(tableName = "default_autocomplete_object", primaryKeys = ["id", "entity"])
class DefaultAutoCompleteObj {
    var id: String = ""
    var entity: String = ""
    var text: String = ""
    var country: String? = null
    var display_name: String? = null
    var trip_name: String? = null
    var destination: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var placeholder: String? = null
    var purchase_request_number: String? = null
    var purchase_request_id: String? = null
    var amount: String? = null
    var account_name: String? = null
    var description: String? = null
    var project_code: String? = null
    var customer_name: String? = null
}
