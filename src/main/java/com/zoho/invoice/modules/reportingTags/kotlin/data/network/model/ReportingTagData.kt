package com.zoho.invoice.modules.reportingTags.kotlin.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A reporting tag a record can carry: its options and the tags (or the location) whose chosen
 * option narrows them.
 */
data class ReportingTagData(
    @SerializedName("tag_id")
    val tagId: String = "",
    @SerializedName("tag_name")
    val tagName: String? = null,
    @SerializedName("tag_options")
    val tagOptions: List<TagOption> = emptyList(),
    @SerializedName("dependent_tags")
    val dependentTags: List<DependentTag> = emptyList(),
    /** A record can't be saved without an option for it. */
    @SerializedName("is_mandatory")
    val isMandatory: Boolean = false
) : Serializable {

    /** One option of the tag. */
    data class TagOption(
        @SerializedName("tag_option_id")
        val tagOptionId: String? = null,
        @SerializedName("tag_option_name")
        val tagOptionName: String? = null
    ) : Serializable

    /**
     * A parent of the tag; the option chosen for it is sent (the exposed fields) as the
     * dependent_options of the option lookup.
     */
    data class DependentTag(
        @Expose
        @SerializedName("tag_id")
        val tagID: String? = null,
        @Expose
        @SerializedName("tag_option_id")
        var optionID: String? = null,
        @Expose
        @SerializedName("type")
        val entityType: String? = null
    ) : Serializable
}
