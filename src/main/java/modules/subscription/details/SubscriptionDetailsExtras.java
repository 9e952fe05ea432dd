/*
 * Reads the detailsObj extra from a bundle as a SubscriptionDetails through the class-checked
 * getSerializable.
 */
package modules.subscription.details;

import android.os.Bundle;

import java.io.Serializable;

import modules.subscription.model.SubscriptionDetails;

public final class SubscriptionDetailsExtras {
    public static Serializable getDetailsObj(Bundle extras) {
        return extras.getSerializable("detailsObj", SubscriptionDetails.class);
    }
}
