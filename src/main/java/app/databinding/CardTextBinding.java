/*
 * Groups the views of a card layout, a CardView root and two Roboto text views, so callers use
 * fields instead of lookups; getRoot returns the card.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final RobotoRegularTextView titleText;
    @NonNull
    public final RobotoRegularTextView valueText;

    /**
     * Stores the three views as given, with no lookup or null check.
     */
    public CardTextBinding(
            @NonNull CardView rootView,
            @NonNull RobotoRegularTextView titleText,
            @NonNull RobotoRegularTextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
