/*
 * Hilt entry point in the activity component that SubscriptionDetailsContextListener casts the
 * generated component to.
 */
package modules.product.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SubscriptionItemDetailsActivity.class)
public interface SubscriptionItemDetailsEntryPoint {
    // Implemented by Hilt to fill the given activity's injected members.
    void injectActivity(SubscriptionItemDetailsActivity subscriptionItemDetailsActivity);
}
