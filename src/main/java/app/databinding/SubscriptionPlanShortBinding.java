/*
 * Binds a short subscription-plan line. inflate builds the layout under an optional parent without
 * attaching it, then looks up seven child views in a fixed order and passes them with the root to
 * the constructor. The first null lookup breaks out of the labeled block to a shared throw, so the
 * exception always names the earliest missing id in that order. getRoot returns the root for the
 * caller to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class SubscriptionPlanShortBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView description;

    @NonNull
    public final RobotoRegularTextView frequency;

    /**
     * Typed as a plain View, so only View methods are available on it, unlike the text fields
     * around it.
     */
    @NonNull
    public final View lineItemSeparator;

    @NonNull
    public final RobotoRegularTextView name;

    @NonNull
    public final RobotoRegularTextView quantity;

    @NonNull
    public final RobotoRegularTextView tax;

    @NonNull
    public final RobotoMediumTextView total;

    /**
     * Stores the given views with no checks; inflate is the path that verifies them before calling
     * this.
     */
    public SubscriptionPlanShortBinding(@NonNull LinearLayout rootView,
            @NonNull RobotoRegularTextView description, @NonNull RobotoRegularTextView frequency,
            @NonNull View lineItemSeparator, @NonNull RobotoRegularTextView name,
            @NonNull RobotoRegularTextView quantity, @NonNull RobotoRegularTextView tax,
            @NonNull RobotoMediumTextView total) {
        this.rootView = rootView;
        this.description = description;
        this.frequency = frequency;
        this.lineItemSeparator = lineItemSeparator;
        this.name = name;
        this.quantity = quantity;
        this.tax = tax;
        this.total = total;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionPlanShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable LinearLayout root) {
        // Passing root lets the root's layout params be resolved against that parent, while attach
        // false leaves adding the view to the caller. root may be null, in which case no parent
        // params apply.
        View rootView = inflater.inflate(R.layout.subscription_plan_short_view, root, false);
        int id;
        missingId:

        {
            // The lookups run in this order: description, frequency, lineitem_separator, name,
            // quantity, tax and total. id is updated before each one so the error path names the
            // failed view.
            id = R.id.description;
            RobotoRegularTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.frequency;
            RobotoRegularTextView frequency = ViewBindings.findChildViewById(rootView, id);
            if (frequency == null) {
                break missingId;
            }

            id = R.id.lineitem_separator;
            View lineItemSeparator = ViewBindings.findChildViewById(rootView, id);
            if (lineItemSeparator == null) {
                break missingId;
            }

            id = R.id.name;
            RobotoRegularTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.quantity;
            RobotoRegularTextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }

            id = R.id.tax;
            RobotoRegularTextView tax = ViewBindings.findChildViewById(rootView, id);
            if (tax == null) {
                break missingId;
            }

            id = R.id.total;
            RobotoMediumTextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; anything else
            // raises ClassCastException.
            return new SubscriptionPlanShortBinding((LinearLayout) rootView, description, frequency,
                    lineItemSeparator, name, quantity, tax, total);
        }
        // Example: if description and frequency resolve but lineitem_separator does not, id is
        // R.id.lineitem_separator at the break. The message is then "Missing required view with
        // ID: " followed by that resource's full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
