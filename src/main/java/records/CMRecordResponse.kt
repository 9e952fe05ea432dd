package records

import com.google.gson.annotations.SerializedName

/** The answer to saving a custom module record: the saved record. */
class CMRecordResponse {
    @SerializedName("module_record")
    var record: RecordDetails? = null
}
