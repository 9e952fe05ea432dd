/*
 * Gson model for an attachment type, with its formatted label and its list of file extensions;
 * keys missing from the JSON stay null.
 */
package app.customfield.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class AttachmentTypes(
    @SerializedName("attachment_type")
    val attachmentType: String? = null,
    @SerializedName("attachment_type_formatted")
    val attachmentTypeFormatted: String? = null,
    @SerializedName("extensions")
    val extensions: List<String?>? = null
)
