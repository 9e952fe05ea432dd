package customfield

import android.content.Context
import com.zoho.zsm.R

/** A field of the record form to validate: its api [name], [label], whether it is mandatory and its [value] as sent. */
data class FieldValidationParams(val name: String, val label: String?, val isMandatory: Boolean, val value: String?)

object CustomFieldValidator {
    /** The field's error message, or null when it is valid: a mandatory field must not be empty. */
    fun validateField(params: FieldValidationParams, context: Context): String? =
        if (params.isMandatory && params.value.isNullOrBlank())
            context.getString(R.string.zohoinvoice_android_mandatory_empty_warning, params.label ?: params.name)
        else null
}
