package customfields

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One value of a custom field (such as an exemption reason) that an expense can pick. */
data class CustomFieldData(
    @SerializedName("text")
    private val text: String? = null,
) : Serializable {
    fun text(): String? = text
}
