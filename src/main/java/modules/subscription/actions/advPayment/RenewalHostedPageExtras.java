/*
 * Reads the renewalHPResponse extra from a bundle through the class-checked getSerializable,
 * expecting a RenewalHostedPageResponse.
 */
package modules.subscription.actions.advPayment;

import android.os.Bundle;

import java.io.Serializable;

import modules.subscription.model.RenewalHostedPageResponse;

public final class RenewalHostedPageExtras {
    public static Serializable getRenewalHostedPageResponse(Bundle extras) {
        return extras.getSerializable("renewalHPResponse", RenewalHostedPageResponse.class);
    }
}
