/*
 * Gson-mapped model that reads the JSON "fields" array into a list of custom fields, starting out
 * empty.
 */
package app.customfields

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.sdk.model.BaseJsonModel

class CustomFieldsHolder : BaseJsonModel() {
    @SerializedName("fields")
    var customFields: List<CustomField> = emptyList()
}
