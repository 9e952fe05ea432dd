/*
 * Gson model for a subscription listing response: paging context plus the subscription list, each
 * left null when its key is missing.
 */
package modules.reports.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable
import modules.subscription.model.SubscriptionDetails

class ListItems: Serializable{

    @SerializedName("page_context")
    var page_context: PageContext? = null

    @SerializedName("subscriptions")
    var subscriptions: ArrayList<SubscriptionDetails>? = null
}
