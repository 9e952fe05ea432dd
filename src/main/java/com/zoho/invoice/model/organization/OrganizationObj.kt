package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel

/** The organization the server returns after it was saved, with the server's message. */
class OrganizationObj : BaseJsonModel() {
    @SerializedName("organization")
    var organization: OrgDetails? = null
}
