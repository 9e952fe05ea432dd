/*
 * Wraps a list of CRMData under "data"; it must be set before it is read.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CRMSearchData: Serializable {
    @SerializedName("data")
    lateinit var data: ArrayList<CRMData>

}
