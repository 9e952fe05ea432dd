package redirection

import com.google.gson.annotations.SerializedName

/** A message the report web page posts to the app: what to do (redirection, go_back), the page's route and the record it names. */
class RedirectData {
    var action: String = ""
    var route: String = ""

    @SerializedName(value = "entityId", alternate = ["entity_id"])
    var entityId: String? = null
}
