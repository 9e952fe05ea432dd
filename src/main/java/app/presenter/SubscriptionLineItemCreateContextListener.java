package app.presenter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import modules.product.create.Hilt_BaseSubscriptionLineItemCreateActivity;

/**
 * Runs the Hilt injection of the plan, addon, coupon and product create screens once their context is available. They have no
 * injected members, so only the component is fetched.
 */
public final class SubscriptionLineItemCreateContextListener implements OnContextAvailableListener {
    public final Hilt_BaseSubscriptionLineItemCreateActivity activity;

    public SubscriptionLineItemCreateContextListener(Hilt_BaseSubscriptionLineItemCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
