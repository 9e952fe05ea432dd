/*
 * Gson model for one page of a subscription list, pairing the paging context with the
 * CustomerSubscription entries; each stays null if its key is missing.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable
import subscriptions.CustomerSubscription

class SubscriptionListObject : Serializable {
    @SerializedName("page_context")
    var page_context: PageContext? = null
    @SerializedName("subscriptions")
    var subscriptions: ArrayList<CustomerSubscription>? = null
}
