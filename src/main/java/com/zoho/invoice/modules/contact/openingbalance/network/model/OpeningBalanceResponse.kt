package com.zoho.invoice.modules.contact.openingbalance.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel

/** The response of a contact's opening balances request. */
class OpeningBalanceResponse : BaseJsonModel() {
    @SerializedName("opening_balance")
    var openingBalanceDetails: OpeningBalanceDetails = OpeningBalanceDetails()
}
