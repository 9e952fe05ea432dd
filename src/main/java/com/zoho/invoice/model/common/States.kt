package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel

/** The states (id and text) of a country, as the states request returns them. */
class States : BaseJsonModel() {
    @SerializedName("states")
    var states: ArrayList<CommonDetails>? = null
}
