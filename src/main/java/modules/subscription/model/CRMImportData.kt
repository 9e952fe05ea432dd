package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import subscriptions.OrientationType

/**
 * Gson wrapper; data is lateinit, so reading it before it is set throws.
 */
class CRMImportData: Serializable{
    @SerializedName("data")
    lateinit var data: OrientationType
}
