package app.customfield.model

import androidx.compose.runtime.Immutable
import java.io.Serializable

/** One option of a dropdown custom field: its id, the text shown and, for styled options, its colour. */
@Immutable
data class DropDownOption(
    val id: String,
    val displayName: String?,
    val colorCode: String? = null,
) : Serializable
