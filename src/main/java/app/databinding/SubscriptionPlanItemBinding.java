/*
 * Inflates the subscription_plan_item layout and binds its LinearLayout root and six text views:
 * description, discount, name, quantity, tax and total. inflate finds each child by id and either
 * returns a complete binding or throws, so no field is null when inflate returns. The constructor
 * itself stores whatever it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class SubscriptionPlanItemBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final RobotoRegularTextView description;
    @NonNull public final RobotoRegularTextView discount;
    @NonNull public final RobotoMediumTextView name;
    @NonNull public final RobotoRegularTextView quantity;
    @NonNull public final RobotoRegularTextView tax;
    @NonNull public final RobotoMediumTextView total;

    public SubscriptionPlanItemBinding(@NonNull LinearLayout root, @NonNull RobotoRegularTextView description, @NonNull RobotoRegularTextView discount, @NonNull RobotoMediumTextView name, @NonNull RobotoRegularTextView quantity, @NonNull RobotoRegularTextView tax, @NonNull RobotoMediumTextView total) {
        this.root = root;
        this.description = description;
        this.discount = discount;
        this.name = name;
        this.quantity = quantity;
        this.tax = tax;
        this.total = total;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SubscriptionPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, which may be null, only supplies layout parameters for
        // the root, and the caller must add the view itself.
        View rootView = inflater.inflate(R.layout.subscription_plan_item, parent, false);
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Children are checked in a fixed order, and id always holds the one being tried, so
            // after a break it names the first missing view; if name and total are both absent,
            // the message names name, because the search stops there.
            id = R.id.description;
            RobotoRegularTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.discount;
            RobotoRegularTextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.name;
            RobotoMediumTextView name = ViewBindings.findChildViewById(rootView, id);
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

            // The root cast is unchecked; a layout whose root is not a LinearLayout throws
            // ClassCastException here instead of the missing-view exception.
            return new SubscriptionPlanItemBinding((LinearLayout) rootView, description, discount,
                    name, quantity, tax, total);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
