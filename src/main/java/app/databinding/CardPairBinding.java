/*
 * Gives typed access to a layout whose root is an InsetAwareLinearLayout holding two
 * MaterialCardViews. inflate builds the view tree and passes it to bind, which finds both cards by
 * ID and throws naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.zsm.R;

public final class CardPairBinding implements ViewBinding {
  @NonNull
  public final InsetAwareLinearLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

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

  @NonNull
  public static CardPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding the view afterwards gives one path for both cases; parent
    // must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.card_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPairBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the failure message names the view that was missing,
    // e.g. second_card when only first_card was found.
    int id = R.id.first_card;
    MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
    if (firstCard != null) {
      id = R.id.second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard != null) {
        // The root must itself be an InsetAwareLinearLayout or this cast throws
        // ClassCastException.
        return new CardPairBinding((InsetAwareLinearLayout) rootView, firstCard, secondCard);
      }
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
