/*
 * Reads the subscriptions extra from a bundle as a SubscriptionDetails through the class-checked
 * getSerializable.
 */
package modules.subscription.actions.advPayment;

import android.os.Bundle;

import java.io.Serializable;

import modules.subscription.model.SubscriptionDetails;

public final class SubscriptionsExtras {
    public static Serializable getSubscriptions(Bundle extras) {
        return extras.getSerializable("subscriptions", SubscriptionDetails.class);
    }
}
