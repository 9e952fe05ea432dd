/*
 * Binds a card layout holding a title and a Material button. inflate creates the card_button
 * layout and passes it to bind, which casts the root to the card type and finds the two children
 * by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.views.InsetAwareMaterialCardView;
import com.zoho.zsm.R;

public final class CardButtonBinding implements ViewBinding {
    @NonNull public final InsetAwareMaterialCardView card;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final RobotoMediumTextView titleText;

    public CardButtonBinding(@NonNull InsetAwareMaterialCardView card, @NonNull MaterialButton actionButton, @NonNull RobotoMediumTextView titleText) {
        this.card = card;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return card;
    }

    /** Inflates layout card_button without a parent. */
    @NonNull
    public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Because no parent is given, the returned card is attached nowhere and the XML root's
        // layout attributes are not applied; the caller must add it to a container.
        return bind(inflater.inflate(R.layout.card_button, null, false));
    }

    @NonNull
    public static CardButtonBinding bind(@NonNull View rootView) {
        return new CardButtonBinding((InsetAwareMaterialCardView) rootView,
                (MaterialButton) rootView.findViewById(R.id.action_button),
                (RobotoMediumTextView) rootView.findViewById(R.id.title_text));
    }
}
