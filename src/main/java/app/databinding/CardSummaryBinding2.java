/*
 * Holds the views of a card summary layout: a material card root, one label text view and two
 * amount text views. The binding is built only through its constructor, which takes views the
 * caller has already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class CardSummaryBinding2 implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final RobotoMediumTextView amountText1;

    @NonNull
    public final RobotoMediumTextView amountText2;

    /**
     * Arguments map by position, not by parameter name: the second goes to labelText, the third to
     * amountText1 and the fourth to amountText2.
     */
    public CardSummaryBinding2(@NonNull MaterialCardView rootView, @NonNull RobotoRegularTextView badges, @NonNull RobotoMediumTextView balanceText, @NonNull RobotoMediumTextView creditText) {
        this.rootView = rootView;
        this.labelText = badges;
        this.amountText1 = balanceText;
        this.amountText2 = creditText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
