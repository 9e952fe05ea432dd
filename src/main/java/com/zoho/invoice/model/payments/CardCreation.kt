package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.clientapi.invoices.CreditCard
import java.io.Serializable

/** The answer to saving a card (or charging one): the contact's cards. */
class CardCreation : Serializable {
    @SerializedName("cards")
    var cards: ArrayList<CreditCard>? = null
}
