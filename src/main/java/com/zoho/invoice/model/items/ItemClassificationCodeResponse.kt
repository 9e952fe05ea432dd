/*
 * Wraps the lookup answer one level deep: the code list sits inside "result". Either level may be
 * null when the payload lacks it.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of an item classification code lookup. */
class ItemClassificationCodeResponse : Serializable {
    @SerializedName("result")
    var result: Result? = null

    /**
     * The nested object is the JSON "result" object, which holds the list.
     */
    class Result : Serializable {
        @SerializedName("item_classification_codes")
        var itemClassificationCodes: ArrayList<ItemClassificationCodeValue>? = null
    }
}
