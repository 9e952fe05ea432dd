/*
 * Reply model that Gson fills with a list of cards and one subscription; each stays null when its
 * key is absent.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AssociateCardsEditpageResponse: Serializable {

    @SerializedName("cards")
    var cards: ArrayList<CreditCards>? = null

    @SerializedName("subscription")
    var subscription: SubscriptionDetails? = null


}
