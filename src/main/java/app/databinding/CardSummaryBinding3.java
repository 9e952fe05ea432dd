/*
 * Holds the views of a card summary layout as final fields, so callers reach each text view
 * directly, and getRoot returns the outer LinearLayout. Nothing here looks views up, so whoever
 * builds it supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class CardSummaryBinding3 implements ViewBinding {

  @NonNull
  public final RobotoRegularTextView descriptionText;
  @NonNull
  public final RobotoRegularTextView unitText;
  @NonNull
  public final RobotoMediumTextView valueText;
  @NonNull
  public final RobotoMediumTextView codeText;
  @NonNull
  public final RobotoMediumTextView nameText;
  @NonNull
  public final RobotoMediumTextView rateText;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final LinearLayout row;

  /**
   * The parameter order differs from the field order, so callers must match arguments by their
   * position in this signature, not by the field list.
   */
  public CardSummaryBinding3(@NonNull LinearLayout rootLayout, @NonNull RobotoMediumTextView nameText, @NonNull RobotoMediumTextView codeText,
      @NonNull RobotoMediumTextView rateText, @NonNull MaterialCardView cardView, @NonNull LinearLayout row,
      @NonNull RobotoRegularTextView descriptionText, @NonNull RobotoMediumTextView valueText, @NonNull RobotoRegularTextView unitText) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.codeText = codeText;
    this.rateText = rateText;
    this.cardView = cardView;
    this.row = row;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  /**
   * Returns the outer layout rather than the card view, so attaching getRoot places the whole row,
   * including the card and its inner row.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
