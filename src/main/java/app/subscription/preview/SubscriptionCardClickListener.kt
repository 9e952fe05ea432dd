/*
 * On click, stores the bound card on the edit page's subscription, skipping that when the
 * subscription is null, and redraws the card list.
 */
package app.subscription.preview

import android.view.View
import modules.subscription.create.preview.SubscriptionPreviewActivity
import modules.subscription.model.CreditCards

class SubscriptionCardClickListener(
    private val activity: SubscriptionPreviewActivity,
    private val card: CreditCards
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.subscriptionEditpage.subscription?.card = card
        activity.showCreditCards()
    }
}
