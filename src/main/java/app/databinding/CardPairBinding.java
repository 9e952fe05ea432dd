package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * Holds the root layout and two card views. All three are fixed at construction and never
 * reassigned.
 */
public final class CardPairBinding implements ViewBinding {
  @NonNull
  public final InsetAwareLinearLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  /**
   * The callers supply every view. Nothing here looks views up or checks them.
   */
  public CardPairBinding(@NonNull InsetAwareLinearLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
