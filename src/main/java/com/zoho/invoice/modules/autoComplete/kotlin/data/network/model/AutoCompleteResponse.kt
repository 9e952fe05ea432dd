package com.zoho.invoice.modules.autoComplete.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult

/** The response of an autocomplete request: the matching id/text pairs. */
class AutoCompleteResponse : BaseJsonModel() {
    @SerializedName("results")
    var results: List<AutoCompleteResult>? = null
}
