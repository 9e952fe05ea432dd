/*
 * Wraps one CRMData under "data"; reading data before it is set throws.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CRMImportData: Serializable{
    @SerializedName("data")
    lateinit var data: CRMData
}
