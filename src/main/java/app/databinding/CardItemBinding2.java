/*
 * Holds a MaterialCardView root together with its regular title, medium subtitle and a
 * LinearLayout container; the constructor only stores the given views and getRoot returns the
 * card, so lookup by id happens wherever the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull public final MaterialCardView card;
    @NonNull
    public final RobotoRegularTextView title;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RobotoMediumTextView subtitle;

    public CardItemBinding2(@NonNull MaterialCardView card, @NonNull RobotoRegularTextView title, @NonNull LinearLayout container, @NonNull RobotoMediumTextView subtitle) {
        this.card = card;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return card;
    }
}
