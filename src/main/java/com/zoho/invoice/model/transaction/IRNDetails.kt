package com.zoho.invoice.model.transaction

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The IRN of an e-invoice generated outside the app, with its acknowledgement number and date, to associate with an invoice. */
data class IRNDetails(
    @SerializedName("irn")
    val irn: String = "",
    @SerializedName("ack_number")
    val ackNumber: String = "",
    @SerializedName("ack_date")
    val ackDate: String = "",
) : Serializable {
    /** The request body of the association (irn, ack_number, ack_date). */
    fun constructJSON(): String = Gson().toJson(this)
}
