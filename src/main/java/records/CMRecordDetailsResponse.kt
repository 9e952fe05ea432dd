package records

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.comments.CommentDetails
import java.io.Serializable

/** The answer to a custom module's record request: the record (module_record) with its module. */
class CMRecordDetailsResponse {
    @SerializedName("module_record")
    var details: ModuleDetails? = null

    /** A custom module record as its details screen shows it: its fields, comments and custom buttons. */
    class ModuleDetails : Serializable {
        @SerializedName("module_name")
        var module_name: String? = null

        @SerializedName("module_api_name")
        var module_api_name: String? = null

        @SerializedName("module_record_id")
        var module_record_id: String? = null

        @SerializedName("record_name")
        var record_name: String? = null

        @SerializedName("module_fields")
        var module_fields: ArrayList<Field>? = null

        @SerializedName("comments")
        var comments: ArrayList<CommentDetails>? = null
    }

    /** One field of the record: its label and its value as the server formats it. */
    class Field : Serializable {
        @SerializedName("label")
        var label: String? = null

        @SerializedName("value")
        var value: String? = null

        @SerializedName("value_formatted")
        var value_formatted: String? = null
    }
}
