package com.zoho.invoice.modules.reportingTags.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A reporting tag with the option chosen for it, as a transaction or line item sends and
 * receives it in "tags".
 */
data class SelectedReportingTag(
    @SerializedName("tag_id")
    var tagId: String? = null,
    @SerializedName("tag_name")
    var tagName: String? = null,
    @SerializedName("tag_option_id")
    var tagOptionId: String? = null,
    @SerializedName("tag_option_name")
    var tagOptionName: String? = null
) : Serializable
