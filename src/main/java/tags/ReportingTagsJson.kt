package tags

import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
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
}
