/*
 * Holds a tax row under a LinearLayout root: label, value and total text views that must be
 * present, and one optional text view. The constructor stores all five as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class TaxRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView labelText;

  @Nullable
  public final RobotoRegularTextView optionalText;

  @NonNull
  public final RobotoRegularTextView valueText;

  @NonNull
  public final RobotoRegularTextView totalText;

  public TaxRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView labelText,
      @Nullable RobotoRegularTextView optionalText, @NonNull RobotoRegularTextView valueText,
      @NonNull RobotoRegularTextView totalText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.optionalText = optionalText;
    this.valueText = valueText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
