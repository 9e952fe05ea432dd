/*
 * Holds the root LinearLayout of a details card together with its title, description and amount
 * text views and its inner details layout, all of which the caller supplies through the
 * constructor. getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class DetailsCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoRegularTextView descriptionText;

  @NonNull
  public final RobotoMediumTextView amountText;

  public DetailsCardBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumTextView titleText, @NonNull LinearLayout detailsLayout,
      @NonNull RobotoRegularTextView descriptionText, @NonNull RobotoMediumTextView amountText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.descriptionText = descriptionText;
    this.amountText = amountText;
  }

  /**
   * Returns the root declared as a plain View, so callers need a cast or the rootView field to use
   * it as a LinearLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
