package lookup

import app.customfield.model.CustomFieldDetail

/** The layout a custom module form is drawn from: the module with its fields, once loaded. */
data class LookupState(private val details: CustomFieldDetail? = null) {
    fun details(): CustomFieldDetail? = details
}
