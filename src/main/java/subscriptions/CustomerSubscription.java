package subscriptions;

import android.annotation.SuppressLint;
import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import modules.subscription.model.SubscriptionDetails;

/**
 * A subscription row of a list: read from the subscriptions JSON, from a subscription's details,
 * or from a local cursor (the subscriptions table, or a customer's associated transactions).
 */
public class CustomerSubscription implements Serializable {

    @SerializedName("subscription_id")
    private String subscription_id;

    @SerializedName("subscription_number")
    private String subscription_number;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("plan_name")
    private String plan_name;

    @SerializedName("sub_type")
    private String sub_type;

    @SerializedName("next_billing_at")
    private String next_billing_at;

    @SerializedName("next_billing_at_formatted")
    private String next_billing_at_formatted;

    @SerializedName("amount_formatted")
    private String amount_formatted;

    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    @SerializedName("pause_date")
    private String pause_date;

    public CustomerSubscription() {
    }

    public CustomerSubscription(SubscriptionDetails details) {
        subscription_id = details.getSubscription_id();
        subscription_number = details.getSubscription_number();
        customer_name = details.getCustomer_name();
        plan_name = details.getPlan() != null ? details.getPlan().getName() : null;
        next_billing_at = details.getNext_billing_at();
        next_billing_at_formatted = details.getNext_billing_at_formatted();
        amount_formatted = details.getAmount_formatted();
        status = details.getStatus();
        status_formatted = details.getStatus_formatted();
        pause_date = details.getPause_date();
    }

    /**
     * isTransaction: the row is of a customer's associated transactions (columns of
     * ValuesMapper.toSubscriptionTransactionValues), else of the subscriptions table.
     */
    @SuppressLint("Range")
    public CustomerSubscription(Cursor cursor, boolean isTransaction) {
        plan_name = cursor.getString(cursor.getColumnIndex("plan_name"));
        status = cursor.getString(cursor.getColumnIndex("status"));
        status_formatted = cursor.getString(cursor.getColumnIndex("status_formatted"));
        if (isTransaction) {
            subscription_id = cursor.getString(cursor.getColumnIndex("transaction_id"));
            subscription_number = cursor.getString(cursor.getColumnIndex("transaction_number"));
            amount_formatted = cursor.getString(cursor.getColumnIndex("total_formatted"));
            next_billing_at_formatted = cursor.getString(cursor.getColumnIndex("next_invoice_date_formatted"));
        } else {
            subscription_id = cursor.getString(cursor.getColumnIndex("subscription_id"));
            customer_name = cursor.getString(cursor.getColumnIndex("customer_name"));
            amount_formatted = cursor.getString(cursor.getColumnIndex("amount_formatted"));
            next_billing_at_formatted = cursor.getString(cursor.getColumnIndex("next_billing_at_formatted"));
            pause_date = cursor.getString(cursor.getColumnIndex("pause_date"));
        }
    }

    public String getSubscriptionId() {
        return subscription_id;
    }

    public String getSubscriptionNumber() {
        return subscription_number;
    }

    /** The number a customer's transaction list shows: the subscription number. */
    public String getTransactionNumber() {
        return subscription_number;
    }

    public String getCustomerName() {
        return customer_name;
    }

    public String getPlanName() {
        return plan_name;
    }

    public String getSubType() {
        return sub_type;
    }

    public String getNextBillingAt() {
        return next_billing_at;
    }

    public String getNextBillingAtFormatted() {
        return next_billing_at_formatted;
    }

    public String getAmountFormatted() {
        return amount_formatted;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusFormatted() {
        return status_formatted;
    }

    public String getPauseDate() {
        return pause_date;
    }

    /** What the list's card shows: the customer, the date a pause starts, the amount, the next renewal's date (its row, under next_renewal_text, hidden without one). */
    public String getTitle() {
        return customer_name;
    }

    public String getDate() {
        return pause_date;
    }

    public String getAmount() {
        return amount_formatted;
    }

    public String getRenewalDate() {
        return next_billing_at_formatted;
    }

    public String getStatusColorKey() {
        return status;
    }
}
