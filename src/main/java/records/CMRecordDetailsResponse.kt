package records

import com.google.gson.annotations.SerializedName

/** The answer to a custom module's record form request: the module the record belongs to. */
class CMRecordDetailsResponse {
    @SerializedName("module_record")
    var details: ModuleDetails? = null

    class ModuleDetails {
        @SerializedName("module_name")
        var module_name: String? = null
    }
}
