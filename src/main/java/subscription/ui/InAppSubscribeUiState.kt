/*
 * UI state of the in-app subscribe screen: a loading flag, the current subscription, plan cards
 * and a message source. The plan cards are grouped under Int keys in a TreeMap, so the groups
 * iterate in ascending key order.
 */
package subscription.ui

import com.zoho.invoice.model.settings.subscription.CurrentSubscriptionObj
import java.util.TreeMap

data class InAppSubscribeUiState(
    var isLoading: Boolean = true,
    val currentSubscriptionObj: CurrentSubscriptionObj? = null,
    val planDetailsUiStateList: TreeMap<Int, ArrayList<PlanDetailsUiState>>? = null,
    val msgSource: String? = null
) {
    override fun toString(): String {
        return "InAppSubscribeUIState(" +
            "isLoading=$isLoading, " +
            "errorMessage=${null}, " +
            "currentSubscriptionObj=$currentSubscriptionObj, " +
            "planDetailsUIStateList=$planDetailsUiStateList, " +
            "msgSource=$msgSource)"
    }
}
