/*
 * Context-available callback that injects SubscriptionItemDetailsActivity through Hilt the first
 * time the activity's context is ready, using the activity's generated component cast to
 * SubscriptionItemDetailsEntryPoint.
 */
package modules.product.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class SubscriptionDetailsContextListener implements OnContextAvailableListener {
    public final Hilt_SubscriptionItemDetailsActivity activity;

    public SubscriptionDetailsContextListener(Hilt_SubscriptionItemDetailsActivity hilt_SubscriptionItemDetailsActivity) {
        this.activity = hilt_SubscriptionItemDetailsActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SubscriptionItemDetailsActivity hilt_SubscriptionItemDetailsActivity = this.activity;
        // The injected flag is set before injecting, so any later callback does nothing and the
        // activity is injected once.
        if (!hilt_SubscriptionItemDetailsActivity.injected) {
            hilt_SubscriptionItemDetailsActivity.injected = true;
            ((SubscriptionItemDetailsEntryPoint) hilt_SubscriptionItemDetailsActivity.generatedComponent()).injectActivity((SubscriptionItemDetailsActivity) UnsafeCasts.unsafeCast(hilt_SubscriptionItemDetailsActivity));
        }
    }
}
