package com.zoho.invoice.modules.taxInfo

import com.google.gson.annotations.SerializedName

/** The contact's tax info list answer (request 362). */
class TaxInfoListResponse {
    @SerializedName("tax_info_list")
    var taxInfoList: ArrayList<TaxInfo>? = null
}
