/*
 * Clickable text span that, when its fragment has a presenter, sends a know-more message through
 * that presenter's subscription fragment.
 */
package util

import android.text.style.ClickableSpan
import android.view.View

class PricingKnowMoreSpan(val pricingScreen: PlanDetailsFragment) : ClickableSpan() {
    override fun onClick(v: View) {
        pricingScreen.presenter?.let {
            (it as PlanPurchaseHandler).view.onMessage("pricing_screen_know_more_hyperlink_text")
        }
    }
}
