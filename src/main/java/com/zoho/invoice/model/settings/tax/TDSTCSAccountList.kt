package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.Account
import java.io.Serializable

/** The accounts a TDS or TCS tax may be posted to: payable (input) and receivable (output) ones. */
class TDSTCSAccountList : Serializable {
    @SerializedName("input_accounts_list")
    var input_accounts_list: ArrayList<Account>? = null

    @SerializedName("output_accounts_list")
    var output_accounts_list: ArrayList<Account>? = null
}
