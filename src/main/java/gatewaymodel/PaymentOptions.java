package gatewaymodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The payment methods a card gateway's account is offered for (sent as the account's "payment_options"):
 * the first option is card payments, the second ACH bank payments.
 */
public class PaymentOptions implements Serializable {

    @SerializedName("is_credit_card_enabled")
    private boolean firstOptionEnabled;

    @SerializedName("is_ach_enabled")
    private boolean secondOptionEnabled;

    public boolean isFirstOptionEnabled() {
        return firstOptionEnabled;
    }

    public void setFirstOptionEnabled(boolean enabled) {
        firstOptionEnabled = enabled;
    }

    public boolean isSecondOptionEnabled() {
        return secondOptionEnabled;
    }

    public void setSecondOptionEnabled(boolean enabled) {
        secondOptionEnabled = enabled;
    }
}
