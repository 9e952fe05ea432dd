/*
 * Wraps an inflated row whose root is a LinearLayout. bind first checks that the amount_text and
 * items_text children exist, then keeps only the root. Because bind casts the given view to
 * LinearLayout, the view must be one, and getRoot returns that same view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class AmountItemsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public AmountItemsLayoutBinding(@NonNull LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @NonNull
    public static AmountItemsLayoutBinding bind(@NonNull View view) {
        // i holds the id checked last, so a failed lookup names the first missing child:
        // amount_text if it is absent, otherwise items_text.
        int i = R.id.amount_text;
        if (((RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.amount_text)) != null) {
            i = R.id.items_text;
            if (((RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.items_text)) != null) {
                return new AmountItemsLayoutBinding((LinearLayout) view);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
