package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.invoice.model.settings.misc.Currency
import java.io.Serializable

/** The edit page of a bank account: the account (empty for a new one) and the currencies it may be kept in. */
class BankAccountEditpage : Serializable {
    @SerializedName("bankaccount")
    var bankaccount: BankAccount? = null

    @SerializedName("currencies")
    var currencies: ArrayList<Currency>? = null
}
