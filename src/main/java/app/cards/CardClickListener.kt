/*
 * On a tap, sets the presenter's subscription card_id to this card's id, then repopulates the
 * activity's card list; the id is not set when detailsObj or its subscription is null.
 */
package app.cards

import android.view.View
import modules.subscription.actions.associatecard.AssociateCardActivity
import modules.subscription.model.CreditCards

class CardClickListener(
    val activity: AssociateCardActivity,
    val card: CreditCards,
    val cards: ArrayList<CreditCards>
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.mPstr.detailsObj?.subscription?.card_id =
            card.card_id
        activity.populateCards(cards)
    }
}
