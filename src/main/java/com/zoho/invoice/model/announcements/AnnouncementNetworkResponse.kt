package com.zoho.invoice.model.announcements

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel

/** The response of the announcements request: the announcement groups with the response status. */
class AnnouncementNetworkResponse : BaseJsonModel() {
    @SerializedName("announcements")
    var announcements: ArrayList<Announcements>? = null
}
