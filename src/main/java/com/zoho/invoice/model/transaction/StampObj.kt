package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the e-invoice stamps request: the stamps left this month and the bought ones. */
class StampObj : Serializable {
    @SerializedName("data")
    var data: StampDetails? = null

    class StampDetails : Serializable {
        @SerializedName("monthly_einvoice_stamps")
        var monthly_einvoice_stamps: Int? = null

        @SerializedName("addon_einvoice_stamps")
        var addon_einvoice_stamps: Int? = null
    }
}
