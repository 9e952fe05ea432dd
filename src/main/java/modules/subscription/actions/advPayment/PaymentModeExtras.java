/*
 * Reads the payment_mode_spinner extra through the class-checked getSerializable, expecting an
 * ArrayList.
 */
package modules.subscription.actions.advPayment;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class PaymentModeExtras {
    public static Serializable getPaymentModes(Bundle extras) {
        return extras.getSerializable("payment_mode_spinner", ArrayList.class);
    }
}
