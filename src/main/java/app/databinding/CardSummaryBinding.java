/*
 * Holds the views of a summary card, so callers reach the card root, its icon row and three text
 * views by field. Nothing here inflates or looks views up, so whoever builds it must supply all
 * five views already found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final RobotoRegularTextView amountText;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final RobotoRegularTextView subtitleText;

    @NonNull
    public final RobotoRegularTextView titleText;

    public CardSummaryBinding(@NonNull CardView rootView,
            @NonNull LinearLayout iconLayout, @NonNull RobotoRegularTextView titleText,
    @NonNull RobotoRegularTextView subtitleText, @NonNull RobotoRegularTextView amountText) {
        this.rootView = rootView;
        this.iconLayout = iconLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    /**
     * Returns the card itself, which ViewBinding users attach or display as the whole layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
