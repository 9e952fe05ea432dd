/*
 * Holds the views of a summary card as typed fields: a MaterialCardView root, one
 * RobotoRegularTextView label and two RobotoMediumTextView texts, primary and secondary.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SummaryCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final RobotoMediumTextView primaryText;

  @NonNull
  public final RobotoMediumTextView secondaryText;

  /**
   * Stores the views exactly as passed. primaryText and secondaryText share a type, so swapping
   * those arguments would compile and put the values in the wrong views.
   */
  public SummaryCardBinding(@NonNull MaterialCardView rootView,
      @NonNull RobotoRegularTextView labelText, @NonNull RobotoMediumTextView primaryText,
      @NonNull RobotoMediumTextView secondaryText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
