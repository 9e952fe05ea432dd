package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the bank account lookup of the transaction form. */
class AutoCompleteBankAccountList : Serializable {
    @SerializedName("bankaccounts")
    var bankAccounts: ArrayList<BankAccount>? = null
}
