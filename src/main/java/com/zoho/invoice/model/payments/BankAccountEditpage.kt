package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.invoice.model.settings.misc.Currency
import org.json.JSONObject
import java.io.Serializable

/** The edit page of a bank account: the account (empty for a new one) and the currencies it may be kept in. */
class BankAccountEditpage : Serializable {
    @SerializedName("bankaccount")
    var bankaccount: BankAccount? = null

    @SerializedName("currencies")
    var currencies: ArrayList<Currency>? = null

    /** The body of the save request: the account as the form filled it. */
    fun constructJsonString(): String = JSONObject().apply {
        bankaccount?.let {
            put("account_name", it.accountName)
            put("account_code", it.accountCode)
            put("account_type", it.accountType)
            put("account_number", it.accountNumber)
            put("currency_id", it.currencyID)
        }
    }.toString()
}
