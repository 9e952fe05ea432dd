/*
 * Opens the customers details module for the subscription's customer when the view is clicked. The
 * customer_id goes into the bundle as entity_id.
 */
package modules.reports.view

import android.view.View
import androidx.core.os.bundleOf
import app.navigation.ModuleNavigator
import modules.reports.subscription.SubscriptionDetailsReportsActivity
import modules.subscription.model.SubscriptionDetails

class CustomerClickListener(
    val activity: SubscriptionDetailsReportsActivity,
    val subscription: SubscriptionDetails
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ModuleNavigator.openDetailsModuleWithDefaults(
            activity, "customers",
            bundleOf("entity" to "customers", "entity_id" to subscription.customer_id),
            null, null, 52
        )
    }
}
