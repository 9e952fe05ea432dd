package reporting.tags.data

import com.google.gson.reflect.TypeToken
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag

// Gson type token for a list of selected reporting tags.
class SelectedReportingTagListType :
    TypeToken<List<SelectedReportingTag>>()
