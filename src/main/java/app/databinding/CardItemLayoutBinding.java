/*
 * Holds the five views of a card row: the card root, a text view, and left, middle and right
 * linear layouts. The constructor stores them without any checks and getRoot returns the card.
 * Whoever builds this binding must pass the views in parameter order, which places the text view
 * third, between the left and middle layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class CardItemLayoutBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView cardRoot;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RobotoRegularTextView textView;

    public CardItemLayoutBinding(@NonNull MaterialCardView materialCardView, @NonNull LinearLayout linearLayout, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3) {
        this.cardRoot = materialCardView;
        this.leftLayout = linearLayout;
        this.textView = robotoRegularTextView;
        this.middleLayout = linearLayout2;
        this.rightLayout = linearLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.cardRoot;
    }
}
