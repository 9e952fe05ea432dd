/*
 * Wraps the note JSON object holding a single SubscriptionComments entry.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubscriptionNotesObj : Serializable {
    @SerializedName("note")
    var note: SubscriptionComments? = null
}
