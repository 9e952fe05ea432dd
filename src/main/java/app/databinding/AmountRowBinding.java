/*
 * Holds the row layout's LinearLayout root and its two text views exactly as the caller passes
 * them in, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class AmountRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView firstText;

  @NonNull
  public final RobotoRegularTextView secondText;

  /**
   * Only stores references: no lookup or null check happens here, so the caller must pass views
   * already found inside the row.
   */
  public AmountRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView firstText,
      @NonNull RobotoRegularTextView secondText, @NonNull RobotoRegularTextView zeroText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
