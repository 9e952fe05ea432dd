/*
 * Gson model carrying a custom field's autocomplete parameters; every property defaults to null
 * when its JSON key is absent.
 */
package app.customfield.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class AutoCompleteParams(
    @SerializedName("customfield_id")
    val customFieldId: String? = null,
    @SerializedName("customview_id")
    val customViewId: String? = null,
    @SerializedName("filter_by")
    val filterBy: String? = null,
    @SerializedName("lookup_criteria_param")
    val lookupCriteriaParam: String? = null
)
