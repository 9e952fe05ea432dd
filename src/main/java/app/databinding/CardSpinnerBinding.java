/*
 * Holds references to a card that contains two spinners, a second card and a nested
 * DateFieldBinding, all handed in through the constructor with no lookup of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardSpinnerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * This field is a binding of its own, not a view, so its views are reached through this object.
   */
  @NonNull
  public final DateFieldBinding toolbarBinding;

  @NonNull
  public final Spinner rightSpinner;

  @NonNull
  public final CardView rightCard;

  @NonNull
  public final Spinner leftSpinner;

  public CardSpinnerBinding(@NonNull CardView rootView, @NonNull DateFieldBinding toolbarBinding,
      @NonNull Spinner rightSpinner, @NonNull CardView rightCard, @NonNull Spinner leftSpinner) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.rightSpinner = rightSpinner;
    this.rightCard = rightCard;
    this.leftSpinner = leftSpinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
