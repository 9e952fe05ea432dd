package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An attribute of an item of an item group (e.g. size) with the option the item has (e.g. "L"). */
class Attribute : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("selected_option_name")
    var selected_option_name: String? = null
}
