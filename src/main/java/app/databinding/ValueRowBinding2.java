package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Row with three text views: label, value and amount, all inside a RelativeLayout root.
 */
public final class ValueRowBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView amountText;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final RobotoRegularTextView valueText;

  /**
   * The arguments go amount, label, value, which is not the visual order; pass them in this order.
   */
  public ValueRowBinding2(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView amountText, @NonNull RobotoRegularTextView labelText,
      @NonNull RobotoRegularTextView valueText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
