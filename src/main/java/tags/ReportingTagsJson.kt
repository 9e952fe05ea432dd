package tags

import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import org.json.JSONArray
import org.json.JSONObject

/** The reporting tags of a record or line item as a save body sends them: each tag with its chosen option. */
object ReportingTagsJson {
    fun List<SelectedReportingTag>?.toJson(): JSONArray = JSONArray().apply {
        this@toJson?.forEach { tag ->
            put(JSONObject().apply {
                put("tag_id", tag.tagId)
                put("tag_option_id", tag.tagOptionId)
            })
        }
    }

    /** A loaded tag with the option chosen for it (empty when none is). */
    fun toSelectedReportingTag(tag: ReportingTag): SelectedReportingTag = SelectedReportingTag(
        tag.tagId,
        tag.tagName,
        tag.tagOptionId,
        tag.tagOptions?.firstOrNull { it.tagOptionId == tag.tagOptionId }?.tagOptionName ?: tag.tagOptionName,
    )
}
