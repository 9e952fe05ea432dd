/*
 * Fills one row of the subscriptions_line_item layout from a CustomerSubscription. The constructor
 * finds the four text views, tags the root and invalidates the bindings. bindRow then writes the
 * subscription's id to the root tag and its number, plan, amount and status to the texts; a null
 * subscription clears all five.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.zsm.R;

import subscriptions.CustomerSubscription;

/**
 * Binds a CustomerSubscription (variable 14) to a row of a customer's subscriptions (subscriptions_line_item): its
 * number, plan, amount and status.
 */
public final class SubscriptionsLineItemBinding extends ListItemRowBinding<CustomerSubscription> {

    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView planText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView statusText;

    public SubscriptionsLineItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, CustomerSubscription.class);
        numberText = root.findViewById(R.id.subscription_number);
        planText = root.findViewById(R.id.plan_name);
        amountText = root.findViewById(R.id.amount);
        statusText = root.findViewById(R.id.status);
        // The four views are found before setRootTag and invalidateAll run, so each field is
        // already set if either of them leads to bindRow.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable CustomerSubscription subscription) {
        getRoot().setTag(subscription == null ? null : subscription.getSubscriptionId()); // a tap on the row opens the record of this id
        // TextViewBindingAdapter.setText leaves the view alone when the new text matches the old
        // one, and a null text clears it.
        TextViewBindingAdapter.setText(numberText, subscription == null ? null : subscription.getTransactionNumber());
        TextViewBindingAdapter.setText(planText, subscription == null ? null : subscription.getPlanName());
        TextViewBindingAdapter.setText(amountText, subscription == null ? null : subscription.getAmountFormatted());
        TextViewBindingAdapter.setText(statusText, subscription == null ? null : subscription.getStatusFormatted());
    }
}
