package com.zoho.invoice.model.common

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An account of the chart of accounts as the pick-lists show it. */
class Account() : Serializable {
    @SerializedName("account_id")
    var account_id: String? = null

    @SerializedName("account_name")
    var account_name: String? = null

    @SerializedName("account_code")
    var accountCode: String? = null

    @SerializedName("account_type")
    var account_type: String? = null

    @SerializedName("is_default")
    var is_default: Boolean = false

    @SerializedName("is_primary_account")
    var is_primary_account: Boolean = false

    @SerializedName("is_mileage")
    var is_mileage: Boolean = false

    @SerializedName("currency_id")
    var currency_id: String? = null

    @SerializedName("currency_code")
    var currency_code: String? = null

    /** Reads a row of the accounts tables (account_id, account_name, account_code, ...). */
    constructor(cursor: Cursor) : this() {
        account_id = cursor.string("account_id")
        account_name = cursor.string("account_name")
        accountCode = cursor.string("account_code")
        account_type = cursor.string("account_type")
        currency_id = cursor.string("currency_id")
        currency_code = cursor.string("currency_code")
        is_default = cursor.string("is_default").let { it == "1" || it == "true" }
        is_primary_account = cursor.string("is_primary_account").let { it == "1" || it == "true" }
    }

    private fun Cursor.string(column: String): String? =
        getColumnIndex(column).takeIf { it >= 0 }?.let { getString(it) }

    override fun toString(): String = account_name ?: ""
}
