package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel

/** The response of the meta request: the organization's meta params with the response status. */
class MetaParams : BaseJsonModel() {
    @SerializedName("data")
    var data: MetaParamsData? = null
}
